/*
 * Connects Activity_Traffic's six view fields to the views with matching ids in source, and routes
 * clicks on iv_close to onItemClick. findRequiredView fails when an id is missing, and castView
 * fails when a view has the wrong type; the id and the field text are used only in those error
 * messages. unbind does nothing, so the fields and the listener stay in place after it is called.
 */
package com.elsanix.partner.traffic;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.elsanix.partner.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Activity_Traffic_ViewBinding implements Unbinder {
  @UiThread
  public Activity_Traffic_ViewBinding(Activity_Traffic target, View source) {
    target.mTvtitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'mTvtitle'"), R.id.tv_title, "field 'mTvtitle'", TextView.class);
    target.tvMobileMonth = Utils.castView(Utils.findRequiredView(source, R.id.tv_mobile_month, "field 'tvMobileMonth'"), R.id.tv_mobile_month, "field 'tvMobileMonth'", TextView.class);
    target.tvMobileToday = Utils.castView(Utils.findRequiredView(source, R.id.tv_mobile_today, "field 'tvMobileToday'"), R.id.tv_mobile_today, "field 'tvMobileToday'", TextView.class);
    target.tvWifiMonth = Utils.castView(Utils.findRequiredView(source, R.id.tv_wifi_month, "field 'tvWifiMonth'"), R.id.tv_wifi_month, "field 'tvWifiMonth'", TextView.class);
    target.tvWifiToday = Utils.castView(Utils.findRequiredView(source, R.id.tv_wifi_today, "field 'tvWifiToday'"), R.id.tv_wifi_today, "field 'tvWifiToday'", TextView.class);
    target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.rv_recycler_view, "field 'mRecyclerView'"), R.id.rv_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onItemClick'");
    // The debouncing listener ignores clicks that come in while an earlier one is still being
    // handled, so rapid taps call onItemClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onItemClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}

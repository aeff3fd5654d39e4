/*
 * Binds Activity_WifiList's title and list fields to their views by id, and routes taps on the
 * back button to the activity's onClick.
 */
package com.elsanix.partner.network;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsanix.partner.R;

public class Activity_WifiList_ViewBinding implements Unbinder {
  @UiThread
  public Activity_WifiList_ViewBinding(final Activity_WifiList target, View source) {
    target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, 
        "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycler_view, 
        "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.titlebar_iv_back, "method 'onClick'");
    // The debouncing listener ignores further taps until the previous one has been handled, so
    // rapid taps call onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
  }
}

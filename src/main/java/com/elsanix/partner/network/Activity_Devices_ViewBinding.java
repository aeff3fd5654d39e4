/*
 * Wires Activity_Devices to its layout. Each findRequiredView looks up a view under source by ID,
 * castView checks its type, and the result is stored in the activity's field; the quoted text
 * names that field or method in the error when a view is missing or has the wrong type. The
 * refresh and back views get DebouncingOnClickListeners that forward to onItemClick, which tells
 * them apart by view ID.
 */
package com.elsanix.partner.network;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.elsanix.partner.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Activity_Devices_ViewBinding implements Unbinder {
  @UiThread
  public Activity_Devices_ViewBinding(final Activity_Devices target, View source) {
    View view;
    target.mTvtitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'mTvtitle'"), R.id.tv_title, "field 'mTvtitle'", TextView.class);
    // One lookup serves both the mTvRefresh field and its click listener.
    view = Utils.findRequiredView(source, R.id.tv_refresh, "field 'mTvRefresh' and method 'onItemClick'");
    target.mTvRefresh = Utils.castView(view, R.id.tv_refresh, "field 'mTvRefresh'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClick(v);
      }
    });
    target.tvdeviceNum = Utils.castView(Utils.findRequiredView(source, R.id.tv_device_num, "field 'tvdeviceNum'"), R.id.tv_device_num, "field 'tvdeviceNum'", TextView.class);
    target.ivscan = Utils.castView(Utils.findRequiredView(source, R.id.iv_scan, "field 'ivscan'"), R.id.iv_scan, "field 'ivscan'", ImageView.class);
    target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.rv_devices, "field 'mRecyclerView'"), R.id.rv_devices, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onItemClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClick(v);
      }
    });
  }

  /**
   * Leaves the bound fields and listeners in place.
   */
  @Override
  public void unbind() {
  }
}

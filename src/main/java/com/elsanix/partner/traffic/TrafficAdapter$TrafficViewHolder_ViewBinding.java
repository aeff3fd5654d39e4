/*
 * Finds the three row views of TrafficAdapter.TrafficViewHolder by id in the inflated item and
 * casts each one to its widget type. It throws when a view is missing or has the wrong type.
 * unbind leaves all three fields set.
 */
package com.elsanix.partner.traffic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.elsanix.partner.R;

import butterknife.internal.Utils;

public class TrafficAdapter$TrafficViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public TrafficAdapter$TrafficViewHolder_ViewBinding(TrafficAdapter.TrafficViewHolder target,
      View source) {
    target.ivAppIcon = Utils.castView(Utils.findRequiredView(source, R.id.iv_app_icon, "field 'ivAppIcon'"), R.id.iv_app_icon, "field 'ivAppIcon'", ImageView.class);
    target.tvAppName = Utils.castView(Utils.findRequiredView(source, R.id.tv_app_name, "field 'tvAppName'"), R.id.tv_app_name, "field 'tvAppName'", TextView.class);
    target.tvAppFlow = Utils.castView(Utils.findRequiredView(source, R.id.tv_app_flow, "field 'tvAppFlow'"), R.id.tv_app_flow, "field 'tvAppFlow'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}

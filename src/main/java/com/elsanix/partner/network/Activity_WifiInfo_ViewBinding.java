/*
 * Wires Activity_WifiInfo to its layout by looking up each required view under source by ID,
 * checking its type and storing four of them in activity fields. The quoted text names the field
 * or method in the error if a view is missing or has the wrong type. The report and back views
 * both forward clicks to onClick, which tells them apart by view ID.
 */
package com.elsanix.partner.network;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.elsanix.partner.R;
import com.elsanix.partner.wdiget.SwitchButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Activity_WifiInfo_ViewBinding implements Unbinder {
  @UiThread
  public Activity_WifiInfo_ViewBinding(final Activity_WifiInfo target, View source) {
    View view;
    target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivHomeTools = Utils.castView(Utils.findRequiredView(source, R.id.iv_hometools, "field 'ivHomeTools'"), R.id.iv_hometools, "field 'ivHomeTools'", SwitchButton.class);
    target.tvWifiinfoIntensity = Utils.castView(Utils.findRequiredView(source, R.id.tv_wifiinfo_intensity, "field 'tvWifiinfoIntensity'"), R.id.tv_wifiinfo_intensity, "field 'tvWifiinfoIntensity'", TextView.class);
    target.tvWifiinfoSafe = Utils.castView(Utils.findRequiredView(source, R.id.tv_wifiinfo_safe, "field 'tvWifiinfoSafe'"), R.id.tv_wifiinfo_safe, "field 'tvWifiinfoSafe'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_wifi_tipoff, "field 'tvWifiTipoff' and method 'onClick'");
    // Checks that tv_wifi_tipoff is a TextView without storing it; only its click is used.
    Utils.castView(view, R.id.tv_wifi_tipoff, "field 'tvWifiTipoff'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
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

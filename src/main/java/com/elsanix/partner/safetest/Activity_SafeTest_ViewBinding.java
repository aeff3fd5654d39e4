/*
 * Connects Activity_SafeTest to its inflated layout. The constructor looks up each needed view by
 * ID in source, casts it to the expected type and assigns it to the activity's public fields, then
 * routes four buttons' clicks to onItemClick. It must run after the layout exists and before the
 * activity reads any bound field.
 */
package com.elsanix.partner.safetest;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsanix.partner.R;
import com.elsanix.partner.wdiget.NetTestView;

public class Activity_SafeTest_ViewBinding implements Unbinder {
  @UiThread
  public Activity_SafeTest_ViewBinding(final Activity_SafeTest target, View source) {
    // findRequiredView throws if the ID is missing from source, and castView throws if the view
    // has another type. The quoted text names the field in that error.
    target.mTvtitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'mTvtitle'"), R.id.tv_title, "field 'mTvtitle'", TextView.class);
    target.mTvCurrenttask = Utils.castView(Utils.findRequiredView(source, R.id.tv_currenttask, "field 'mTvCurrenttask'"), R.id.tv_currenttask, "field 'mTvCurrenttask'", TextView.class);
    target.mIvOut = Utils.castView(Utils.findRequiredView(source, R.id.iv_out, "field 'mIvOut'"), R.id.iv_out, "field 'mIvOut'", ImageView.class);
    target.mIvIn = Utils.castView(Utils.findRequiredView(source, R.id.iv_in, "field 'mIvIn'"), R.id.iv_in, "field 'mIvIn'", ImageView.class);
    // view is reused for each clickable lookup, so the listener is attached to the same object
    // that was just found.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onItemClick'");
    ImageView ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The debouncing listener ignores further clicks on debounced views until the main thread
    // re-enables them, so a quick double tap calls onItemClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClick(v);
      }
    });
    // tvRefresh, adspaceTop and adspaceBottom are looked up and cast but kept only in locals, so
    // the layout must still contain them with these types or the constructor throws.
    TextView tvRefresh = Utils.castView(Utils.findRequiredView(source, R.id.tv_refresh, "field 'tvRefresh'"), R.id.tv_refresh, "field 'tvRefresh'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_devicedetial, "field 'tvDeviceDetial' and method 'onItemClick'");
    TextView tvDeviceDetial = Utils.castView(view, R.id.tv_devicedetial, "field 'tvDeviceDetial'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClick(v);
      }
    });
    target.flTesting = Utils.castView(Utils.findRequiredView(source, R.id.fl_testing, "field 'flTesting'"), R.id.fl_testing, "field 'flTesting'", FrameLayout.class);
    target.flTestresult = Utils.castView(Utils.findRequiredView(source, R.id.fl_testresult, "field 'flTestresult'"), R.id.fl_testresult, "field 'flTestresult'", FrameLayout.class);
    target.tvTestresult = Utils.castView(Utils.findRequiredView(source, R.id.tv_testresult, "field 'tvTestresult'"), R.id.tv_testresult, "field 'tvTestresult'", TextView.class);
    target.tvDeviceNum = Utils.castView(Utils.findRequiredView(source, R.id.tv_devicenum, "field 'tvDeviceNum'"), R.id.tv_devicenum, "field 'tvDeviceNum'", TextView.class);
    target.tvIntensity = Utils.castView(Utils.findRequiredView(source, R.id.tv_intensity, "field 'tvIntensity'"), R.id.tv_intensity, "field 'tvIntensity'", TextView.class);
    FrameLayout adspaceTop = Utils.castView(Utils.findRequiredView(source, R.id.adspace_top, "field 'adspaceTop'"), R.id.adspace_top, "field 'adspaceTop'", FrameLayout.class);
    FrameLayout adspaceBottom = Utils.castView(Utils.findRequiredView(source, R.id.adspace_bottom, "field 'adspaceBottom'"), R.id.adspace_bottom, "field 'adspaceBottom'", FrameLayout.class);
    target.llwifiTest = Utils.castView(Utils.findRequiredView(source, R.id.ll_wifitest, "field 'llwifiTest'"), R.id.ll_wifitest, "field 'llwifiTest'", ViewGroup.class);
    target.llSignal = Utils.castView(Utils.findRequiredView(source, R.id.ll_signal, "field 'llSignal'"), R.id.ll_signal, "field 'llSignal'", ViewGroup.class);
    target.llnlinedevice = Utils.castView(Utils.findRequiredView(source, R.id.ll_snlinedevice, "field 'llnlinedevice'"), R.id.ll_snlinedevice, "field 'llnlinedevice'", ViewGroup.class);
    target.llsafetest = Utils.castView(Utils.findRequiredView(source, R.id.ll_safetest, "field 'llsafetest'"), R.id.ll_safetest, "field 'llsafetest'", ViewGroup.class);
    target.rlwifi_detail = Utils.castView(Utils.findRequiredView(source, R.id.rl_wifi_detail, "field 'rlwifi_detail'"), R.id.rl_wifi_detail, "field 'rlwifi_detail'", ViewGroup.class);
    target.rlsignal_detail = Utils.castView(Utils.findRequiredView(source, R.id.rl_signal_detail, "field 'rlsignal_detail'"), R.id.rl_signal_detail, "field 'rlsignal_detail'", ViewGroup.class);
    target.rlonlinedevice_detail = Utils.castView(Utils.findRequiredView(source, R.id.rl_onlinedevice_detail, "field 'rlonlinedevice_detail'"), R.id.rl_onlinedevice_detail, "field 'rlonlinedevice_detail'", ViewGroup.class);
    target.rlSafetestDetail = Utils.castView(Utils.findRequiredView(source, R.id.rl_safetest_detail, "field 'rlSafetestDetail'"), R.id.rl_safetest_detail, "field 'rlSafetestDetail'", ViewGroup.class);
    target.ivcompleteanim = Utils.castView(Utils.findRequiredView(source, R.id.iv_complete_anim, "field 'ivcompleteanim'"), R.id.iv_complete_anim, "field 'ivcompleteanim'", ImageView.class);
    target.ivtwinkle = Utils.castView(Utils.findRequiredView(source, R.id.iv_twinkle, "field 'ivtwinkle'"), R.id.iv_twinkle, "field 'ivtwinkle'", ImageView.class);
    target.netTestView = Utils.castView(Utils.findRequiredView(source, R.id.netTestView, "field 'netTestView'"), R.id.netTestView, "field 'netTestView'", NetTestView.class);
    // These two buttons have only a click binding, so they are found without a cast and only
    // receive the listener.
    view = Utils.findRequiredView(source, R.id.tv_renettest, "method 'onItemClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_signalboost, "method 'onItemClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClick(v);
      }
    });
  }

  /**
   * Nothing is cleared here: the target keeps its view references and click listeners after
   * unbinding.
   */
  @Override
  public void unbind() {
  }
}

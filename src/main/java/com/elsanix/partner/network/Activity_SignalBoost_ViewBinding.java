/*
 * Wires Activity_SignalBoost to its layout by looking up each required view under source by ID,
 * checking its type and storing it in the matching activity field. The quoted text names the field
 * or method in the error if a view is missing or has the wrong type. The back view is the only one
 * with a click listener, and it forwards to onClick, which takes no view.
 */
package com.elsanix.partner.network;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.elsanix.partner.R;
import com.elsanix.partner.wdiget.CircularProgressView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Activity_SignalBoost_ViewBinding implements Unbinder {
  @UiThread
  public Activity_SignalBoost_ViewBinding(final Activity_SignalBoost target, View source) {
    View view;
    // The back view is looked up once and used for both the type check and the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    // The cast only checks that iv_back is an ImageView; its result is not stored, since the
    // activity has no field for it.
    Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The debouncing listener filters rapid repeat clicks before calling doClick, and doClick
    // calls onClick without the view because onClick takes no parameter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlHardwareDetail = Utils.castView(Utils.findRequiredView(source, R.id.rl_hardware_detail, "field 'rlHardwareDetail'"), R.id.rl_hardware_detail, "field 'rlHardwareDetail'", LinearLayout.class);
    target.llHardware = Utils.castView(Utils.findRequiredView(source, R.id.ll_hardware, "field 'llHardware'"), R.id.ll_hardware, "field 'llHardware'", LinearLayout.class);
    target.rlWifioptimizeDetail = Utils.castView(Utils.findRequiredView(source, R.id.rl_wifioptimize_detail, "field 'rlWifioptimizeDetail'"), R.id.rl_wifioptimize_detail, "field 'rlWifioptimizeDetail'", LinearLayout.class);
    target.llWifiOptimize = Utils.castView(Utils.findRequiredView(source, R.id.ll_wifioptimize, "field 'llWifiOptimize'"), R.id.ll_wifioptimize, "field 'llWifiOptimize'", LinearLayout.class);
    target.flTesting = Utils.castView(Utils.findRequiredView(source, R.id.fl_testing, "field 'flTesting'"), R.id.fl_testing, "field 'flTesting'", FrameLayout.class);
    target.flTestresult = Utils.castView(Utils.findRequiredView(source, R.id.fl_testresult, "field 'flTestresult'"), R.id.fl_testresult, "field 'flTestresult'", FrameLayout.class);
    target.tvTestresult = Utils.castView(Utils.findRequiredView(source, R.id.tv_testresult, "field 'tvTestresult'"), R.id.tv_testresult, "field 'tvTestresult'", TextView.class);
    target.tvCurrenttask = Utils.castView(Utils.findRequiredView(source, R.id.tv_current_task, "field 'tvCurrenttask'"), R.id.tv_current_task, "field 'tvCurrenttask'", TextView.class);
    // Must resolve to the CircularProgressView type, since showProgress drives it through
    // setProgress.
    target.mProgressView = Utils.castView(Utils.findRequiredView(source, R.id.progress_view, "field 'mProgressView'"), R.id.progress_view, "field 'mProgressView'", CircularProgressView.class);
    target.ivcompleteanim = Utils.castView(Utils.findRequiredView(source, R.id.iv_complete_anim, "field 'ivcompleteanim'"), R.id.iv_complete_anim, "field 'ivcompleteanim'", ImageView.class);
    target.ivtwinkle = Utils.castView(Utils.findRequiredView(source, R.id.iv_twinkle, "field 'ivtwinkle'"), R.id.iv_twinkle, "field 'ivtwinkle'", ImageView.class);
  }

  /**
   * Leaves the bound fields and the back listener in place.
   */
  @Override
  public void unbind() {
  }
}

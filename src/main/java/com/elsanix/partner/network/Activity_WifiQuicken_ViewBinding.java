/*
 * Binds the views of Activity_WifiQuicken's layout to the activity's fields and routes back-button
 * clicks to its onItemClick. Each lookup uses Butterknife's Utils, which fails the whole binding
 * if an id is missing from the layout or its view has a different type. The layout must therefore
 * contain every id named here. The constructor runs on the UI thread, and the activity must not
 * read these fields before it completes.
 */
package com.elsanix.partner.network;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.elsanix.partner.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Implements Unbinder so the object can be returned wherever Butterknife expects a binding; unbind
 * below releases nothing.
 */
public class Activity_WifiQuicken_ViewBinding implements Unbinder {
  /**
   * The target's fields must be non-private for this constructor to assign them directly.
   */
  @UiThread
  public Activity_WifiQuicken_ViewBinding(final Activity_WifiQuicken target, View source) {
    // The quoted description is used only to build the error text when the view is absent or the
    // cast fails.
    target.mTvtitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'mTvtitle'"), R.id.tv_title, "field 'mTvtitle'", TextView.class);
    target.mTvCurrenttask = Utils.castView(Utils.findRequiredView(source, R.id.tv_currenttask, "field 'mTvCurrenttask'"), R.id.tv_currenttask, "field 'mTvCurrenttask'", TextView.class);
    target.llrouter = Utils.castView(Utils.findRequiredView(source, R.id.ll_router, "field 'llrouter'"), R.id.ll_router, "field 'llrouter'", ViewGroup.class);
    target.lloperators = Utils.castView(Utils.findRequiredView(source, R.id.ll_operators, "field 'lloperators'"), R.id.ll_operators, "field 'lloperators'", ViewGroup.class);
    target.llnetquicken = Utils.castView(Utils.findRequiredView(source, R.id.ll_netquicken, "field 'llnetquicken'"), R.id.ll_netquicken, "field 'llnetquicken'", ViewGroup.class);
    target.ivTocket = Utils.castView(Utils.findRequiredView(source, R.id.iv_tocket, "field 'ivTocket'"), R.id.iv_tocket, "field 'ivTocket'", ImageView.class);
    target.ivCloud = Utils.castView(Utils.findRequiredView(source, R.id.iv_cloud, "field 'ivCloud'"), R.id.iv_cloud, "field 'ivCloud'", ImageView.class);
    target.rlrouterdetail = Utils.castView(Utils.findRequiredView(source, R.id.rl_router_detail, "field 'rlrouterdetail'"), R.id.rl_router_detail, "field 'rlrouterdetail'", ViewGroup.class);
    target.rloperatorsdetail = Utils.castView(Utils.findRequiredView(source, R.id.rl_operators_detail, "field 'rloperatorsdetail'"), R.id.rl_operators_detail, "field 'rloperatorsdetail'", ViewGroup.class);
    target.rlnetquickendetail = Utils.castView(Utils.findRequiredView(source, R.id.rl_netquicken_detail, "field 'rlnetquickendetail'"), R.id.rl_netquicken_detail, "field 'rlnetquickendetail'", ViewGroup.class);
    target.tvIntensity = Utils.castView(Utils.findRequiredView(source, R.id.tv_intensity, "field 'tvIntensity'"), R.id.tv_intensity, "field 'tvIntensity'", TextView.class);
    target.tvIntensitystate = Utils.castView(Utils.findRequiredView(source, R.id.tv_intensitystate, "field 'tvIntensitystate'"), R.id.tv_intensitystate, "field 'tvIntensitystate'", TextView.class);
    // The two ad containers go into locals and are never stored, so these lines only require that
    // both ids exist as FrameLayouts; dropping either id from the layout still makes binding fail.
    FrameLayout adspaceTop = Utils.castView(Utils.findRequiredView(source, R.id.adspace_top, "field 'adspaceTop'"), R.id.adspace_top, "field 'adspaceTop'", FrameLayout.class);
    FrameLayout adspaceBottom = Utils.castView(Utils.findRequiredView(source, R.id.adspace_bottom, "field 'adspaceBottom'"), R.id.adspace_bottom, "field 'adspaceBottom'", FrameLayout.class);
    target.ivcompleteanim = Utils.castView(Utils.findRequiredView(source, R.id.iv_complete_anim, "field 'ivcompleteanim'"), R.id.iv_complete_anim, "field 'ivcompleteanim'", ImageView.class);
    target.ivtwinkle = Utils.castView(Utils.findRequiredView(source, R.id.iv_twinkle, "field 'ivtwinkle'"), R.id.iv_twinkle, "field 'ivtwinkle'", ImageView.class);
    target.flTesting = Utils.castView(Utils.findRequiredView(source, R.id.fl_testing, "field 'flTesting'"), R.id.fl_testing, "field 'flTesting'", FrameLayout.class);
    target.flTestresult = Utils.castView(Utils.findRequiredView(source, R.id.fl_testresult, "field 'flTestresult'"), R.id.fl_testresult, "field 'flTestresult'", FrameLayout.class);
    target.tvTestresult = Utils.castView(Utils.findRequiredView(source, R.id.tv_testresult, "field 'tvTestresult'"), R.id.tv_testresult, "field 'tvTestresult'", TextView.class);
    target.tvQuickenDetail = Utils.castView(Utils.findRequiredView(source, R.id.tv_quicken_detail, "field 'tvQuickenDetail'"), R.id.tv_quicken_detail, "field 'tvQuickenDetail'", TextView.class);
    // view is shared scratch for click-only bindings that have no field.
    View view;
    // The back icon has no field; it is looked up only to attach the listener, and binding still
    // fails if iv_back is absent.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onItemClick'");
    // Butterknife's debouncing listener ignores further clicks until the next frame, so a fast
    // double tap reaches onItemClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClick(v);
      }
    });
  }

  /**
   * Empty body: after unbind the target still holds its views and the back listener stays
   * attached.
   */
  @Override
  public void unbind() {
  }
}

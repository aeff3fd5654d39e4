/*
 * Connects the Activity_WifiTest layout to the activity's public fields and routes clicks on the
 * cancel text and the back icon to onItemClick, which tells them apart by view id. Each lookup
 * fails the whole binding if its id is missing or holds another view type. The activity's handler
 * uses these fields without null checks, so binding must finish before any test message is
 * handled.
 */
package com.elsanix.partner.network;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.elsanix.partner.R;
import com.elsanix.partner.wdiget.ArcProgress;
import com.elsanix.partner.wdiget.LoadingIndicatorView;
import com.elsanix.partner.wdiget.NetTestView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Implements Unbinder; unbind releases nothing.
 */
public class Activity_WifiTest_ViewBinding implements Unbinder {
  /**
   * Runs on the UI thread and assigns the target's fields directly, so they must stay non-private.
   */
  @UiThread
  public Activity_WifiTest_ViewBinding(final Activity_WifiTest target, View source) {
    target.mTvtitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'mTvtitle'"), R.id.tv_title, "field 'mTvtitle'", TextView.class);
    target.mTvdelayed = Utils.castView(Utils.findRequiredView(source, R.id.tv_delayed, "field 'mTvdelayed'"), R.id.tv_delayed, "field 'mTvdelayed'", TextView.class);
    target.mTvdownspeed = Utils.castView(Utils.findRequiredView(source, R.id.tv_downspeed, "field 'mTvdownspeed'"), R.id.tv_downspeed, "field 'mTvdownspeed'", TextView.class);
    target.mTvuploadspeed = Utils.castView(Utils.findRequiredView(source, R.id.tv_uploadspeed, "field 'mTvuploadspeed'"), R.id.tv_uploadspeed, "field 'mTvuploadspeed'", TextView.class);
    target.mTvcurrenttask = Utils.castView(Utils.findRequiredView(source, R.id.tv_currenttask, "field 'mTvcurrenttask'"), R.id.tv_currenttask, "field 'mTvcurrenttask'", TextView.class);
    target.mArcProgress = Utils.castView(Utils.findRequiredView(source, R.id.arc_progress, "field 'mArcProgress'"), R.id.arc_progress, "field 'mArcProgress'", ArcProgress.class);
    target.tvNum = Utils.castView(Utils.findRequiredView(source, R.id.tv_num, "field 'tvNum'"), R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvUnit = Utils.castView(Utils.findRequiredView(source, R.id.tv_unit, "field 'tvUnit'"), R.id.tv_unit, "field 'tvUnit'", TextView.class);
    View view;
    // tv_canceltask is both a field and a click target, so one lookup serves both: the view is
    // cast into the field and then given the listener.
    view = Utils.findRequiredView(source, R.id.tv_canceltask, "field 'tvCanceltask' and method 'onItemClick'");
    target.tvCanceltask = Utils.castView(view, R.id.tv_canceltask, "field 'tvCanceltask'", TextView.class);
    // The debouncing listener ignores further taps until the next frame, so a double tap on cancel
    // calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClick(v);
      }
    });
    target.llPage1 = Utils.castView(Utils.findRequiredView(source, R.id.ll_page_1, "field 'llPage1'"), R.id.ll_page_1, "field 'llPage1'", LinearLayout.class);
    target.llPage2 = Utils.castView(Utils.findRequiredView(source, R.id.ll_page_2, "field 'llPage2'"), R.id.ll_page_2, "field 'llPage2'", LinearLayout.class);
    target.tvPage2Speed = Utils.castView(Utils.findRequiredView(source, R.id.tv_2_speed, "field 'tvPage2Speed'"), R.id.tv_2_speed, "field 'tvPage2Speed'", TextView.class);
    target.tvPage2Broadband = Utils.castView(Utils.findRequiredView(source, R.id.tv_2_broadband, "field 'tvPage2Broadband'"), R.id.tv_2_broadband, "field 'tvPage2Broadband'", TextView.class);
    target.tvPage2Delayed = Utils.castView(Utils.findRequiredView(source, R.id.tv_2_delayed, "field 'tvPage2Delayed'"), R.id.tv_2_delayed, "field 'tvPage2Delayed'", TextView.class);
    target.tvPage2Downspeed = Utils.castView(Utils.findRequiredView(source, R.id.tv_2_downspeed, "field 'tvPage2Downspeed'"), R.id.tv_2_downspeed, "field 'tvPage2Downspeed'", TextView.class);
    target.tvPage2Uploadspeed = Utils.castView(Utils.findRequiredView(source, R.id.tv_2_uploadspeed, "field 'tvPage2Uploadspeed'"), R.id.tv_2_uploadspeed, "field 'tvPage2Uploadspeed'", TextView.class);
    target.netTestView = Utils.castView(Utils.findRequiredView(source, R.id.net_test_view, "field 'netTestView'"), R.id.net_test_view, "field 'netTestView'", NetTestView.class);
    // The three ad containers are kept only as locals, so these lines only require that each id
    // exists as a FrameLayout.
    FrameLayout adspaceTop = Utils.castView(Utils.findRequiredView(source, R.id.adspace_top, "field 'adspaceTop'"), R.id.adspace_top, "field 'adspaceTop'", FrameLayout.class);
    FrameLayout adspaceBottom = Utils.castView(Utils.findRequiredView(source, R.id.adspace_bottom, "field 'adspaceBottom'"), R.id.adspace_bottom, "field 'adspaceBottom'", FrameLayout.class);
    FrameLayout adspace = Utils.castView(Utils.findRequiredView(source, R.id.adspace, "field 'adspace'"), R.id.adspace, "field 'adspace'", FrameLayout.class);
    target.mAnimdelayed = Utils.castView(Utils.findRequiredView(source, R.id.anim_delayed, "field 'mAnimdelayed'"), R.id.anim_delayed, "field 'mAnimdelayed'", LoadingIndicatorView.class);
    target.mAnimSpeed = Utils.castView(Utils.findRequiredView(source, R.id.anim_speed, "field 'mAnimSpeed'"), R.id.anim_speed, "field 'mAnimSpeed'", LoadingIndicatorView.class);
    target.mAnimUploadspeed = Utils.castView(Utils.findRequiredView(source, R.id.anim_uploadspeed, "field 'mAnimUploadspeed'"), R.id.anim_uploadspeed, "field 'mAnimUploadspeed'", LoadingIndicatorView.class);
    // Reuses the view local for the back icon, which has no field of its own.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onItemClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClick(v);
      }
    });
  }

  /**
   * Empty body: the target's fields keep their views and both listeners remain attached after
   * unbind.
   */
  @Override
  public void unbind() {
  }
}

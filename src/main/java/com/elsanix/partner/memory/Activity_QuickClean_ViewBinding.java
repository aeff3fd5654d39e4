/*
 * Binds Activity_QuickClean's views and its back button from the inflated activity layout. Each
 * view is found by id and cast to its declared type. A missing view or a type mismatch stops
 * binding with an exception naming the field. Only the views the activity declares are stored; the
 * rest are looked up into locals.
 */
package com.elsanix.partner.memory;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.elsanix.partner.R;
import com.elsanix.partner.wdiget.ArcProgress;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Activity_QuickClean_ViewBinding implements Unbinder {
  @UiThread
  public Activity_QuickClean_ViewBinding(Activity_QuickClean target, View source) {

    target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // tvRefresh is looked up and cast but held only in a local, so the activity never sees it.
    TextView tvRefresh;
    tvRefresh = Utils.castView(Utils.findRequiredView(source, R.id.tvRefresh, "field 'tvRefresh'"), R.id.tvRefresh, "field 'tvRefresh'", TextView.class);
    target.arcNum = Utils.castView(Utils.findRequiredView(source, R.id.arcNum, "field 'arcNum'"), R.id.arcNum, "field 'arcNum'", ArcProgress.class);
    target.ivBesom = Utils.castView(Utils.findRequiredView(source, R.id.ivBesom, "field 'ivBesom'"), R.id.ivBesom, "field 'ivBesom'", ImageView.class);
    target.tvMemoryNum = Utils.castView(Utils.findRequiredView(source, R.id.tvMemoryNum, "field 'tvMemoryNum'"), R.id.tvMemoryNum, "field 'tvMemoryNum'", TextView.class);
    target.llClearing = Utils.castView(Utils.findRequiredView(source, R.id.llClearing, "field 'llClearing'"), R.id.llClearing, "field 'llClearing'", LinearLayout.class);
    target.tvMemoryNumResult = Utils.castView(Utils.findRequiredView(source, R.id.tvMemoryNumResult, "field 'tvMemoryNumResult'"), R.id.tvMemoryNumResult, "field 'tvMemoryNumResult'", TextView.class);
    target.llClearesult = Utils.castView(Utils.findRequiredView(source, R.id.llClearesult, "field 'llClearesult'"), R.id.llClearesult, "field 'llClearesult'", LinearLayout.class);
    target.ivLittle = Utils.castView(Utils.findRequiredView(source, R.id.ivLittle, "field 'ivLittle'"), R.id.ivLittle, "field 'ivLittle'", ImageView.class);
    target.ivMiddle = Utils.castView(Utils.findRequiredView(source, R.id.ivMiddle, "field 'ivMiddle'"), R.id.ivMiddle, "field 'ivMiddle'", ImageView.class);
    target.ivLarge = Utils.castView(Utils.findRequiredView(source, R.id.ivLarge, "field 'ivLarge'"), R.id.ivLarge, "field 'ivLarge'", ImageView.class);
    // The two ad frames are likewise checked to exist as FrameLayouts without being kept.
    FrameLayout adspaceTop;
    adspaceTop = Utils.castView(Utils.findRequiredView(source, R.id.adspaceTop, "field 'adspaceTop'"), R.id.adspaceTop, "field 'adspaceTop'", FrameLayout.class);
    FrameLayout adspaceBottom;
    adspaceBottom = Utils.castView(Utils.findRequiredView(source, R.id.adspaceBottom, "field 'adspaceBottom'"), R.id.adspaceBottom, "field 'adspaceBottom'", FrameLayout.class);
    // The back view takes a debounced listener that calls the no-argument onClick(), so the
    // activity receives no View.
    Utils.findRequiredView(source, R.id.ivCleanBack, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();

      }
    });
  }

  /**
   * Nothing is reset, so the activity's fields keep their views after unbind.
   */
  @Override
  public void unbind() {
  }
}

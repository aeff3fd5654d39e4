/*
 * Routes taps on tv_empower_cancel and tv_empower_confirm under source to Dialog_Empower.onClick
 * through debouncing listeners, which drop a rapid repeat tap. findRequiredView throws if either
 * view is missing from the layout. No fields are set, because the dialog reads nothing from these
 * views.
 */
package com.elsanix.partner.dialog;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.elsanix.partner.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Dialog_Empower_ViewBinding implements Unbinder {
  @UiThread
  public Dialog_Empower_ViewBinding(final Dialog_Empower target, View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.tv_empower_cancel, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_empower_confirm, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
  }
}

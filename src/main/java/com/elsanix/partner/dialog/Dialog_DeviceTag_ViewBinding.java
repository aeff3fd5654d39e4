/*
 * Binds the note field and confirm view of a Dialog_DeviceTag, and routes taps on both tv_cancel
 * and tv_confirm to its onClick. Each lookup throws if its id is missing or the view has the wrong
 * type.
 */
package com.elsanix.partner.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.elsanix.partner.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Dialog_DeviceTag_ViewBinding implements Unbinder {
  @UiThread
  public Dialog_DeviceTag_ViewBinding(final Dialog_DeviceTag target, View source) {
    View view;
    target.etDevicetag = Utils.castView(Utils.findRequiredView(
        source, R.id.et_devicetag, "field 'etDevicetag'"), R.id.et_devicetag, "field 'etDevicetag'",
        EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    // The cast result is discarded because the dialog keeps no cancel field; the call only checks
    // that tv_cancel is a TextView.
    Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'",
        TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    // tvConfirm must be set here so that the text watcher in initViews can toggle it.
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'",
        TextView.class);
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

/*
 * Looks up the device row's child views by resource id and stores the name, note, edit icon, IP
 * and MAC views in the holder's public fields, casting each one to its widget type. The
 * constructor does all of the work, once per row view. The class keeps no fields, so unbinding has
 * nothing to clear.
 */
package com.elsanix.partner.network.adpater;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.elsanix.partner.R;

import butterknife.internal.Utils;

public class DeviceAdapter$DeviceViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public DeviceAdapter$DeviceViewHolder_ViewBinding(DeviceAdapter.DeviceViewHolder target,
      View source) {
    // Each required lookup throws if its id is missing from the inflated view. The row layout must
    // therefore contain every id requested here, including the ones kept only in local variables.
    ImageView ivDevice = Utils.castView(Utils.findRequiredView(source, R.id.iv_device, "field 'ivDevice'"), R.id.iv_device, "field 'ivDevice'", ImageView.class);
    target.tvDevicename = Utils.castView(Utils.findRequiredView(source, R.id.tv_devicename, "field 'tvDevicename'"), R.id.tv_devicename, "field 'tvDevicename'", TextView.class);
    TextView tvDevicetag = Utils.castView(Utils.findRequiredView(source, R.id.tv_devicetag, "field 'tvDevicetag'"), R.id.tv_devicetag, "field 'tvDevicetag'", TextView.class);
    target.tvTagname = Utils.castView(Utils.findRequiredView(source, R.id.tv_tagname, "field 'tvTagname'"), R.id.tv_tagname, "field 'tvTagname'", TextView.class);
    target.ivEdit = Utils.castView(Utils.findRequiredView(source, R.id.iv_edit, "field 'ivEdit'"), R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    LinearLayout llTag = Utils.castView(Utils.findRequiredView(source, R.id.ll_tag, "field 'llTag'"), R.id.ll_tag, "field 'llTag'", LinearLayout.class);
    target.tvDeviceip = Utils.castView(Utils.findRequiredView(source, R.id.tv_deviceip, "field 'tvDeviceip'"), R.id.tv_deviceip, "field 'tvDeviceip'", TextView.class);
    target.tvMacaddress = Utils.castView(Utils.findRequiredView(source, R.id.tv_macaddress, "field 'tvMacaddress'"), R.id.tv_macaddress, "field 'tvMacaddress'", TextView.class);
  }

  /**
   * No references are held, so there is nothing to release.
   */
  @Override
  public void unbind() {
  }
}

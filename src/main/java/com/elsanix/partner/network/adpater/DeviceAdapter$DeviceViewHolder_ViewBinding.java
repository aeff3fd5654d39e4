package com.elsanix.partner.network.adpater;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class DeviceAdapter$DeviceViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public DeviceAdapter$DeviceViewHolder_ViewBinding(DeviceAdapter.DeviceViewHolder target,
      View source) {
    // Every view is required, so a missing id throws here. ivDevice, tvDevicetag and llTag are
    // only checked, never stored.
    ImageView ivDevice = Utils.castView(Utils.findRequiredView(source, 2131230898, "field 'ivDevice'"), 2131230898, "field 'ivDevice'", ImageView.class);
    // The numeric ids must equal the R.id values of the layout being bound.
    target.tvDevicename = Utils.castView(Utils.findRequiredView(source, 2131231154, "field 'tvDevicename'"), 2131231154, "field 'tvDevicename'", TextView.class);
    TextView tvDevicetag = Utils.castView(Utils.findRequiredView(source, 2131231155, "field 'tvDevicetag'"), 2131231155, "field 'tvDevicetag'", TextView.class);
    target.tvTagname = Utils.castView(Utils.findRequiredView(source, 2131231194, "field 'tvTagname'"), 2131231194, "field 'tvTagname'", TextView.class);
    target.ivEdit = Utils.castView(Utils.findRequiredView(source, 2131230899, "field 'ivEdit'"), 2131230899, "field 'ivEdit'", ImageView.class);
    LinearLayout llTag = Utils.castView(Utils.findRequiredView(source, 2131230964, "field 'llTag'"), 2131230964, "field 'llTag'", LinearLayout.class);
    target.tvDeviceip = Utils.castView(Utils.findRequiredView(source, 2131231153, "field 'tvDeviceip'"), 2131231153, "field 'tvDeviceip'", TextView.class);
    target.tvMacaddress = Utils.castView(Utils.findRequiredView(source, 2131231172, "field 'tvMacaddress'"), 2131231172, "field 'tvMacaddress'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}

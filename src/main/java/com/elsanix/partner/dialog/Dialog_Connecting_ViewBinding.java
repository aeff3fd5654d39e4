/*
 * Fills the seven view fields of a Dialog_Connecting from the view tree under source, matching
 * each field to one layout id. Each view is looked up with findRequiredView, which throws and
 * names the field if the id is absent. It is then cast to TextView or ImageView, which throws if
 * the view has another type. The fields are assigned directly, so they cannot be private in
 * Dialog_Connecting.
 */
package com.elsanix.partner.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.elsanix.partner.R;

import butterknife.internal.Utils;

public class Dialog_Connecting_ViewBinding implements Unbinder {
  @UiThread
  public Dialog_Connecting_ViewBinding(Dialog_Connecting target, View source) {
    // The id and description are passed twice because the lookup and the cast each report them in
    // their own error message.
    target.tvWifiname = Utils.castView(Utils.findRequiredView(
        source, R.id.tv_wifiname, "field 'tvWifiname'"), R.id.tv_wifiname, "field 'tvWifiname'",
        TextView.class);
    target.tvInit = Utils.castView(Utils.findRequiredView(
        source, R.id.tv_init, "field 'tvInit'"), R.id.tv_init, "field 'tvInit'", TextView.class);
    target.ivInit = Utils.castView(Utils.findRequiredView(
        source, R.id.iv_init, "field 'ivInit'"), R.id.iv_init, "field 'ivInit'", ImageView.class);
    target.tvInitNet = Utils.castView(Utils.findRequiredView(
        source, R.id.tv_init_net, "field 'tvInitNet'"), R.id.tv_init_net, "field 'tvInitNet'",
        TextView.class);
    target.ivInitNet = Utils.castView(Utils.findRequiredView(
        source, R.id.iv_init_net, "field 'ivInitNet'"), R.id.iv_init_net, "field 'ivInitNet'",
        ImageView.class);
    target.tvInitConnect = Utils.castView(Utils.findRequiredView(
        source, R.id.tv_init_connect, "field 'tvInitConnect'"), R.id.tv_init_connect, "field 'tvInitConnect'",
        TextView.class);
    target.ivInitConnect = Utils.castView(Utils.findRequiredView(
        source, R.id.iv_init_connect, "field 'ivInitConnect'"), R.id.iv_init_connect, "field 'ivInitConnect'",
        ImageView.class);
  }

  @Override
  public void unbind() {
  }
}

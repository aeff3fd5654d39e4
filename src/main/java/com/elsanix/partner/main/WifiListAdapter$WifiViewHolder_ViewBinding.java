/*
 * Binds the five views of one Wi-Fi list row into a WifiListAdapter.WifiViewHolder. Each view is
 * found by id under the row's root view and cast to the type of the holder field it fills, so the
 * holder is bound once and its fields are reused on every bind.
 */
package com.elsanix.partner.main;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.elsanix.partner.R;

import butterknife.internal.Utils;

public class WifiListAdapter$WifiViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public WifiListAdapter$WifiViewHolder_ViewBinding(WifiListAdapter.WifiViewHolder target, View source) {
    target.mTvwifiname = Utils.castView(Utils.findRequiredView(source, R.id.tvwifiname, "field 'mTvwifiname'"), R.id.tvwifiname, "field 'mTvwifiname'", TextView.class);
    target.tvwificonnected = Utils.castView(Utils.findRequiredView(source, R.id.tvwificonnected, "field 'tvwificonnected'"), R.id.tvwificonnected, "field 'tvwificonnected'", TextView.class);
    target.mLlIsfree = Utils.castView(Utils.findRequiredView(source, R.id.llIsfree, "field 'mLlIsfree'"), R.id.llIsfree, "field 'mLlIsfree'", ViewGroup.class);
    target.mIvLock = Utils.castView(Utils.findRequiredView(source, R.id.ivLock, "field 'mIvLock'"), R.id.ivLock, "field 'mIvLock'", ImageView.class);
    target.mIvwifilevel = Utils.castView(Utils.findRequiredView(source, R.id.ivwifilevel, "field 'mIvwifilevel'"), R.id.ivwifilevel, "field 'mIvwifilevel'", ImageView.class);
  }

  /**
   * Nothing is cleared here, so the holder's fields keep their views after unbind.
   */
  @Override
  public void unbind() {
  }
}

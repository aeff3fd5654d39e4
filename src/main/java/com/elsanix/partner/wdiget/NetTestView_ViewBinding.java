/*
 * Binds NetTestView's eleven fields to views in the inflated layout by id. Each lookup goes
 * through findRequiredView, which throws an exception naming the field when the id is absent.
 * castView then checks the eight icon and label fields against ImageView or TextView, while the
 * three line fields stay plain Views. unbind() is empty, so nothing is released.
 */
package com.elsanix.partner.wdiget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.elsanix.partner.R;

public class NetTestView_ViewBinding  implements Unbinder {

    @UiThread
    public NetTestView_ViewBinding(NetTestView target, View source) {
        // The same field description goes to both calls, so a missing view and a view of the wrong
        // type report the same field name.
        target.ivTalk = Utils.castView(Utils.findRequiredView(source, R.id.iv_talk, "field 'ivTalk'"), R.id.iv_talk, "field 'ivTalk'", ImageView.class);
        target.ivNetplay = Utils.castView(Utils.findRequiredView(source, R.id.iv_netplay, "field 'ivNetplay'"), R.id.iv_netplay, "field 'ivNetplay'", ImageView.class);
        target.ivGame = Utils.castView(Utils.findRequiredView(source, R.id.iv_game, "field 'ivGame'"), R.id.iv_game, "field 'ivGame'", ImageView.class);
        target.ivVideo = Utils.castView(Utils.findRequiredView(source, R.id.iv_video, "field 'ivVideo'"), R.id.iv_video, "field 'ivVideo'", ImageView.class);
        target.tvTalk = Utils.castView(Utils.findRequiredView(source, R.id.tv_talk, "field 'tvTalk'"), R.id.tv_talk, "field 'tvTalk'", TextView.class);
        target.tvNetplay = Utils.castView(Utils.findRequiredView(source, R.id.tv_netplay, "field 'tvNetplay'"), R.id.tv_netplay, "field 'tvNetplay'", TextView.class);
        target.tvGame = Utils.castView(Utils.findRequiredView(source, R.id.tv_game, "field 'tvGame'"), R.id.tv_game, "field 'tvGame'", TextView.class);
        target.tvVideo = Utils.castView(Utils.findRequiredView(source, R.id.tv_video, "field 'tvVideo'"), R.id.tv_video, "field 'tvVideo'", TextView.class);
        // No cast is needed here because these fields are declared as View.
        target.vNetplay = Utils.findRequiredView(source, R.id.v_netplay, "field 'vNetplay'");
        target.vGame = Utils.findRequiredView(source, R.id.v_game, "field 'vGame'");
        target.vVideo = Utils.findRequiredView(source, R.id.v_video, "field 'vVideo'");
    }

    @Override
    public void unbind() {
    }
}

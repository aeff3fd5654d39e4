/*
 * Fills the view fields of Dialog_WifiOption from the inflated layout and routes clicks on its
 * five action views to onClick. Rows that are both fields and click targets share one lookup. The
 * report and details rows are looked up and type-checked but kept only in locals, because the
 * dialog has no fields for them. The two fake rows are bound as fields without click listeners.
 * Every field must be set here before initViews reads it.
 */
package com.elsanix.partner.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.elsanix.partner.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 *
 * WIFI操作弹框(加密/直接加入)
 *
 */
public class Dialog_WifiOption_ViewBinding implements Unbinder {

    @UiThread
    public Dialog_WifiOption_ViewBinding(Dialog_WifiOption target, View source) {
        View view;

        // findRequiredView throws if the id is missing, and castView throws if the view has
        // another class, each naming the member in its message. A changed layout therefore fails
        // here rather than later in initViews.
        target.tvWifiname = Utils.castView(Utils.findRequiredView(source, R.id.tv_wifiname, "field 'tvWifiname'"), R.id.tv_wifiname, "field 'tvWifiname'", TextView.class);
        target.ivLock = Utils.castView(Utils.findRequiredView(source, R.id.iv_lock, "field 'ivLock'"), R.id.iv_lock, "field 'ivLock'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_wifi_safetip, "field 'llWifiSafetip' and method 'onClick'");
        target.llWifiSafetip = Utils.castView(view, R.id.ll_wifi_safetip, "field 'llWifiSafetip'", LinearLayout.class);
        // The debouncing listener drops a tap that arrives before clicks are re-enabled after the
        // previous one. This damps double taps that would call onJoinRequested twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_wifi_join, "field 'llWifiJoin' and method 'onClick'");
        target.llWifiJoin = Utils.castView(view, R.id.ll_wifi_join, "field 'llWifiJoin'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_wifi_tipoff, "field 'llWifiTipoff' and method 'onClick'");
        // The cast still checks that the row is a LinearLayout, even though the result is not
        // stored on the target.
        LinearLayout tipOffLayout = Utils.castView(view, R.id.ll_wifi_tipoff, "field 'llWifiTipoff'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_wifi_info, "field 'llWifiInfo' and method 'onClick'");
        LinearLayout infoLayout = Utils.castView(view, R.id.ll_wifi_info, "field 'llWifiInfo'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // initViews shows or hides these rows, but this binding never makes them clickable.
        target.llWifiFake = Utils.castView(Utils.findRequiredView(source, R.id.ll_wifi_fake, "field 'llWifiFake'"),
                R.id.ll_wifi_fake, "field 'llWifiFake'", LinearLayout.class);
        target.llWifiFake2 = Utils.castView(Utils.findRequiredView(source, R.id.ll_wifi_fake2, "field 'llWifiFake2'"),
                R.id.ll_wifi_fake2, "field 'llWifiFake2'", LinearLayout.class);
        // Cancel is looked up only to attach its listener.
        view = Utils.findRequiredView(source, R.id.tv_cancle, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    /**
     * No references are held, so unbind has nothing to release.
     */
    @Override
    @CallSuper
    public void unbind() {

    }

}

/*
 * Connects the views and click handler of Dialog_InputWifiPassword to an inflated view tree. The
 * constructor looks up each required view by id and casts it into the matching public field of the
 * target. Clicks on confirm, the visibility icon and cancel all go to the single onViewClicked
 * method, which tells them apart by view id. The fields are null until this constructor runs, and
 * initViews dereferences them.
 */
package com.elsanix.partner.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.elsanix.partner.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 *
 * 输入wifi密码弹框
 *
 */
public class Dialog_InputWifiPassword_ViewBinding implements Unbinder {

    @UiThread
    public Dialog_InputWifiPassword_ViewBinding(Dialog_InputWifiPassword target, View source) {
        // findRequiredView throws if source lacks the id, and castView throws if the view is of
        // another class. The quoted text names the member in that error.
        target.mEtwifipwd = Utils.castView(Utils.findRequiredView(source, R.id.et_wifi_pwd, "field 'mEtwifipwd'"), R.id.et_wifi_pwd, "field 'mEtwifipwd'", EditText.class);
        target.mTvWifiname = Utils.castView(Utils.findRequiredView(source, R.id.tv_wifiname, "field 'mTvWifiname'"), R.id.tv_wifiname, "field 'mTvWifiname'", TextView.class);
        View view;
        // For views that are both a field and a click target, one lookup serves both.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        // The debouncing listener drops a tap that arrives before clicks are re-enabled on the
        // main thread after the previous one. This damps double taps that would report the
        // password twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_pwd_visibility, "field 'mIvPwdVisibility' and method 'onViewClicked'");
        target.mIvPwdVisibility = Utils.castView(view, R.id.iv_pwd_visibility, "field 'mIvPwdVisibility'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Cancel has no field, so only its listener is attached.
        view = Utils.findRequiredView(source, R.id.tv_cancle, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    /**
     * No references are held here, so unbinding has nothing to release.
     */
    @Override
    @CallSuper
    public void unbind() {

    }
}

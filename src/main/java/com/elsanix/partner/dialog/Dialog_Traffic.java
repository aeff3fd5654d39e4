/*
 * Shows a centered dialog asking the user to grant usage access and phone-state permission for
 * traffic statistics. createConfig describes the window, and initViews sets nothing up. onClick,
 * wired by the generated binding, logs an analytics event and dismisses on either button. On
 * confirm, it also opens the system usage-access settings screen and requests the runtime
 * permissions through the owner activity held by the listener, wrapping that listener in a
 * PermissionResultCallback.
 */
package com.elsanix.partner.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.elsanix.partner.R;
import com.elsanix.partner.traffic.Activity_Traffic;

import base.BaseDialog;
import permission.PermissionResultCallback;

/**
 *
 * 流量使用情况弹框
 *
 */
public class Dialog_Traffic extends BaseDialog {
    /**
     * Not set by the constructor, so the caller must assign it. While it is null, confirm only
     * dismisses and logs.
     */
    public TrafficAction listener;

    public Dialog_Traffic(@NonNull Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    public DialogConfig createConfig() {
        DialogConfig config = new DialogConfig();
        config.layoutRes = R.layout.dialog_traffic;
        config.fullWidth = false;
        config.gravity = Gravity.CENTER;
        config.cancelable = true;
        config.canceledOnTouchOutside = false;
        return config;
    }

    @Override
    public void initViews() {

    }

    public interface TrafficAction {
        void refresh();

        void requestAuth();

        void cancel();
    }

    @OnClick({R.id.tv_cancle, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancle:
                MobclickAgent.onEvent(getContext(), "visitright_cancel_btn");
                dismiss();
                break;
            case R.id.tv_confirm:
                // Unlike cancel, which logs first, confirm dismisses before the analytics event
                // and before the settings launch.
                dismiss();
                MobclickAgent.onEvent(getContext(), "visitright_goopen_btn");
                if (listener != null) {
                    // The listener must be an Activity_Traffic.TrafficPermissionCallback, because
                    // its owner field supplies the activity used below. Any other TrafficAction
                    // implementation makes this cast throw.
                    Activity_Traffic.TrafficPermissionCallback callback = (Activity_Traffic.TrafficPermissionCallback)listener;
                    // 弹出使用权限的设置页面
                    callback.owner.startActivity(new Intent("android.settings.USAGE_ACCESS_SETTINGS"));
                    // 触发权限申请
                    callback.owner.requestRunPermisssion(new String[]{"android.permission.READ_PHONE_STATE",
                            "android.permission.PACKAGE_USAGE_STATS"}, new PermissionResultCallback(callback));
                }
                break;
        }
    }
}

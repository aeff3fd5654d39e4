/*
 * Shows a centered confirmation dialog for reporting a Wi-Fi network, opened from
 * Dialog_WifiOption with that dialog's listener. Cancel only dismisses. Confirm dismisses and then
 * calls onTipOffConfirmed, so the WifiOption listener handles the report, not this dialog.
 */
package com.elsanix.partner.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.OnClick;

import com.elsanix.partner.R;

import base.BaseDialog;

/**
 *
 * WIFI举报弹框
 *
 */
public class Dialog_WifiTipOff extends BaseDialog {

    /**
     * Shared with the Dialog_WifiOption that opened this dialog. When it is null, confirm is a
     * plain dismiss.
     */
    public Dialog_WifiOption.WifiOptionListener listener;

    public Dialog_WifiTipOff(@NonNull Context context, Dialog_WifiOption.WifiOptionListener listener) {
        super(context, R.style.DialogTheme);
        this.listener = listener;
    }

    @Override
    public DialogConfig createConfig() {
        DialogConfig config = new DialogConfig();
        config.layoutRes = R.layout.dialog_wifi_tip_off;
        config.fullWidth = false;
        config.gravity = Gravity.CENTER;
        config.cancelable = true;
        config.canceledOnTouchOutside = false;
        return config;
    }

    @OnClick({R.id.tv_cancle, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancle:
                dismiss();
                break;
            case R.id.tv_confirm:
                dismiss();
                if (listener != null) {
                    listener.onTipOffConfirmed();
                }
                break;
        }
    }
}

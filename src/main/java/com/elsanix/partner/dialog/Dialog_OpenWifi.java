/*
 * Shows a centered, full-width dialog that offers to turn Wi-Fi on. buildConfig describes the
 * window. onClick is wired by the generated binding for both buttons: it asks the system
 * WifiManager to enable Wi-Fi only for the confirm button, then dismisses the dialog in either
 * case.
 */
package com.elsanix.partner.dialog;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.OnClick;

import com.elsanix.partner.R;

import base.BaseDialog;

/**
 *
 * 开启WIFI弹框
 *
 */
public class Dialog_OpenWifi extends BaseDialog {

    public Dialog_OpenWifi(@NonNull Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    public Config buildConfig() {
        Config config = new Config();
        config.layoutId = R.layout.dialog_open_wifi;
        config.cancelable = true;
        config.gravity = Gravity.CENTER;
        config.fullWidth = true;
        config.fullHeight = false;
        return config;
    }

    @OnClick({R.id.tv_cancle, R.id.tv_confirm})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_confirm) {
            // Obtains the Wi-Fi service through the application context rather than the dialog's
            // own context.
            WifiManager wifiManager = (WifiManager) getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            wifiManager.setWifiEnabled(true);
        }
        dismiss();
    }
}

/*
 * Shows details of one Wi-Fi network passed in as a WifiBean extra: its signal as a percentage,
 * whether it needs a password, and a switch whose state depends on whether a saved configuration
 * exists for that network name. If the screen is destroyed while the switch's enabled field is
 * false, the saved configuration found by name is removed through the WifiManager. A report button
 * opens a tip-off dialog that shows a toast when the report is confirmed.
 */
package com.elsanix.partner.network;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiConfiguration;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.wifi.util.WifiHelper;

import butterknife.BindView;
import butterknife.OnClick;

import ui.ToastUtils;

import com.elsanix.partner.R;
import com.elsanix.partner.base.BaseActivity;
import com.elsanix.partner.constants.AppConstants;
import com.elsanix.partner.dialog.Dialog_WifiOption;
import com.elsanix.partner.dialog.Dialog_WifiTipOff;
import com.elsanix.partner.entity.WifiBean;
import com.elsanix.partner.wdiget.SwitchButton;

import util.WifiUtils;

/**
 * @desc wifi信息
 */

public class Activity_WifiInfo extends BaseActivity {

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.iv_hometools)
    public SwitchButton ivHomeTools;
    @BindView(R.id.tv_wifiinfo_intensity)
    public TextView tvWifiinfoIntensity;
    @BindView(R.id.tv_wifiinfo_safe)
    public TextView tvWifiinfoSafe;
    public WifiBean wifiBean;
    public WifiHelper wifiHelper;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_wifi_info;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The key must match the one open uses, which puts the bean under the same name.
        wifiBean = getIntent().getParcelableExtra("wifBean");
        wifiHelper = new WifiHelper(this);
        tvTitle.setText("WiFi信息");
        if (wifiBean != null) {
            // Shows 100 minus the bean's intensity number: an intensity number of 30 gives "70%".
            tvWifiinfoIntensity.setText((100 - wifiBean.getIntensityNum()) + "%");
            // Only the no-password cipher type gets the first label; every other type is labelled
            // as encrypted.
            if (WifiUtils.getCipherType(wifiBean.getCapabilities()) == AppConstants.WifiCipherType.WIFICIPHER_NOPASS) {
                tvWifiinfoSafe.setText("无需密码");
            } else {
                tvWifiinfoSafe.setText("密码加密");
            }

        }

        //判断是否连接过
        WifiConfiguration config = wifiHelper.findConfiguredNetworkBlocking(wifiBean.getWifiName());

        // A saved network enables the switch; otherwise the switch is disabled and checked.
        if (config != null) {
            ivHomeTools.setEnable(true);
        } else {
            ivHomeTools.setEnable(false);
            ivHomeTools.setCheck(true);
        }


        ivHomeTools.setOnSwitchListener(new SwitchButton.OnSwitchListener() {
            @Override
            public void onSwitch(boolean enable) {
                // Sets the switch's enabled state to the inverse of the reported value, and
                // onDestroy later reads that state through the enabled field.
                ivHomeTools.setEnable(!enable);
            }
        });


    }

    @OnClick({R.id.iv_back, R.id.tv_wifi_tipoff})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_wifi_tipoff:
                new Dialog_WifiTipOff(this, new Dialog_WifiOption.WifiOptionListener() {
                    @Override
                    public void onJoinRequested() {

                    }

                    @Override
                    public void onInfoOpened() {

                    }

                    @Override
                    public void onTipOffConfirmed() {
                        ToastUtils.show(Activity_WifiInfo.this,"举报成功，我们将尽快处理",-1);
                    }
                }).show();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Looks the configuration up again by name instead of keeping the one found in initViews.
        if (!ivHomeTools.enabled) {
            //移除已连接的wifi
            WifiConfiguration wifiConfiguration = wifiHelper.findConfiguredNetworkBlocking(wifiBean.getWifiName());
            if (wifiConfiguration != null) {
                wifiHelper.wifiManager.removeNetwork(wifiConfiguration.networkId);
            }
        }

    }

    /**
     * Returns without starting anything for a null bean, so this path always supplies the extra.
     */
    public static void open(Context context, WifiBean wifiBean) {
        if (wifiBean == null) {
            return;
        }
        Intent intent = new Intent(context, Activity_WifiInfo.class);
        intent.putExtra("wifBean", wifiBean);
        context.startActivity(intent);
    }
}

/*
 * Shows a bottom sheet of actions for one Wi-Fi network: join, secure join, report, details and
 * cancel. The constructor stores the network and a WifiOptionListener. initViews runs after the
 * generated binding has filled the view fields; it reads the saved configuration and the current
 * connection through a WifiHelper to choose the lock icon and which rows to show. onClick forwards
 * join requests to the listener, opens Dialog_WifiTipOff for a report (which later calls
 * onTipOffConfirmed on the same listener), and launches Activity_WifiInfo for details.
 */
package com.elsanix.partner.dialog;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.wifi.util.WifiHelper;
import util.WifiUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.elsanix.partner.R;
import com.elsanix.partner.constants.AppConstants;
import com.elsanix.partner.entity.WifiBean;
import com.elsanix.partner.network.Activity_WifiInfo;

import base.BaseDialog;

/**
 *
 * WIFI操作弹框(加密/直接加入)
 *
 */
public class Dialog_WifiOption extends BaseDialog {

    public Context context;
    public WifiBean wifiBean;
    /**
     * Created in initViews only when wifiBean is non-null, and stays null otherwise.
     */
    public WifiHelper wifiHelper;
    public WifiOptionListener listener;

    public Dialog_WifiOption(@NonNull Context context, WifiBean wifiBean, WifiOptionListener listener) {
        super(context, R.style.DialogTheme);
        this.context = context;
        this.wifiBean = wifiBean;
        this.listener = listener;
    }

    @Override
    public DialogConfig createConfig() {
        DialogConfig config = new DialogConfig();
        config.layoutRes = R.layout.dialog_wifi_option;
        config.fullWidth = true;
        config.gravity = Gravity.BOTTOM;
        config.cancelable = true;
        // Unlike the centered dialogs, this sheet closes when the user taps outside it.
        config.canceledOnTouchOutside = true;
        return config;
    }

    @BindView(R.id.tv_wifiname) public TextView tvWifiname;
    @BindView(R.id.iv_lock) public ImageView ivLock;
    @BindView(R.id.ll_wifi_safetip) public LinearLayout llWifiSafetip;
    @BindView(R.id.ll_wifi_join) public LinearLayout llWifiJoin;
    @BindView(R.id.ll_wifi_fake) public LinearLayout llWifiFake;
    @BindView(R.id.ll_wifi_fake2) public LinearLayout llWifiFake2;
    @Override
    public void initViews() {
        if (wifiBean != null) {
            wifiHelper = new WifiHelper(getContext());
            // The normalized name is used both for the label and for the comparison with the
            // current SSID below. The configuration lookup gets the raw name instead.
            String wifiName = WifiUtils.normalizeSsid(wifiBean.getWifiName());
            tvWifiname.setText(wifiName);
            WifiConfiguration wifiCon = wifiHelper.findConfiguredNetworkBlocking(wifiBean.getWifiName());
            // Shows the open icon when the network is saved or its capabilities show no cipher,
            // and the locked icon otherwise. For example, a saved network that needs a password
            // still shows the open icon.
            if (wifiCon != null || WifiUtils.getCipherType(wifiBean.getCapabilities()) == AppConstants.WifiCipherType.WIFICIPHER_NOPASS) {
                // 已保存或无密码的wifi
                ivLock.setImageResource(R.mipmap.ic_wifi_open);
            } else {
                // 加密wifi
                ivLock.setImageResource(R.mipmap.ic_wifi_locked);
            }
            // 已保存配置的wifi显示安全连接提示
            if (wifiCon != null) {
                // Saved networks show the secure-join row and hide llWifiFake, and unsaved ones
                // swap the two, so exactly one of them is visible at this point.
                llWifiSafetip.setVisibility(View.VISIBLE);
                llWifiFake.setVisibility(View.GONE);
            } else {
                llWifiSafetip.setVisibility(View.GONE);
                llWifiFake.setVisibility(View.VISIBLE);
            }
            // 如果当前已经连的是这个wifi,不能重复连接，隐藏【连接】选项按钮
            String currentWifiSsid = wifiHelper.getCurrentSsid();
            currentWifiSsid = WifiUtils.normalizeSsid(currentWifiSsid);
            // This overrides the rows chosen above when the phone is already on this network: both
            // join rows are hidden, and llWifiFake and llWifiFake2 are shown. For a saved, current
            // network, safetip first becomes visible and is then hidden here.
            if (currentWifiSsid.equals(wifiName)) {
                llWifiSafetip.setVisibility(View.GONE);
                llWifiJoin.setVisibility(View.GONE);
                llWifiFake.setVisibility(View.VISIBLE);
                llWifiFake2.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnClick({R.id.ll_wifi_join, R.id.ll_wifi_safetip, R.id.ll_wifi_tipoff, R.id.ll_wifi_info, R.id.tv_cancle})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_wifi_join:
                // Join and secure join differ only in their analytics event. Both call
                // onJoinRequested and leave this dialog open.
                MobclickAgent.onEvent(getContext(), "pawlink_confirm");
                if (listener != null) {
                    listener.onJoinRequested();
                }
                break;
            case R.id.ll_wifi_safetip:
                MobclickAgent.onEvent(getContext(), "top_wifilist_safelink");
                if (listener != null) {
                    listener.onJoinRequested();
                }
                break;
            case R.id.ll_wifi_tipoff:
                if (listener != null) {
                    // The report dialog opens on top while this one stays shown. Without a
                    // listener, the report row does nothing.
                    new Dialog_WifiTipOff(context, listener).show();
                }
                break;
            case R.id.ll_wifi_info:
                // The details screen is opened first, then this dialog is dismissed, and only then
                // is the listener told.
                Activity_WifiInfo.open(context, wifiBean);
                dismiss();
                if (listener != null) {
                    listener.onInfoOpened();
                }
                break;
            case R.id.tv_cancle:
                dismiss();
                break;
            default:
                break;
        }
    }

    public interface WifiOptionListener {

        // 弹框选择加入该WIFI
        void onJoinRequested();

        // wifi举报
        void onTipOffConfirmed();

        // 点击wifi详情
        void onInfoOpened();
    }
}

/*
 * Shows the personal screen: a back button, links that open the user agreement and privacy policy
 * in WebActivity, and a fixed version label. onCreate sets the layout, binds the views through
 * ButterKnife, then pushes the container down by the status bar height so content sits below the
 * immersive status bar. It registers with EventBus in onCreate and unregisters in onDestroy.
 */
package com.elsanix.partner.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ui.ToastUtils;

import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.elsanix.partner.R;
import com.elsanix.partner.base.AbstractActivity;
import com.elsanix.partner.utils.eventbus.BindEventBus;
import com.elsanix.partner.web.WebActivity;

import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class Activity_Mine extends AbstractActivity {

    @BindView(R.id.rl_container)
    public ViewGroup mRlcontainer;
    @BindView(R.id.tv_code)
    public TextView tvCode;

    /**
     * Entry point for callers; starts the screen with a plain Intent and no extras.
     */
    public static void openByHome(Context context) {
        context.startActivity(new Intent(context, Activity_Mine.class));
    }

    @OnClick({R.id.iv_back, R.id.tv_agreement, R.id.tv_privacypolicy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Logs the analytics event before leaving so the tap is counted even though the
                // activity then closes.
                MobclickAgent.onEvent(this, "top_me.back");
                onBackPressed();
                break;
            case R.id.tv_agreement:
                WebActivity.openByAgreement(this, "用户协议", "http://www.app-site.example/?page_id=45 ");
                break;
            case R.id.tv_privacypolicy:
                WebActivity.openByPrivacyPolicy(this, "隐私政策", "http://www.app-site.example/?page_id=47");
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        EventBus.getDefault().register(this);

        // Must run after setContentView, since the binding looks the views up in the decor view;
        // tvCode and mRlcontainer are null until this returns.
        ButterKnife.bind(this, getWindow().getDecorView());

        tvCode.setText("版本号V1.0.0");

        // 位置偏移
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mRlcontainer.getLayoutParams();
        // Top margin equals the status bar height, e.g. 24 px for a bar 24 px high; requestLayout
        // makes the new margin take effect.
        layoutParams.setMargins(0, ToastUtils.getStatusBarHeight(this), 0, 0);
        mRlcontainer.requestLayout();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {

    }

}

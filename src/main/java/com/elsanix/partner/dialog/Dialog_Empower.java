package com.elsanix.partner.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.OnClick;

import base.BaseDialog;

public class Dialog_Empower extends BaseDialog {
    public EmpowerListener listener;
    public Dialog_Empower(@NonNull Context context, EmpowerListener listener) {
        super(context, 2131690156);
        this.listener = listener;
    }

    @Override
    public void initViews() {
    }

    @Override
    public Config buildConfig() {
        Config config = new Config();
        config.layoutId = 2131427391;
        config.cancelable = false;
        config.gravity = Gravity.CENTER;
        config.fullWidth = true;
        config.fullHeight = false;
        return config;
    }
    /**
     * These raw ids must match the ones wired in Dialog_Empower_ViewBinding and the case labels
     * below.
     */
    @OnClick({2131231038, 2131231157})
    public void onClick(View v){
        switch (v.getId()) {
            case 2131231038:
                // Unlike Dialog_Confirm, each button closes the dialog before notifying the
                // listener. A null listener only closes it.
                dismiss();
                if(listener != null){
                    listener.cancel();
                }
                break;
            case 2131231157:
                dismiss();
                if(listener != null){
                    listener.confirm();
                }
                break;
        }
    }
    @Override
    public void show() {
        super.show();
        if (listener != null) {
            listener.onShow();
        }
    }

    public interface EmpowerListener{
        void cancel();
        void confirm();
        void onShow();
    }
}

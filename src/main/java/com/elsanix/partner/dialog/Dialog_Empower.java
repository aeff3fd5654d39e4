/*
 * Shows a centred dialog from the dialog_empower layout with a cancel view and a confirm view, and
 * reports each choice to an EmpowerListener. A tap closes the dialog and then calls cancel or
 * confirm. show also tells the listener once the dialog has been shown.
 */
package com.elsanix.partner.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.OnClick;

import com.elsanix.partner.R;

import base.BaseDialog;

public class Dialog_Empower extends BaseDialog {
    public EmpowerListener listener;
    public Dialog_Empower(@NonNull Context context, EmpowerListener listener) {
        super(context, R.style.DialogTheme);
        this.listener = listener;
    }

    @Override
    public void initViews() {
    }

    @Override
    public Config buildConfig() {
        Config config = new Config();
        config.layoutId = R.layout.dialog_empower;
        config.cancelable = false;
        config.gravity = Gravity.CENTER;
        config.fullWidth = true;
        config.fullHeight = false;
        return config;
    }
    /**
     * These ids must match the ones wired in Dialog_Empower_ViewBinding and the case labels below.
     */
    @OnClick({R.id.tv_empower_cancel, R.id.tv_empower_confirm})
    public void onClick(View v){
        switch (v.getId()) {
            case R.id.tv_empower_cancel:
                // Dismissed before the callback, so the listener runs after the dialog has closed.
                dismiss();
                if(listener != null){
                    listener.cancel();
                }
                break;
            case R.id.tv_empower_confirm:
                dismiss();
                if(listener != null){
                    listener.confirm();
                }
                break;
        }
    }
    @Override
    public void show() {
        // onShow is called only after super.show() returns, and nothing is reported when the
        // listener is null.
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

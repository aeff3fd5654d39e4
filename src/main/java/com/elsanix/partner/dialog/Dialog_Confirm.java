/*
 * Shows a centred confirmation dialog from the dialog_confirm layout. A tap on its cancel or
 * confirm view is forwarded to the ConfirmListener given at construction, and taps reach onClick
 * through Dialog_Confirm_ViewBinding.
 */
package com.elsanix.partner.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.OnClick;

import com.elsanix.partner.R;

import base.BaseDialog;

public class Dialog_Confirm extends BaseDialog {
    public ConfirmListener listener;
    public Dialog_Confirm(@NonNull Context context, ConfirmListener listener) {
        super(context, R.style.DialogTheme);
        this.listener = listener;
    }

    @Override
    public void initViews() {

    }

    @Override
    public Config buildConfig() {
        Config config = new Config();
        config.layoutId = R.layout.dialog_confirm;
        config.cancelable = false;
        config.gravity = Gravity.CENTER;
        config.fullWidth = true;
        config.fullHeight = false;
        return config;
    }
    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void onClick(View v){
        // Neither branch dismisses the dialog, unlike the handler in Dialog_Empower. With a null
        // listener, a tap does nothing.
        switch (v.getId()) {
            case R.id.tv_cancel:
                if(listener != null){
                    listener.cancel();
                }
                break;
            case R.id.tv_confirm:
                if(listener != null){
                    listener.confirm();
                }
                break;
        }
    }
    /**
     * Callback pair for the two views; one method runs per accepted tap.
     */
    public interface ConfirmListener{
        void cancel();
        void confirm();
    }
}

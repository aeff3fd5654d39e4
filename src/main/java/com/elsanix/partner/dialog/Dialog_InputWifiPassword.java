/*
 * Shows a centered dialog that asks for the password of one Wi-Fi network and hands the typed text
 * to a PasswordListener. The constructor stores the network and the listener, and createConfig
 * describes the window. initViews fills in the network name and adds a TextWatcher that enables
 * the confirm button only while the field holds non-blank text. onViewClicked is wired by the
 * generated binding: it dismisses on cancel, reports the password on confirm, and switches between
 * masked and plain display. passwordVisible is the only state kept between clicks, and it has to
 * match the transformation currently applied to the field.
 */
package com.elsanix.partner.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.elsanix.partner.R;
import com.elsanix.partner.entity.WifiBean;

import base.BaseDialog;

/**
 *
 * 输入wifi密码弹框
 *
 */
public class Dialog_InputWifiPassword extends BaseDialog {

    public Context context;
    public WifiBean wifiBean;
    public PasswordListener listener;

    /**
     * Starts false, matching the masked field. Each tap on the visibility icon swaps the
     * transformation and then flips this flag, so the two stay in step.
     */
    public boolean passwordVisible = false;

    public Dialog_InputWifiPassword(@NonNull Context context, WifiBean wifiBean, PasswordListener listener) {
        super(context, R.style.DialogTheme);
        this.context = context;
        this.wifiBean = wifiBean;
        this.listener = listener;
    }

    @Override
    public DialogConfig createConfig() {
        DialogConfig config = new DialogConfig();
        config.layoutRes = R.layout.dialog_input_wifi_password;
        config.fullWidth = false;
        config.gravity = Gravity.CENTER;
        config.cancelable = true;
        // The back key may close the dialog, but taps outside it do not.
        config.canceledOnTouchOutside = false;
        return config;
    }

    @BindView(R.id.et_wifi_pwd) public EditText mEtwifipwd;
    @BindView(R.id.tv_wifiname) public TextView mTvWifiname;
    @BindView(R.id.tv_confirm) public TextView tvConfirm;
    @BindView(R.id.iv_pwd_visibility) public ImageView mIvPwdVisibility;
    @Override
    public void initViews() {
        mEtwifipwd.requestFocus();
        // With no network, the name label keeps its layout text, and the watcher below is still
        // installed.
        if (wifiBean != null) {
            mTvWifiname.setText(wifiBean.getWifiName());
        }
        mEtwifipwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // 有输入时才能点击确认
                if (s.toString().trim().length() > 0) {
                    tvConfirm.setBackgroundResource(R.drawable.bg_confirm_enabled);
                    tvConfirm.setEnabled(true);
                } else {
                    tvConfirm.setBackgroundResource(R.drawable.bg_confirm_disabled);
                    tvConfirm.setEnabled(false);
                }
            }
        });
    }

    @OnClick({R.id.tv_cancle, R.id.tv_confirm, R.id.iv_pwd_visibility})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancle:
                dismiss();
                break;
            case R.id.tv_confirm:
                // The dialog is dismissed before the text is read. The listener receives the raw,
                // untrimmed field content, and the analytics event is sent even when no listener
                // is set.
                dismiss();
                String passwordInput = mEtwifipwd.getText().toString();
                MobclickAgent.onEvent(context, "pawlink_confirm");
                if (listener != null) {
                    listener.onPasswordEntered(passwordInput);
                }
                break;
            case R.id.iv_pwd_visibility:
                // 切换密码显示/隐藏
                if (!passwordVisible) {
                    mIvPwdVisibility.setImageResource(R.mipmap.ic_pwd_shown);
                    mEtwifipwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    mIvPwdVisibility.setImageResource(R.mipmap.ic_pwd_hidden);
                    mEtwifipwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                passwordVisible = !passwordVisible;
                mEtwifipwd.postInvalidate();
                // 将光标设置到输入框末尾
                Editable editable = mEtwifipwd.getText();
                // Puts the cursor at the end of the current text, so typing continues after the
                // existing characters once the display mode has changed.
                if (editable instanceof Spannable) {
                    Selection.setSelection((Spannable) editable, editable.length());
                }
                break;
        }
    }

    public interface PasswordListener {
        void onPasswordEntered(String password);
    }
}

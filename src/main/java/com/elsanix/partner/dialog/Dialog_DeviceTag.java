/*
 * Shows a dialog for editing a device note, prefilled with initialText, and hands the entered text
 * to the SaveListener on confirm. While the user types, a text watcher enables the confirm view
 * only when the text has non-blank content. onClick, reached through Dialog_DeviceTag_ViewBinding,
 * closes the dialog on either view and saves only from confirm.
 */
package com.elsanix.partner.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsanix.partner.R;

import base.BaseDialog;

public class Dialog_DeviceTag extends BaseDialog {
    @BindView(R.id.tv_confirm)
    public TextView tvConfirm;
    @BindView(R.id.et_devicetag)
    public EditText etDevicetag;
    public String initialText;
    public SaveListener listener;
    public Dialog_DeviceTag(@NonNull Context context, String initialText, SaveListener listener) {
        super(context, R.style.DialogTheme);
        this.initialText = initialText;
        this.listener = listener;
    }

    @Override
    public void initViews() {
        etDevicetag.setText(initialText);
        etDevicetag.requestFocus();
        // Added after setText, so the prefilled text does not trigger it, and the confirm view
        // keeps its layout state until the first edit.
        etDevicetag.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Trimming makes whitespace-only input count as empty: "  " disables confirm,
                // while " a " enables it.
                if (editable.toString().trim().length() > 0) {
                    tvConfirm.setBackgroundResource(R.drawable.bg_confirm_enabled);
                    tvConfirm.setEnabled(true);
                } else {
                    tvConfirm.setBackgroundResource(R.drawable.bg_confirm_disabled);
                    tvConfirm.setEnabled(false);
                }
            }
        });
    }

    @Override
    public Config buildConfig() {
        Config config = new Config();
        config.layoutId = R.layout.dialog_device_tag;
        config.cancelable = false;
        config.gravity = Gravity.CENTER;
        config.fullWidth = true;
        config.fullHeight = false;
        return config;
    }
    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void onClick(View view){
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                // Closes first, so the dialog is gone even when nothing is saved.
                dismiss();
                String s = etDevicetag.getText().toString();
                // This check is not trimmed, so the note passed to save keeps any leading or
                // trailing spaces; only a fully empty field is skipped.
                if(s.length()<1){
                    return;
                }
                if (listener != null) {
                    listener.save(s);
                }
                break;
        }
    }
    public interface SaveListener{
        void save(String note);
    }
}

/*
 * Routes debounced clicks on the cancel and confirm views of Dialog_WifiTipOff to its onClick. No
 * view fields are bound.
 */
package com.elsanix.partner.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.elsanix.partner.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 *
 * WIFI举报弹框
 *
 */
public class Dialog_WifiTipOff_ViewBinding implements Unbinder {

    @UiThread
    public Dialog_WifiTipOff_ViewBinding(Dialog_WifiTipOff target, View source) {
        View view;
        view = Utils.findRequiredView(source, R.id.tv_cancle, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Throws if the layout lacks the confirm id, naming onClick in the error.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    /**
     * No references are held, so unbind releases nothing.
     */
    @Override
    @CallSuper
    public void unbind() {

    }

}

/*
 * Attaches debounced click listeners to the cancel and confirm views of Dialog_OpenWifi, and both
 * go to the target's onClick. No fields are bound, so the dialog reads no views itself.
 */
package com.elsanix.partner.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.elsanix.partner.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Dialog_OpenWifi_ViewBinding implements Unbinder {
    @UiThread
    public Dialog_OpenWifi_ViewBinding(Dialog_OpenWifi target, View source) {
        View view;
        // Throws if the layout lacks this id, naming onClick in the error message.
        view = Utils.findRequiredView(source, R.id.tv_cancle, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    /**
     * Nothing was stored by the constructor, so unbinding has nothing to undo.
     */
    @Override
    @CallSuper
    public void unbind() {

    }
}

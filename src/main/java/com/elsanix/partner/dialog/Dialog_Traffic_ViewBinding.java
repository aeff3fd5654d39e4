/*
 * Routes debounced clicks on the cancel and confirm views of Dialog_Traffic to its onClick. The
 * target has no bound fields.
 */
package com.elsanix.partner.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.elsanix.partner.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Dialog_Traffic_ViewBinding implements Unbinder {
    @UiThread
    public Dialog_Traffic_ViewBinding(Dialog_Traffic target, View source) {
        View view;
        // Each lookup throws if the layout passed as source lacks the id, so both buttons must
        // exist there.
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
     * No references are kept, so unbinding has nothing to undo.
     */
    @Override
    @CallSuper
    public void unbind() {

    }

}

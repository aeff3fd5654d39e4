/*
 * Assigns SwitchButton's background and knob fields from the source view by id, throwing with the
 * field name if either is missing; unbind() leaves both references in place.
 */
package com.elsanix.partner.wdiget;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.elsanix.partner.R;

public class SwitchButton_ViewBinding  implements Unbinder {

    @UiThread
    public SwitchButton_ViewBinding(SwitchButton target, View source) {
        target.switch_bg = Utils.findRequiredView(source, R.id.switch_bg, "field 'switch_bg'");
        target.switch_bot = Utils.findRequiredView(source, R.id.switch_bot, "field 'switch_bot'");
    }

    @Override
    public void unbind() {
    }
}

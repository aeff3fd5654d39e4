/*
 * Fills LoadingIndicatorView's three bound fields by looking up their ids in the source view;
 * findRequiredView throws, naming the field, if an id is missing. unbind() is empty, so the fields
 * keep their references.
 */
package com.elsanix.partner.wdiget;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.elsanix.partner.R;

public class LoadingIndicatorView_ViewBinding  implements Unbinder {

    @UiThread
    public LoadingIndicatorView_ViewBinding(LoadingIndicatorView target, View source) {
        target.mVfirst = Utils.findRequiredView(source, R.id.v_first, "field 'mVfirst'");
        target.mVsecond = Utils.findRequiredView(source, R.id.v_second, "field 'mVsecond'");
        target.mVthird = Utils.findRequiredView(source, R.id.v_third, "field 'mVthird'");
    }

    @Override
    public void unbind() {
    }
}

package com.elsanix.partner.wdiget;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import binding.ViewFinder;

import com.elsanix.partner.R;

/**
 * ButterKnife.bind finds this class by the target's class name plus "_ViewBinding", so renaming
 * either class breaks binding.
 */
public class LoadingIndicatorView_ViewBinding  implements Unbinder {

    @UiThread
    public LoadingIndicatorView_ViewBinding(LoadingIndicatorView target, View source) {
        target.mVfirst = ViewFinder.findRequiredView(source, R.id.v_first, "field 'mVfirst'");
        target.mVsecond = ViewFinder.findRequiredView(source, R.id.v_second, "field 'mVsecond'");
        target.mVthird = ViewFinder.findRequiredView(source, R.id.v_third, "field 'mVthird'");
    }

    @Override
    public void unbind() {
    }
}

/*
 * Wires Activity_Mine's views for ButterKnife: ButterKnife.bind finds this class by the
 * _ViewBinding suffix and calls the constructor with the activity and its decor view. The
 * constructor looks up each view by id and checks its type. It stores the container and version
 * label on the activity and routes back, agreement and privacy-policy clicks to
 * Activity_Mine.onClick.
 */
package com.elsanix.partner.main;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.elsanix.partner.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Activity_Mine_ViewBinding implements Unbinder {

    @UiThread
    public Activity_Mine_ViewBinding(final Activity_Mine target, View source) {

        View view;
        // findRequiredView throws if the id is missing from the layout, quoting the description
        // string; the back image is cast only to check its type and is not stored.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        // DebouncingOnClickListener drops quick repeat taps before forwarding, so one tap runs
        // onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.mRlcontainer = Utils.castView(Utils.findRequiredView(source, R.id.rl_container,
                "field 'mRlcontainer'"), R.id.rl_container, "field 'mRlcontainer'", ViewGroup.class);
        target.tvCode = Utils.castView(Utils.findRequiredView(source, R.id.tv_code,
                "field 'tvCode'"), R.id.tv_code, "field 'tvCode'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onClick'");
        Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_privacypolicy, "field 'tvPrivacypolicy' and method 'onClick'");
        Utils.castView(view, R.id.tv_privacypolicy, "field 'tvPrivacypolicy'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
    }
}

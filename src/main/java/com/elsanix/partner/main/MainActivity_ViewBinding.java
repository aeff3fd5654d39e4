/*
 * Wires MainActivity's tab bar for ButterKnife: the constructor looks up each view by id, checks
 * its type and stores the two tab icons, two tab labels and the tab container on the activity. The
 * Wi-Fi and news tab layouts are not stored; their clicks go to MainActivity.onViewClicked, which
 * tells them apart by view id.
 */
package com.elsanix.partner.main;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.elsanix.partner.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {

        View view;
        // findRequiredView throws when the layout lacks the id and names the field in its message,
        // so a layout change that drops a tab view fails here rather than later on a null field.
        target.ivHomeTabwifi = Utils.castView(Utils.findRequiredView(source, R.id.iv_home_tabwifi,
                "field 'ivHomeTabwifi'"), R.id.iv_home_tabwifi, "field 'ivHomeTabwifi'", ImageView.class);
        target.ivHomeTabnews = Utils.castView(Utils.findRequiredView(source, R.id.iv_home_tabnews,
                "field 'ivHomeTabnews'"), R.id.iv_home_tabnews, "field 'ivHomeTabnews'", ImageView.class);
        target.tvHomeTabwifi = Utils.castView(Utils.findRequiredView(source, R.id.tv_home_tabwifi,
                "field 'tvHomeTabwifi'"), R.id.tv_home_tabwifi, "field 'tvHomeTabwifi'", TextView.class);
        target.tvHomeTabnews = Utils.castView(Utils.findRequiredView(source, R.id.tv_home_tabnews,
                "field 'tvHomeTabnews'"), R.id.tv_home_tabnews, "field 'tvHomeTabnews'", TextView.class);
        target.mllTabs = Utils.castView(Utils.findRequiredView(source, R.id.ll_tabs,
                "field 'mllTabs'"), R.id.ll_tabs, "field 'mllTabs'", ViewGroup.class);
        view = Utils.findRequiredView(source, R.id.ll_wifi, "field 'llWifi' and method 'onViewClicked'");
        Utils.castView(view, R.id.ll_wifi, "field 'llWifi'", LinearLayout.class);
        // Debounced, so a fast double tap on a tab runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_news, "field 'llNews' and method 'onViewClicked'");
        Utils.castView(view, R.id.ll_news, "field 'llNews'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
    }
}

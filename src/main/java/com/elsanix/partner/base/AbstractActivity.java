package com.elsanix.partner.base;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.elsanix.partner.WishApplication;

/**
 * Root of every screen: keeps the application's list of open activities, which exit() finishes.
 */
public class AbstractActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WishApplication.getInstance().activities.add(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        WishApplication.getInstance().activities.remove(this);
    }
}

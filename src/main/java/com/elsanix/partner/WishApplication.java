package com.elsanix.partner;

import android.app.Activity;
import android.app.Application;

import com.umeng.commonsdk.UMConfigure;

import java.util.ArrayList;
import java.util.List;

import util.WifiUtils;

public class WishApplication extends Application {

    public static WishApplication instance;

    /**
     * Every activity from its onCreate to its onDestroy (AbstractActivity keeps this list).
     */
    public List<Activity> activities = new ArrayList<>();

    public static WishApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /**
     * Starts analytics; called only after the user agrees to the privacy dialog.
     */
    public void initUm() {
        UMConfigure.init(this, WifiUtils.getChannel());
    }

    /**
     * Finishes every open activity. The process is left to the system.
     */
    public void exit() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }
}

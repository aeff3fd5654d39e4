/*
 * Holds one app's icon, name, total traffic as a long, uid and an isAd flag, for lists of apps
 * ranked by traffic. compareTo orders beans by flow from largest to smallest, so sorting a list
 * puts the heaviest user first. toString renders flow through WifiUtils.formatFlow.
 */
package com.elsanix.partner.entity;

import android.graphics.drawable.Drawable;

import util.WifiUtils;

public class AppBean implements Comparable<AppBean> {

    private Drawable icon; // 应用图标
    private String appName; // 应用名
    private long flow; // 总流量
    private int uid;
    /**
     * Set only through setAd or the AppBean(boolean) constructor, which leaves every other field
     * at its default.
     */
    private boolean isAd;

    public AppBean() {
    }

    public AppBean(Drawable icon, String appName, long flow) {
        this.icon = icon;
        this.appName = appName;
        this.flow = flow;
    }

    public AppBean(Drawable icon, String appName, long flow, int uid) {
        this.icon = icon;
        this.appName = appName;
        this.flow = flow;
        this.uid = uid;
    }

    public boolean isAd() {
        return isAd;
    }

    public void setAd(boolean ad) {
        isAd = ad;
    }

    public AppBean(boolean ad) {
        isAd = ad;
    }

    public String getAppName() {
        return appName;
    }

    public long getFlow() {
        return flow;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setFlow(long flow) {
        this.flow = flow;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    @Override
    public int compareTo(AppBean o) { // 控制 list 按照流量从大到小排列好
        // Arguments are swapped on purpose: for this.flow 5 and o.flow 9, Long.compare(9, 5) is
        // positive, so this sorts after o and the list reads 9, 5; Long.compare also avoids the
        // overflow a subtraction could hit.
        return Long.compare(o.getFlow(), getFlow());
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder("AppBean{icon=");
        result.append(icon)
                .append(", appName='").append(appName).append('\'')
                .append(", flow=").append(WifiUtils.formatFlow(flow, 2))
                .append(", uid=").append(uid).append('}');
        return result.toString();
    }

}

/*
 * Pairs an APK file path with its last-modified time as a long, with getters, setters and a
 * toString that prints both fields.
 */
package com.elsanix.partner.entity;

public class LocalApkBean {

    private String apkPath;
    /**
     * Zero when built with the no-argument constructor and never set.
     */
    private long lastModifiedTime;

    public LocalApkBean() {

    }

    public LocalApkBean(String apkPath, long lastModifiedTime) {
        this.apkPath = apkPath;
        this.lastModifiedTime = lastModifiedTime;
    }

    public String getApkPath() {
        return apkPath;
    }

    public void setApkPath(String apkPath) {
        this.apkPath = apkPath;
    }

    public long getLastModifiedTime() {
        return lastModifiedTime;
    }

    public void setLastModifiedTime(long lastModifiedTime) {
        this.lastModifiedTime = lastModifiedTime;
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder("LocalApkBean{apkPath='");
        result.append(apkPath).append('\'')
                .append(", lastModifiedTime=").append(lastModifiedTime).append('}');
        return result.toString();
    }

}

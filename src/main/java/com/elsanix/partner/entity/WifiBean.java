/*
 * Describes one Wi-Fi network (name, capabilities, level, strength number, state, connectivity and
 * free flag) and can be passed between Android components as a Parcelable. writeToParcel, the
 * Parcel constructor reached through CREATOR, and readFromParcel all walk the same seven fields in
 * the same order, so the three must change together. isAd is not written, so a copy rebuilt from a
 * Parcel has isAd false.
 */
package com.elsanix.partner.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * wifi 信息
 */

public class WifiBean implements Parcelable {

    private String wifiName;
    private String capabilities;
    private boolean isAd;
    private int level;
    private int intensityNum;// 强度
    private int state;
    private int conneted;// 连通性
    private int free;// 是否免费

    /**
     * Android calls createFromParcel to rebuild an instance and newArray to allocate typed arrays;
     * the Parcelable contract needs this public static field named CREATOR.
     */
    public static final Parcelable.Creator<WifiBean> CREATOR = new Parcelable.Creator<WifiBean>() {
        @Override
        public WifiBean createFromParcel(Parcel source) {
            return new WifiBean(source);
        }

        @Override
        public WifiBean[] newArray(int size) {
            return new WifiBean[size];
        }
    };

    public boolean isAd() {
        return isAd;
    }

    public void setAd(boolean ad) {
        isAd = ad;
    }

    /**
     * Sets only the flag; the strings stay null and the ints 0.
     */
    public WifiBean(boolean ad) {
        isAd = ad;
    }

    public WifiBean() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: name, level, intensityNum, state,
     * capabilities, free, conneted; a mismatch would shift every later value into the wrong field.
     */
    public WifiBean(Parcel in) {
        this.wifiName = in.readString();
        this.level = in.readInt();
        this.intensityNum = in.readInt();
        this.state = in.readInt();
        this.capabilities = in.readString();
        this.free = in.readInt();
        this.conneted = in.readInt();
    }

    public String getCapabilities() {
        return capabilities;
    }

    public int getConneted() {
        return conneted;
    }

    public int getFree() {
        return free;
    }

    public int getIntensityNum() {
        return intensityNum;
    }

    public int getLevel() {
        return level;
    }

    public int getState() {
        return state;
    }

    public String getWifiName() {
        return wifiName;
    }

    public void setCapabilities(String capabilities) {
        this.capabilities = capabilities;
    }

    public void setConneted(int conneted) {
        this.conneted = conneted;
    }

    public void setFree(int free) {
        this.free = free;
    }

    public void setIntensityNum(int intensityNum) {
        this.intensityNum = intensityNum;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setWifiName(String wifiName) {
        this.wifiName = wifiName;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.wifiName);
        dest.writeInt(this.level);
        dest.writeInt(this.intensityNum);
        dest.writeInt(this.state);
        dest.writeString(this.capabilities);
        dest.writeInt(this.free);
        dest.writeInt(this.conneted);
    }

    @Override
    public String toString() {
        // Prints only name, level, state and capabilities.
        final StringBuilder sb = new StringBuilder("WifiBean{wifiName='");
        sb.append(wifiName).append('\'');
        sb.append(", level='").append(level).append('\'');
        sb.append(", state='").append(state).append('\'');
        sb.append(", capabilities='").append(capabilities).append('\'');
        sb.append('}');
        return sb.toString();
    }


    /**
     * Refills an existing instance with the same read order as the Parcel constructor.
     */
    public void readFromParcel(Parcel in) {
        this.wifiName = in.readString();
        this.level = in.readInt();
        this.intensityNum = in.readInt();
        this.state = in.readInt();
        this.capabilities = in.readString();
        this.free = in.readInt();
        this.conneted = in.readInt();
    }


}

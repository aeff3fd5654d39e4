/*
 * Describes one nearby device by name, note, MAC and IP, with a nullable Long id and two flags,
 * isEdit and isAd. Each flag has two accessor pairs that read and write the same field, isAd/setAd
 * with getIsAd/setIsAd and isEdit/setEdit with getIsEdit/setIsEdit, so either naming gives the
 * same value.
 */
package com.elsanix.partner.entity;

/**
 * 周边设备
 */

public class DeviceBean {

    private String name;
    private String note;
    private String mac;
    private String ip;
    private boolean isAd;
    /**
     * Boxed so it stays null until the seven-argument constructor or setId supplies one; the
     * five-argument constructor leaves it null.
     */
    private Long id;
    /**
     * Starts true; only the no-argument and boolean constructors keep this default, the others
     * take it from their isEdit argument.
     */
    private boolean isEdit = true;

    public DeviceBean() {
    }

    public DeviceBean(Long id, String name, String note, String mac, String ip, boolean isEdit, boolean isAd) {
        this.id = id;
        this.name = name;
        this.note = note;
        this.mac = mac;
        this.ip = ip;
        this.isEdit = isEdit;
        this.isAd = isAd;
    }

    public boolean isAd() {
        return isAd;
    }

    public void setAd(boolean ad) {
        isAd = ad;
    }

    /**
     * Sets only isAd; name, note, mac, ip and id stay null and isEdit stays true.
     */
    public DeviceBean(boolean ad) {
        isAd = ad;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public DeviceBean(String name, String note, String mac, String ip, boolean isEdit) {
        this.name = name;
        this.note = note;
        this.mac = mac;
        this.ip = ip;
        this.isEdit = isEdit;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getIp() {
        return ip;
    }

    public String getMac() {
        return mac;
    }

    public String getName() {
        return name;
    }

    public String getNote() {
        return note;
    }

    public boolean getIsAd() {
        return this.isAd;
    }

    public void setIsAd(boolean isAd) {
        this.isAd = isAd;
    }

    public boolean getIsEdit() {
        return this.isEdit;
    }

    public void setIsEdit(boolean isEdit) {
        this.isEdit = isEdit;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNote(String note) {
        this.note = note;
    }


}

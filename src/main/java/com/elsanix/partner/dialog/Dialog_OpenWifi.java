package com.elsanix.partner.dialog;

import android.content.Context;

import base.PermissionHelper;

/**
 *
 * 开启WIFI弹框
 *
 */
public class Dialog_OpenWifi extends PermissionHelper {

    /**
     * Protected and without arguments, so only subclasses or code in this package can create it.
     */
    protected Dialog_OpenWifi() {
        super((Context) null, (int) 0);
    }
}

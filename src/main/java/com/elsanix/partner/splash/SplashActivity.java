/*
 * Decides at launch whether to show the privacy dialog or go straight to MainActivity, depending
 * on whether the required permissions are held. Consenting calls WishApplication's initUm and
 * moves on, and cancelling exits the whole application. When the screen restarts, the permissions
 * are requested with code 100. The handlers for that code then move on, offer the settings page
 * when a denial can no longer be asked again, or show the empower dialog, which asks once more.
 * navigationToMain finishes this activity, so every path that reaches it ends the splash screen.
 */
package com.elsanix.partner.splash;

import dialogs.PrivacyDialog;
import dialogs.KindlyDialog;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import app.wifi.util.ConfigManager;

import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.elsanix.partner.R;
import com.elsanix.partner.WishApplication;
import com.elsanix.partner.base.AbstractActivity;
import com.elsanix.partner.constants.AppConstants;
import com.elsanix.partner.dialog.Dialog_Empower;
import com.elsanix.partner.main.MainActivity;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;

import util.WifiUtils;

import java.util.List;

import permission.PermissionRequest;
import permission.PermissionUtils;

public class SplashActivity extends AbstractActivity {

	/**
	 * Filled from AppConstants.REQUIRED_PERMISSIONS in onCreate before any use, and reused when
	 * the empower dialog asks again.
	 */
	public String[] permissions;

	/**
	 * The value "asst_tencent" changes both the launch check and the denial handling.
	 */
	public String channel;

	/**
	 * Becomes true once the settings dialog has been shown, so any later denial goes to
	 * MainActivity instead of showing it a second time.
	 */
	public boolean settingDialogShown = false;

	public Handler mainHandler = new Handler(Looper.getMainLooper());

	/**
	 * Kept so that onRestart can skip the permission request while consent is still pending.
	 */
	public PrivacyDialog privacyDialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
        channel = WifiUtils.getChannel();
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        permissions = AppConstants.REQUIRED_PERMISSIONS;

		// On this channel the dialog needs a missing permission and also a non-empty list from
		// WifiUtils.getPermissionsToRequest; the other two branches check hasPermission alone.
		if ("asst_tencent".equals(channel)) {
			if (!PermissionUtils.hasPermission(this, permissions)
					&& WifiUtils.getPermissionsToRequest(this, permissions).length > 0) {
				showWelcomeDialog();
			} else {
				navigationToMain();
			}
		} else if ("asst_xiaomi".equals(channel)) {
			if (!PermissionUtils.hasPermission(this, permissions)) {
				showWelcomeDialog();
			} else {
				navigationToMain();
			}
		} else {
			if (!PermissionUtils.hasPermission(this, permissions)) {
				showWelcomeDialog();
			} else {
				navigationToMain();
			}
		}

	}

	public final void showWelcomeDialog(){
		privacyDialog = new PrivacyDialog(this, new PrivacyDialog.PrivacyListener() {
			@Override
			public void onEnsure() {
				WishApplication.getInstance().initUm();
				navigationToMain();
			}

			@Override
			public void onShow() {
			}

			@Override
			public void onCancel() {
				WishApplication.getInstance().exit();
			}
		});
		privacyDialog.show();
	}

	public void navigationToMain() {
		MainActivity.openBySplash(this);
		// finish takes the splash off the back stack, so pressing back in MainActivity does not
		// come back here.
		finish();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		mainHandler.removeCallbacksAndMessages(null);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		PermissionUtils.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
	}

	public boolean restartHandled = false;

	@Override
	public void onRestart() {
		super.onRestart();
		// While restartHandled is false, every return to this screen requests the permissions
		// again, for example after the settings page; never while the privacy dialog waits for
		// consent.
		if (restartHandled || (privacyDialog != null && privacyDialog.isShowing())) {
			return;
		}
		PermissionRequest permissionRequest = new PermissionRequest(this);
		// Code 100 is the one the @PermissionYes and @PermissionNo handlers below listen for.
		permissionRequest.requestCode = 100;
		permissionRequest.permissions = AppConstants.REQUIRED_PERMISSIONS;
		permissionRequest.request();
	}

	@PermissionYes(100)
	private void getLocationYes(List<String> grantedPermissions) {
		navigationToMain();
		for (String s : grantedPermissions) {
			MobclickAgent.onEvent(this, "allowSLDaccess_Y.btn");
		}
	}

	/** Called when your request was denied. */
	@PermissionNo(100)
	private void getLocationNo(List<String> deniedPermissions) {
		// One event is logged per denied permission. On the tencent channel, each permission name
		// also becomes a preferences key holding the time in milliseconds, and commit writes once
		// per permission.
		for (String s : deniedPermissions) {
			MobclickAgent.onEvent(this, "allowSLDaccess_N.btn");
			if ("asst_tencent".equals(channel)) {
				//将当前时间存到sp里，当做最后一次拒绝时间的记录
				ConfigManager.getInstance(this);
				long currentTimeMillis = System.currentTimeMillis();
				SharedPreferences.Editor editor = ConfigManager.preferences.edit();
				editor.putLong(s, currentTimeMillis);
				editor.commit();
			}
		}

		// The tencent channel never asks again after a denial. Other channels show the settings
		// dialog at most once and then move on.
		if ("asst_tencent".equals(channel)) {
			navigationToMain();
		} else {
			if (!settingDialogShown) {
				//判断如果之前点击了勾选"不再提示"则弹框提示去设置页面授权
				boolean streamDenied = false;
				for (String permission : deniedPermissions) {
					// After a denial, shouldShowRationale being false means the system will no
					// longer prompt, so only the settings page can grant the permission; one such
					// permission is enough.
					if (!PermissionUtils.shouldShowRationale(this, permission)) {
						streamDenied = true;
						break;
					}
				}
				if (streamDenied) {
					settingDialogShown = true;
					showSettingDialog();
				} else {
					// settingDialogShown is not set here. The empower dialog can therefore return
					// through code 100 for as many denials as stay re-askable.
					showEmpowerDialog();
				}
			} else {
				navigationToMain();
			}
		}
	}

	private static final int DEFAULT_FLAG = 0;

	public void showSettingDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this, DEFAULT_FLAG);
		// The dialog cannot be cancelled, so only its two buttons close it.
		builder.setCancelable(false);
        builder.setTitle(R.string.empower_setting_ask);
		builder.setMessage(R.string.empower_setting_tip);
		builder.setPositiveButton(R.string.to_setting,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Intent sIntent = new Intent();
						sIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
						sIntent.setData(Uri.fromParts("package", WishApplication.getInstance().getPackageName(), null));
						// Opens this app's system details page. When the user comes back,
						// onRestart requests the permissions again.
						startActivityForResult(sIntent, 1);
					}
				});
		builder.setNegativeButton(R.string.keep_setting,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						navigationToMain();
					}
				});
		AlertDialog dialog = builder.create();
		dialog.show();
	}

	public void showKinlyDialog() {
		KindlyDialog kindlyDialog = new KindlyDialog(this);
		kindlyDialog.show();
	}

	public void showEmpowerDialog() {
		Dialog_Empower dialogEmpower = new Dialog_Empower(this, new Dialog_Empower.EmpowerListener() {
			@Override
			public void confirm() {
				MobclickAgent.onEvent(SplashActivity.this, "requestsequity_askagainclick.code");
				PermissionRequest permissionRequest = new PermissionRequest(SplashActivity.this);
				permissionRequest.requestCode = 100;
				permissionRequest.permissions = permissions;
				permissionRequest.request();
			}

			@Override
			public void cancel() {
				MobclickAgent.onEvent(SplashActivity.this, "requestsequity_refuseauthorizationclikc.code");
				navigationToMain();
			}

			@Override
			public void onShow() {
				MobclickAgent.onEvent(SplashActivity.this, "requestsequity_pop.code");
			}
		});
		dialogEmpower.show();
	}
}

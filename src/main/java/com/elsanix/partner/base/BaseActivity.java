/*
 * Adds two view animations and a permission flow on top of the layout setup. requestRunPermisssion
 * narrows the requested permissions to those not yet granted and either answers at once or stores
 * the callback. onRequestPermissionsResult then reports either full grant or the denied names
 * under one request code. Unregistering from EventBus on destroy is guarded, so subclasses without
 * the annotation are unaffected.
 */
package com.elsanix.partner.base;

import android.animation.ValueAnimator;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

import butterknife.ButterKnife;

import com.elsanix.partner.utils.eventbus.BindEventBus;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import event.EventBusHelper;
import ui.ToastUtils;

/**
 * Sets the layout, binds the views, registers with EventBus when the class has @BindEventBus, then
 * hands over to initViews.
 */
public abstract class BaseActivity extends AbstractActivity {

    /**
     * Shared request code; onRequestPermissionsResult ignores results that carry any other code.
     */
    public static final int PERMISSION_REQUEST_CODE = 1000;

    /**
     * Holds only the latest pending callback, so a second request made before the first answer
     * replaces it.
     */
    public PermissionCallback permissionCallback;

    public abstract int getLayoutResId();

    public abstract void initViews(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        ButterKnife.bind(this);
        // Checks the runtime class, so the concrete subclass's annotation decides.
        if (getClass().isAnnotationPresent(BindEventBus.class)) {
            EventBus.getDefault().register(this);
        }
        initViews(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded by isRegistered because only annotated classes registered in onCreate.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusHelper.Event event) {
    }

    public void handleBack() {
        finish();
    }

    /**
     * A row slides up a little and fades in.
     */
    public Animation createEnterAnimation() {
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new AlphaAnimation(0f, 1f));
        // Y starts half the view's own height below its place and ends there; for example, a 100
        // px row starts 50 px lower.
        set.addAnimation(new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0f));
        set.setDuration(500);
        return set;
    }

    /**
     * Grows the view's height from 0 to dp.
     */
    public void animateExpand(final View view, int dp) {
        // The end height is converted from dp to pixels. The view's layout params are changed and
        // reapplied on each frame, so the view must already have layout params.
        ValueAnimator animator = ValueAnimator.ofInt(0, ToastUtils.dp2px(dp, this));
        animator.setDuration(500);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ViewGroup.LayoutParams params = view.getLayoutParams();
                params.height = (int) animation.getAnimatedValue();
                view.setLayoutParams(params);
            }
        });
        animator.start();
    }

    /**
     * Calls onGranted at once when every permission is held, otherwise asks for the missing ones
     * and answers from onRequestPermissionsResult.
     */
    public void requestRunPermisssion(String[] permissions, PermissionCallback callback) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // With nothing missing, no system prompt appears and permissionCallback is left unchanged.
        if (missing.isEmpty()) {
            callback.onGranted();
            return;
        }
        permissionCallback = callback;
        // Only the missing permissions are requested, so the answer lists only those.
        requestPermissions(missing.toArray(new String[0]), PERMISSION_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != PERMISSION_REQUEST_CODE || permissionCallback == null) {
            return;
        }
        List<String> denied = new ArrayList<>();
        // Index i of grantResults answers permissions[i].
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        if (denied.isEmpty()) {
            permissionCallback.onGranted();
        } else {
            // onDenied receives only the names refused in this answer.
            permissionCallback.onDenied(denied);
        }
    }

    public interface PermissionCallback {
        void onGranted();

        void onDenied(List<String> deniedPermissions);
    }
}

/*
 * Launches the splash screen as the home screen would, prints the visible texts of the latest
 * dialog, taps its agree button, then builds the activity the splash started and prints that
 * screen's texts. Wi-Fi scan results are set before launch, classOf turns the started intent into
 * a class that Robolectric can build, and texts walks each window's view tree. Output goes to
 * standard output and nothing is asserted.
 */
package com.elsanix.partner;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elsanix.partner.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start: SplashActivity launched as Android's launcher would, the privacy dialog
 * agreed to, then the texts of the screen it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void start() {
        // A device answers an empty scan where Robolectric's Wi-Fi has none at all.
        shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE))
                .setScanResults(new ArrayList<ScanResult>());
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.elsanix.partner", SplashActivity.class.getName());
        // setup() takes the activity through create, start, resume and visible, so a dialog shown
        // during those steps is already recorded when the next line runs.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // If the splash showed no dialog, this is null and the next line throws.
        Dialog privacy = ShadowDialog.getLatestDialog();
        System.out.println("Splash shows: " + texts(privacy.getWindow().getDecorView()));
        privacy.findViewById(R.id.tv_agree).performClick();
        // This is null if agreeing started nothing, and classOf then fails on the missing
        // component.
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The new screen is built from the started intent itself, so it receives the same extras.
        ActivityController<?> screen = Robolectric.buildActivity(classOf(next), next).setup();
        System.out.println(next.getComponent().getShortClassName() + " shows: "
                + texts(screen.get().getWindow().getDecorView()));
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends android.app.Activity> classOf(Intent intent) {
        try {
            return (Class<? extends android.app.Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // Wrapping the checked exception means the test method needs no throws clause.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Walks the tree depth-first, parent before children, and each shown TextView with text
     * (buttons included) adds a new line indented two spaces. A layout holding a visible "A" and a
     * hidden "B" gives "\n  A".
     */
    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            out.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}

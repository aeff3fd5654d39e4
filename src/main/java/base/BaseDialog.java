/*
 * Settings resolve in a fixed order. A non-null DialogConfig from createConfig wins over the
 * Builder, and with neither, Config keeps its defaults: centred, cancelable, cancel on outside
 * touch, wrap-content size and layout id 0. An override of buildConfig replaces this resolution
 * entirely.
 */
package base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.elsanix.partner.R;

/**
 * Base of the app's dialogs. A subclass describes itself by buildConfig() or createConfig(); a
 * plain dialog gets a Builder. On create the layout is set, the window placed and sized, the views
 * bound, then initViews() runs.
 */
public class BaseDialog extends Dialog {

    /**
     * Null when the theme constructor is used; buildConfig then depends on createConfig or on the
     * defaults.
     */
    public Builder<?> builder;

    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public BaseDialog(@NonNull Context context, Builder<?> builder) {
        super(context, R.style.DialogTheme);
        this.builder = builder;
    }

    /**
     * Holds the resolved settings that onCreate applies. buildConfig never sets fullHeight, so
     * only an override of buildConfig can make the window full height.
     */
    public static class Config {
        public int layoutId;
        public boolean cancelable = true;
        public boolean canceledOnTouchOutside = true;
        public int gravity = Gravity.CENTER;
        public boolean fullWidth;
        public boolean fullHeight;
    }

    public static class DialogConfig {
        public int layoutRes;
        public boolean fullWidth;
        public int gravity = Gravity.CENTER;
        public boolean cancelable = true;
        public boolean canceledOnTouchOutside = true;
    }

    /**
     * The Builder has no width or touch-outside option, so on this path those keep Config's
     * defaults: wrap content and cancel on outside touch.
     */
    public static class Builder<T> {
        public boolean cancelable = true;
        public int layoutResId;
        public int gravity = Gravity.CENTER;
    }

    /**
     * By default built from createConfig(), else from the builder.
     */
    public Config buildConfig() {
        Config config = new Config();
        DialogConfig dialogConfig = createConfig();
        if (dialogConfig != null) {
            config.layoutId = dialogConfig.layoutRes;
            config.fullWidth = dialogConfig.fullWidth;
            config.gravity = dialogConfig.gravity;
            config.cancelable = dialogConfig.cancelable;
            config.canceledOnTouchOutside = dialogConfig.canceledOnTouchOutside;
        } else if (builder != null) {
            config.layoutId = builder.layoutResId;
            config.gravity = builder.gravity;
            config.cancelable = builder.cancelable;
        }
        return config;
    }

    public DialogConfig createConfig() {
        return null;
    }

    public void initViews() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Config config = buildConfig();
        setContentView(config.layoutId);
        // setCanceledOnTouchOutside(true) also makes the dialog cancelable, so it goes first.
        setCanceledOnTouchOutside(config.canceledOnTouchOutside);
        setCancelable(config.cancelable);
        getWindow().setGravity(config.gravity);
        // For example, fullWidth true and fullHeight false give a MATCH_PARENT by WRAP_CONTENT
        // window.
        getWindow().setLayout(config.fullWidth ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                config.fullHeight ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT);
        // Binding after setContentView lets ButterKnife find the layout's views, and initViews
        // runs last so it sees the bound fields.
        ButterKnife.bind(this);
        initViews();
    }
}

/*
 * A toggle built from a background view and a knob inside a FrameLayout. setEnable moves the knob
 * left or right and swaps the background drawable. A click only reports the current enabled value
 * to the listener and leaves any state change to the caller. The checkable attribute is read once
 * in init and decides whether the click listener is attached at all.
 */
package com.elsanix.partner.wdiget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elsanix.partner.R;

public class SwitchButton extends LinearLayout {

    @BindView(R.id.switch_bg)
    public View switch_bg;
    @BindView(R.id.switch_bot)
    public View switch_bot;

    public OnSwitchListener switchListener;

    /**
     * Starts false; only setEnable applies the drawables, so until it is called the layout's own
     * look is shown.
     */
    public boolean enabled;
    public boolean checkable;

    public SwitchButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SwitchButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public final void init(Context con, AttributeSet attrs){
        TypedArray ta = con.obtainStyledAttributes(attrs, R.styleable.switch_layout);
        // Defaults to true when the attribute is absent.
        checkable = ta.getBoolean(R.styleable.switch_layout_checkable, true);
        ta.recycle();

        LayoutInflater inflater = LayoutInflater.from(con);
        View view = inflater.inflate(R.layout.view_switch_button, this, true);
        ButterKnife.bind(this, view);
        if (checkable) {
            // With attachToRoot true the inflated view is this SwitchButton, so clicks anywhere on
            // it are caught.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the current value, not its opposite; the switch changes only if the
                    // listener calls setEnable.
                    if (switchListener != null) switchListener.onSwitch(enabled);
                }
            });
        }
    }

    /**
     * Only updates the field; init has already attached the click listener or not, so calling this
     * later neither adds nor removes it.
     */
    public void setCheck(boolean checkable){
        this.checkable = checkable;
    }

    public void setEnable(boolean enable){
        this.enabled = enable;
        // The cast requires switch_bot's parent in the layout to be a FrameLayout, or it throws
        // ClassCastException.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams)switch_bot.getLayoutParams();
        if (this.enabled) {
            lp.gravity = Gravity.RIGHT;
            switch_bg.setBackgroundResource(R.drawable.bg_switch_on);
        } else {
            lp.gravity = Gravity.LEFT;
            switch_bg.setBackgroundResource(R.drawable.bg_switch_off);
        }
        // Setting the params back requests a new layout so that the gravity change takes effect.
        switch_bot.setLayoutParams(lp);
    }

    public void setOnSwitchListener(OnSwitchListener listener) {
        this.switchListener = listener;
    }

    public interface OnSwitchListener {
        void onSwitch(boolean enable);
    }

}

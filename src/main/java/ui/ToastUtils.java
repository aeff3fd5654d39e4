package ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.elsanix.partner.R;

/**
 * Small UI helpers: a toast with a custom layout, plus status bar height, screen height and
 * dp-to-pixel conversion, all read from the context's resources.
 */
public class ToastUtils {

    /**
     * A short toast with the message and, unless iconRes is -1, the icon.
     */
    public static void show(Context context, String message, int iconRes) {
        // With no parent given, the layout's root layout params are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_toast, null);
        ((TextView) view.findViewById(R.id.tv_toast)).setText(message);
        ImageView icon = view.findViewById(R.id.iv_toast);
        if (iconRes == -1) {
            icon.setVisibility(View.GONE);
        } else {
            icon.setImageResource(iconRes);
        }
        // The toast is built on the application context, while the view was inflated with the
        // given context.
        Toast toast = new Toast(context.getApplicationContext());
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // A missing dimen gives identifier 0, so the height falls back to 0.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dp2px(int dp, Context context) {
        // Adding 0.5 rounds to the nearest pixel. At density 2.75, 3 dp is 8.25, plus 0.5 is 8.75,
        // which the cast truncates to 8.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}

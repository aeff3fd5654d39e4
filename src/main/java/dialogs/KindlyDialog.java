/*
 * A centered, full-width dialog built from the dialog_kindly layout through BaseDialog's Config.
 * Its one wired control, tv_confirm, dismisses it, so the layout must contain that id or initViews
 * fails on a null view.
 */
package dialogs;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import com.elsanix.partner.R;

import base.BaseDialog;

/**
 * A plain reminder that its button closes.
 */
public class KindlyDialog extends BaseDialog {

    public KindlyDialog(Activity activity) {
        super(activity, R.style.DialogTheme);
    }

    @Override
    public Config buildConfig() {
        Config config = new Config();
        config.layoutId = R.layout.dialog_kindly;
        config.gravity = Gravity.CENTER;
        config.fullWidth = true;
        return config;
    }

    @Override
    public void initViews() {
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing is the only action here, and nothing is reported back to whoever showed
                // the dialog.
                dismiss();
            }
        });
    }
}

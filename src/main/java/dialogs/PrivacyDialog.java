/*
 * Shows the privacy consent in a centered, full-width dialog and reports the outcome through
 * PrivacyListener. Setting cancelable to false leaves the two buttons as the only way out. show
 * reports onShow once the dialog is displayed. A click first dismisses the dialog, then calls
 * onEnsure for tv_agree or onCancel for any other id. The listener is called without a null check,
 * so it must be set.
 */
package dialogs;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import com.elsanix.partner.R;

import base.BaseDialog;

/**
 * Privacy consent shown at the first start: agree or disagree, nothing else closes it.
 */
public class PrivacyDialog extends BaseDialog implements View.OnClickListener {

    public PrivacyListener listener;

    public PrivacyDialog(Activity activity, PrivacyListener listener) {
        super(activity, R.style.DialogTheme);
        this.listener = listener;
    }

    @Override
    public Config buildConfig() {
        Config config = new Config();
        config.layoutId = R.layout.dialog_privacy;
        config.cancelable = false;
        config.gravity = Gravity.CENTER;
        config.fullWidth = true;
        return config;
    }

    @Override
    public void initViews() {
        findViewById(R.id.tv_agree).setOnClickListener(this);
        findViewById(R.id.tv_disagree).setOnClickListener(this);
    }

    @Override
    public void show() {
        super.show();
        listener.onShow();
    }

    @Override
    public void onClick(View view) {
        dismiss();
        if (view.getId() == R.id.tv_agree) {
            listener.onEnsure();
        } else {
            listener.onCancel();
        }
    }

    public interface PrivacyListener {
        void onEnsure();

        void onShow();

        void onCancel();
    }
}

package dialog;

/**
 * What WifiHelper shows while it connects, and hides when the result is known.
 */
public interface LoadingDialog {
    void show();

    void hide();
}

package binding;

import android.view.View;

import butterknife.internal.Utils;

/**
 * The lookups the _ViewBinding classes use, handed on to ButterKnife's own.
 */
public final class ViewFinder {

    public static View findRequiredView(View source, int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    /**
     * Click listeners are set on its result, so the view is required too.
     */
    public static View findView(View source, int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    public static <T> T castView(View view, int id, String who, Class<T> cls) {
        return Utils.castView(view, id, who, cls);
    }
}

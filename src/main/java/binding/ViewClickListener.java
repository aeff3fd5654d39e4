package binding;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The bindings' click listener: ButterKnife's, which drops a second tap until the first is handled.
 */
public abstract class ViewClickListener extends DebouncingOnClickListener {
}

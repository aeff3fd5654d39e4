/*
 * A RecyclerView item decoration that adds no space around items; its onDraw walks only the
 * children currently attached to the parent.
 */
package com.elsanix.partner.wdiget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecycleViewDivider  extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Overwrites whatever the superclass set, so items get no extra spacing.
        outRect.set(0, 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // Bounds are computed for each child, but nothing is drawn.
        int left = parent.getPaddingLeft();
        // The right edge is the measured width minus the right padding, so the strip stays inside
        // the padded content area.
        int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams)child.getLayoutParams();
            int top = child.getBottom();
            // The strip would run from the child's bottom edge down by its bottom margin; for
            // example, a child ending at y=300 with a 10 px margin gives 300 to 310.
            int bottom = top + layoutParams.bottomMargin;

        }
    }
}

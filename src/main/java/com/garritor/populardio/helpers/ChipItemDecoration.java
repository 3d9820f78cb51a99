/*
 * Insets RecyclerView items by 20dp on each side and draws a tinted horizontal divider under every
 * visible item except the last. The constructor loads the theme's list divider drawable once.
 * onDraw then repositions and tints that same drawable for each gap, and getItemOffsets supplies
 * the matching side padding.
 */
package com.garritor.populardio.helpers;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garritor.populardio.R;
import com.garritor.populardio.utils.ConverterUtil;

public class ChipItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Theme attribute that resolves to the platform's standard list divider drawable.
     */
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};
    private Drawable divider;
    private Context context;

    public ChipItemDecoration(@NonNull Context context) {
        this.context = context;
        final TypedArray styledAttributes = context.obtainStyledAttributes(ATTRS);
        divider = styledAttributes.getDrawable(0);
        // A TypedArray must be recycled after use; the drawable read from it stays usable
        // afterwards.
        styledAttributes.recycle();
    }

    @Override
    public void onDraw(Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The same 20dp inset that getItemOffsets applies, so the divider lines up with the item
        // edges.
        int left = ConverterUtil.convertDpToPixel(20);
        int right = parent.getWidth() - ConverterUtil.convertDpToPixel(20);

        int childCount = parent.getChildCount();
        // Stops one short of the child count, so no divider follows the last visible child; with
        // zero or one child nothing is drawn.
        for (int i = 0; i < childCount - 1; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // Starts the divider just below the child's outer bottom edge, including its margin,
            // and makes it as tall as the drawable's intrinsic height.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + divider.getIntrinsicHeight();

            divider.setBounds(left, top, right, bottom);
            // SRC_IN keeps the drawable's shape and alpha but replaces its colour with
            // dividerColor.
            divider.setColorFilter(context.getResources().getColor(R.color.dividerColor), PorterDuff.Mode.SRC_IN);
            divider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // Only the sides are set, so no extra vertical space is reserved for the divider.
        outRect.left = ConverterUtil.convertDpToPixel(20);
        outRect.right = ConverterUtil.convertDpToPixel(20);
    }
}

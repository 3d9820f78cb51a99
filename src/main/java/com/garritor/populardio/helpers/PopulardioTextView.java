/*
 * A text view that ignores clicks arriving within 900ms of the last accepted one, to stop double
 * taps firing twice.
 */
package com.garritor.populardio.helpers;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class PopulardioTextView extends AppCompatTextView {
    /**
     * Static, so all instances share one timer: a click on one view also blocks clicks on every
     * other view for the interval.
     */
    private static long lastClickTime = 0;

    private final int TEXT_VIEW_DOUBLE_CLICK_INTERVAL = 900;

    public PopulardioTextView(Context context) {
        super(context);
    }

    public PopulardioTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PopulardioTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean performClick() {
        // Example: accepted at 1000, a click at 1500 (gap 500) is dropped and returns false, one
        // at 2000 (gap 1000) passes; the initial 0 lets the first click through.
        if (System.currentTimeMillis() - lastClickTime > TEXT_VIEW_DOUBLE_CLICK_INTERVAL) {
           lastClickTime = System.currentTimeMillis();
            return super.performClick();
        }
        return false;
    }
}

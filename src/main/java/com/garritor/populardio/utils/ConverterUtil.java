package com.garritor.populardio.utils;

import android.content.res.Resources;

public class ConverterUtil {

    /**
     * Converts dp to whole pixels of the device's density.
     */
    public static int convertDpToPixel(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}

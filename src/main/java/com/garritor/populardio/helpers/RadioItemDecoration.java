package com.garritor.populardio.helpers;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * The divider of the radio lists, the same that the genre chips have.
 */
public class RadioItemDecoration extends ChipItemDecoration {

    public RadioItemDecoration(@NonNull Context context) {
        super(context);
    }
}

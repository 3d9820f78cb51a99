/*
 * Assigns one shared click listener to every given Android view in one call.
 */
package com.garritor.populardio.utils;

import android.view.View;

public class Utils {

	public static void setOnClickListenersForViews(
			View.OnClickListener onClickListener, View... views) {
		// A null view element throws NullPointerException; passing no views does nothing.
		for (View view : views) {
			view.setOnClickListener(onClickListener);
		}
	}
}

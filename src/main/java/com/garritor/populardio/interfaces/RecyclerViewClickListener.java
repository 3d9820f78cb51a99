/*
 * Callback that receives a clicked view and the position reported for it.
 */
package com.garritor.populardio.interfaces;

import android.view.View;

public interface RecyclerViewClickListener {
    void onViewClicked(View view, int position);
}

package com.garritor.populardio.interfaces;

import com.garritor.populardio.helpers.RadioStationActions;

/**
 * Events of PlayerFragment that its activity handles.
 */
public interface PlayerFragmentListener {
    void onBottomSheetClose();

    void onStationChangeRequest(RadioStationActions action);
}

package com.garritor.populardio.interfaces;

import com.garritor.populardio.helpers.RadioStationActions;

/**
 * Events of PlayerService that its bound player screen handles.
 */
public interface PlayerServiceListener {
    void onStartStreaming();

    void onStopStreaming();

    /**
     * The notification's next or previous action was pressed.
     */
    void onRadioStationChangeRequest(RadioStationActions stationAction);
}

package com.garritor.populardio.helpers;

/**
 * Station change requests; the value is the step added to the index of the current station.
 */
public enum RadioStationActions {
    NEXT_STATION(1),
    PREVIOUS_STATION(-1),
    CURRENT_STATION(0);

    private final int value;

    RadioStationActions(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}

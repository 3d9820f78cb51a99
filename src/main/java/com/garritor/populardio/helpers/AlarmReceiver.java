package com.garritor.populardio.helpers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.garritor.populardio.services.PlayerService;

/**
 * Receives the sleep timer's alarm: playback stops, and the next play tap restarts the station.
 */
public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        PlayerService.stopRunningStream();
        PreferencesUtil.storeIsStoppedByAlarm(context, true);
    }
}

/*
 * The service is created and started into the foreground first, then bound through LocalBinder by
 * the player screen. The screen drives playback with startRadioStream, pauseRadioStream and
 * resumeRadioStream. ExoPlayer's isPlaying changes and the notification's previous and next
 * buttons are forwarded to the one registered PlayerServiceListener, and events are dropped while
 * none is registered. The PlayerNotificationManager posts the playback notification from the
 * player's state, and each post keeps the service in the foreground. The static runningService
 * lets stopRunningStream reach the player without a binding.
 */
package com.garritor.populardio.services;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.garritor.populardio.R;
import com.garritor.populardio.adapters.PlayerDescriptionAdapter;
import com.garritor.populardio.data.models.RadioResponse;
import com.garritor.populardio.helpers.AppConstants;
import com.garritor.populardio.helpers.RadioStationActions;
import com.garritor.populardio.interfaces.PlayerServiceListener;
import com.google.android.exoplayer2.DefaultControlDispatcher;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerNotificationManager;
import com.google.android.exoplayer2.util.NotificationUtil;

import java.util.Arrays;
import java.util.List;

/**
 * Streams the chosen station with ExoPlayer in the foreground, with a playback notification, and
 * tells the bound player screen when the stream starts and stops playing.
 */
public class PlayerService extends Service {

    /**
     * The running service, for AlarmReceiver, which cannot bind to it.
     */
    private static PlayerService runningService;

    private final IBinder binder = new LocalBinder();
    private SimpleExoPlayer player;
    private PlayerDescriptionAdapter descriptionAdapter;
    private PlayerNotificationManager notificationManager;
    private PlayerServiceListener playerListener;

    public class LocalBinder extends Binder {
        public PlayerService getService() {
            return PlayerService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set here and cleared in onDestroy, so stopRunningStream acts only while an instance
        // exists.
        runningService = this;
        player = new SimpleExoPlayer.Builder(this).build();
        player.addListener(new Player.Listener() {
            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                // Events with no listener are dropped, not queued; a listener registered later has
                // to ask isPlaying for the current state.
                if (playerListener == null) {
                    return;
                }
                if (isPlaying) {
                    playerListener.onStartStreaming();
                } else if (player.getPlaybackState() != Player.STATE_BUFFERING) {
                    // A stall to buffer more of the stream is not a stop.
                    playerListener.onStopStreaming();
                }
            }
        });
        descriptionAdapter = new PlayerDescriptionAdapter(this);
        // The channel has to exist before the notification manager posts on it; low importance
        // keeps the notification silent.
        NotificationUtil.createNotificationChannel(this, AppConstants.CHANNEL_ID, R.string.playback_channel, 0, NotificationUtil.IMPORTANCE_LOW);
        notificationManager = new PlayerNotificationManager(this, AppConstants.CHANNEL_ID, AppConstants.NOTIFICATION_ID, descriptionAdapter,
                new PlayerNotificationManager.NotificationListener() {
                    @Override
                    public void onNotificationPosted(int notificationId, Notification notification, boolean ongoing) {
                        // Each post is passed to startForeground, so the newest playback
                        // notification is the one that keeps the service in the foreground.
                        startForeground(notificationId, notification);
                    }
                }) {
            @Override
            protected List<String> getActions(Player player) {
                // The neighbouring stations are in the app's list, not in the player's, so next
                // and previous are always offered.
                return Arrays.asList(ACTION_PREVIOUS, player.getPlayWhenReady() ? ACTION_PAUSE : ACTION_PLAY, ACTION_NEXT);
            }
        };
        // Previous and next go to the listener instead of the player's own playlist, which holds
        // only the current stream.
        notificationManager.setControlDispatcher(new DefaultControlDispatcher() {
            @Override
            public boolean dispatchPrevious(Player player) {
                return requestStationChange(RadioStationActions.PREVIOUS_STATION);
            }

            @Override
            public boolean dispatchNext(Player player) {
                return requestStationChange(RadioStationActions.NEXT_STATION);
            }
        });
        // The player is attached last, after the action list and the dispatcher are set, so the
        // first notification already uses them.
        notificationManager.setPlayer(player);
    }

    private boolean requestStationChange(RadioStationActions stationAction) {
        if (playerListener != null) {
            playerListener.onRadioStationChangeRequest(stationAction);
        }
        // Returns true even with no listener, so the press counts as handled and simply changes
        // nothing.
        return true;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Started with startForegroundService, so it goes to the foreground at once; the
        // playback notification takes this one's place, under the same id, once a station plays.
        startForeground(AppConstants.NOTIFICATION_ID, new NotificationCompat.Builder(this, AppConstants.CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_play_button)
                .setContentTitle(getString(R.string.app_name))
                .build());
        // START_NOT_STICKY keeps the system from recreating the service with a null intent after
        // killing it.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        runningService = null;
        // The player is detached from the notification manager before it is released, so the
        // manager no longer reads its state.
        notificationManager.setPlayer(null);
        player.release();
        super.onDestroy();
    }

    public void registerPlayerListener(PlayerServiceListener playerListener) {
        this.playerListener = playerListener;
    }

    public void unRegisterPlayerListener() {
        playerListener = null;
    }

    /**
     * The radio must not be null, since its stream URL is read. The station is given to the
     * description adapter first so that the notification shows the new station. setMediaItem then
     * replaces the previous stream, and playback starts once prepared and buffered.
     */
    public void startRadioStream(RadioResponse radio) {
        descriptionAdapter.setCurrentRadio(radio);
        player.setMediaItem(MediaItem.fromUri(radio.getRadioStreamURL()));
        player.prepare();
        player.setPlayWhenReady(true);
    }

    public void pauseRadioStream() {
        // Pausing keeps the prepared stream, so resumeRadioStream continues without preparing it
        // again.
        player.setPlayWhenReady(false);
    }

    public void resumeRadioStream() {
        player.setPlayWhenReady(true);
    }

    public boolean isPlaying() {
        // This is false while buffering or paused, even when playWhenReady is true.
        return player.isPlaying();
    }

    /**
     * Stops the stream of the running service, if one runs.
     */
    public static void stopRunningStream() {
        if (runningService != null) {
            // After stop the player is idle, so resumeRadioStream alone does not play again;
            // startRadioStream has to prepare the stream anew.
            runningService.player.stop();
        }
    }
}

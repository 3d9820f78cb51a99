package com.garritor.populardio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garritor.populardio.activities.MainActivity;
import com.garritor.populardio.helpers.AlarmReceiver;
import com.garritor.populardio.helpers.AppConstants;
import com.garritor.populardio.helpers.PreferencesUtil;
import com.google.android.exoplayer2.Player;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private MainActivity activity;
    private Player player;

    /** Plays the second station of the Radios tab, Pop Parade, as a tap on its row does. */
    @Before
    public void playTheSecondStation() throws Exception {
        Host.startStandIn();
        activity = Host.launch();
        player = Host.player();
        RecyclerView radios = activity.findViewById(R.id.radiosRecyclerView);
        Host.tap(radios.getChildAt(1).findViewById(R.id.itemInfo));
        Host.waitFor(() -> Host.requested("GET /stream/2") == 1);
    }

    private String title() {
        return ((TextView) activity.findViewById(R.id.playingStreamTitle)).getText().toString();
    }

    private int playPauseImage() {
        return shadowOf(((ImageView) activity.findViewById(R.id.playPauseImage)).getDrawable()).getCreatedFromResId();
    }

    private Notification notification() {
        return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(AppConstants.NOTIFICATION_ID);
    }

    private void pressNotificationAction(String title) throws Exception {
        for (Notification.Action action : notification().actions) {
            if (title.contentEquals(action.title)) {
                action.actionIntent.send();
                Host.idle();
                return;
            }
        }
        throw new AssertionError("no notification action " + title);
    }

    @Test
    public void aTappedStationStreamsAndShowsInThePlayerWhosePlayButtonTogglesIt() {
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, activity.bottomSheetBehavior.getState());
        assertEquals("http://localhost:8089/stream/2", player.getCurrentMediaItem().playbackProperties.uri.toString());
        assertEquals("Pop Parade", title());
        assertEquals("Pop Parade", ((TextView) activity.findViewById(R.id.player_mini_song_name)).getText().toString());
        assertEquals("Pop", ((TextView) activity.findViewById(R.id.topButtonPlayer)).getText().toString());
        assertEquals("PO", ((TextView) activity.findViewById(R.id.radio_station_name)).getText().toString());

        // The stand-in's stream is short: once it ends the service reports the stop.
        Host.waitFor(() -> player.getPlaybackState() == Player.STATE_ENDED && !player.getPlayWhenReady());
        assertEquals(R.drawable.ic_play_button, playPauseImage());
        Host.tap(activity.findViewById(R.id.playPauseImage));
        assertTrue(player.getPlayWhenReady());
        assertEquals(R.drawable.ic_pause_button, playPauseImage());
        Host.tap(activity.findViewById(R.id.playPauseImage));
        assertFalse(player.getPlayWhenReady());
        assertEquals(R.drawable.ic_play_button, playPauseImage());
    }

    @Test
    public void playerAndNotificationButtonsChangeTheStation() throws Exception {
        Host.tap(activity.findViewById(R.id.btnNextStation));
        assertEquals("Blue Note Cafe", title());
        Host.waitFor(() -> Host.requested("GET /stream/3") == 1);
        activity.onBackPressed();
        Host.idle();
        Host.tap(activity.findViewById(R.id.previousStation_small));
        assertEquals("Pop Parade", title());
        Host.tap(activity.findViewById(R.id.nextStation_small));
        assertEquals("Blue Note Cafe", title());

        pressNotificationAction("Next");
        assertEquals("Symphony Hall", title());
        Host.waitFor(() -> Host.requested("GET /stream/4") == 1);
        pressNotificationAction("Previous");
        assertEquals("Blue Note Cafe", title());
    }

    @Test
    public void onceTheAppsScreenIsClosedTheNotificationsNextLeavesTheStationPlaying() throws Exception {
        Host.main.pause().stop().destroy();
        pressNotificationAction("Next");
        assertEquals("http://localhost:8089/stream/2", player.getCurrentMediaItem().playbackProperties.uri.toString());
    }

    @Test
    public void theNotificationShowsTheStation() {
        Host.waitFor(() -> notification() != null);
        Notification notification = notification();
        assertEquals(AppConstants.CHANNEL_ID, notification.getChannelId());
        assertEquals("Pop Parade", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Pop", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertNotNull(notification.getLargeIcon());
        assertEquals(notification, shadowOf(Host.service).getLastForegroundNotification());
    }

    @Test
    public void theTimersAlarmStopsPlaybackAndTheNextPlayTapRestartsTheStation() {
        context.sendBroadcast(new Intent(context, AlarmReceiver.class));
        Host.idle();
        assertEquals(Player.STATE_IDLE, player.getPlaybackState());
        assertTrue(PreferencesUtil.isStoppedByAlarm(context));

        Host.tap(activity.findViewById(R.id.playPauseImage));
        Host.waitFor(() -> Host.requested("GET /stream/2") == 2);
        assertFalse(PreferencesUtil.isStoppedByAlarm(context));
        assertEquals("Pop Parade", title());
    }
}

package com.garritor.populardio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.garritor.populardio.activities.TimerActivity;
import com.garritor.populardio.helpers.AlarmReceiver;
import com.garritor.populardio.helpers.PreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class TimerActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private ShadowAlarmManager alarms;

    @Before
    public void standIn() throws Exception {
        Host.startStandIn();
        alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
    }

    private static String countdown(TimerActivity timer) {
        return ((TextView) timer.findViewById(R.id.sleep_timer_active)).getText().toString();
    }

    private static void tick(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void theTimerSchedulesTheAlarmCountsDownResumesAfterReopeningAndTurnsOff() throws Exception {
        ActivityController<TimerActivity> controller = Host.openFromSettings(R.id.sleepTimer);
        TimerActivity timer = controller.get();
        Host.tap(timer.findViewById(R.id.setTimer_btn));
        assertEquals("Select time first!", ShadowToast.getTextOfLatestToast());
        assertTrue(alarms.getScheduledAlarms().isEmpty());

        Host.tap(timer.findViewById(R.id.timer_60min));
        long before = System.currentTimeMillis();
        Host.tap(timer.findViewById(R.id.setTimer_btn));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(AlarmReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        assertTrue(Math.abs(alarm.getTriggerAtMs() - before - 3600000) < 5000);
        assertEquals(View.VISIBLE, timer.findViewById(R.id.turn_off).getVisibility());
        // Host.tap let one second pass after Set.
        assertEquals("59:59", countdown(timer));

        Host.tap(timer.findViewById(R.id.timer_15min));
        assertEquals(timer.getString(R.string.turn_off_first), ShadowToast.getTextOfLatestToast());

        controller.pause().stop();
        timer = Robolectric.buildActivity(TimerActivity.class).setup().get();
        assertEquals(View.VISIBLE, timer.findViewById(R.id.sleep_timer_active).getVisibility());
        assertTrue(countdown(timer).startsWith("59:5"));

        Host.tap(timer.findViewById(R.id.turn_off));
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        assertEquals(View.INVISIBLE, timer.findViewById(R.id.turn_off).getVisibility());
        assertEquals(View.VISIBLE, timer.findViewById(R.id.setTimer_btn).getVisibility());
        assertEquals("00:00", countdown(timer));

        // A click that is no touch, as from a keyboard, selects too.
        timer.findViewById(R.id.timer_30min).performClick();
        Host.tap(timer.findViewById(R.id.setTimer_btn));
        assertEquals("29:59", countdown(timer));
    }

    @Test
    public void theCountdownShowsHoursOnlyWhenThereAreAnyAndResumesFromTheStoredEndTime() {
        PreferencesUtil.storeAlarmRunState(context, true);
        PreferencesUtil.storeAlarmEndTime(context, System.currentTimeMillis() + 3600000 + 500);
        TimerActivity timer = Robolectric.buildActivity(TimerActivity.class).setup().get();
        assertEquals("1:00:00", countdown(timer));
        tick(1000);
        assertEquals("59:59", countdown(timer));

        PreferencesUtil.storeAlarmEndTime(context, System.currentTimeMillis() + 360000 + 500);
        timer = Robolectric.buildActivity(TimerActivity.class).setup().get();
        assertEquals("06:00", countdown(timer));

        // An end that has passed leaves the timer stopped.
        PreferencesUtil.storeAlarmEndTime(context, System.currentTimeMillis() - 1000);
        timer = Robolectric.buildActivity(TimerActivity.class).setup().get();
        assertEquals("00:00", countdown(timer));
        assertEquals(View.INVISIBLE, timer.findViewById(R.id.turn_off).getVisibility());
        assertEquals(View.VISIBLE, timer.findViewById(R.id.setTimer_btn).getVisibility());
    }
}

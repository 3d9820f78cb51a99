/*
 * Lets the user pick one of four sleep-timer lengths, schedules an AlarmManager broadcast to
 * AlarmReceiver for the end time and shows a live countdown until then. duration holds the
 * remaining milliseconds and is shared by selection, countdown and display, while timeIsRunning
 * blocks new selections and decides which buttons show. Picking an option sets duration, the set
 * button schedules the alarm and starts a CountDownTimer, and turn off cancels both. onStop saves
 * the state to preferences and stops only the on-screen countdown. onStart restores that state,
 * recomputing what is left from the saved end time.
 */
package com.garritor.populardio.activities;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;

import com.garritor.populardio.R;
import com.garritor.populardio.databinding.ActivityTimerBinding;
import com.garritor.populardio.helpers.AlarmReceiver;
import com.garritor.populardio.helpers.PreferencesUtil;
import com.garritor.populardio.utils.Utils;

import java.util.Locale;

public class TimerActivity extends AppCompatActivity implements View.OnClickListener {
    private ActivityTimerBinding binding;
    /**
     * True from startTimer until timeFinish or stopTimer; while it is true, taps on the options
     * are refused.
     */
    private boolean timeIsRunning;
    /**
     * Remaining time in milliseconds, first set from the chosen option and then overwritten on
     * every tick; 0 means nothing is selected, and the set button rejects that.
     */
    private long duration;
    /**
     * Wall-clock time in milliseconds at which the countdown ends, saved in onStop so that onStart
     * can work out how much time is left.
     */
    private long timerEnd;
    private CountDownTimer mCountDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_timer);
        initData();
    }

    private void initData() {
        Utils.setOnClickListenersForViews(this, binding.timer15min, binding.timer30min, binding.timer45min,
                binding.timer60min, binding.backButton, binding.setTimerBtn, binding.turnOff);
    }

    /**
     * Marks an option as chosen by raising it and making its label bold, then converts the minutes
     * to milliseconds; a tag of 15 gives 15 * 60000 = 900000 ms. setElevation needs API 21, hence
     * the version check.
     */
    private void selectTimer(View timerItem, TextView timerControl, long time) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            timerItem.setElevation(20);
        }
        timerControl.setTypeface(ResourcesCompat.getFont(getApplicationContext(), R.font.proxima_nova_bold));
        duration = time * 60000;
    }

    private void unSelectAll() {
        unSelectTimer(binding.timer15min, binding.timer15Txt);
        unSelectTimer(binding.timer30min, binding.timer30Txt);
        unSelectTimer(binding.timer45min, binding.timer45Txt);
        unSelectTimer(binding.timer60min, binding.timer60Txt);
    }

    private void unSelectTimer(View timerItem, TextView timerControl) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            timerItem.setElevation(0);
        }
        timerControl.setTypeface(ResourcesCompat.getFont(getApplicationContext(), R.font.proxima_nova_reg));
    }

    /**
     * This function takes care for timer visuals. Binds the timer pressed with the relative duration, but turn off other timers
     */
    private void selectedItems(View v) {
        if (timeIsRunning) { //if the time is active, wait until the time finish or turn off by user and after select again

            Toast.makeText(getApplicationContext(), getResources().getString(R.string.turn_off_first),
                    Toast.LENGTH_SHORT).show();
        } else { //if the time is not active select the item that was pressed
            View timerItem = null;
            TextView timerControl = null;
            // The clicked item is the view passed to onClick. Each item's tag must hold a whole
            // number of minutes for parseLong.
            if (v == binding.timer15min) {
                timerItem = binding.timer15min;
                timerControl = binding.timer15Txt;
                unSelectAll();
            } else if (v == binding.timer30min) {
                timerItem = binding.timer30min;
                timerControl = binding.timer30Txt;
                unSelectAll();
            } else if (v == binding.timer45min) {
                timerItem = binding.timer45min;
                timerControl = binding.timer45Txt;
                unSelectAll();
            } else if (v == binding.timer60min) {
                timerItem = binding.timer60min;
                timerControl = binding.timer60Txt;
                unSelectAll();
            }
            // unSelectAll runs before this, so only the tapped option stays highlighted, and
            // duration is replaced, not added to.
            selectTimer(timerItem, timerControl, Long.parseLong(timerItem.getTag().toString()));
        }
    }

    /**
     * timerEnd is computed from the same duration that onClick used for the alarm, so the
     * on-screen end and the broadcast line up. Ticks arrive about once a second, and each one
     * rewrites duration, so the value that onStop saves stays current.
     */
    private void startTimer() {
        timerEnd = System.currentTimeMillis() + duration;
        mCountDownTimer = new CountDownTimer(duration, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                duration = millisUntilFinished;
                updateCountDownText();
            }

            @Override
            public void onFinish() {
                timeFinish();
            }
        }.start();
        timeIsRunning = true;
        updateWatchInterface();
    }

    /**
     * Runs when the countdown reaches zero. It clears the selection and shows 00:00 but leaves the
     * alarm alone, since the alarm fires on its own schedule.
     */
    private void timeFinish() {
        unSelectAll();
        timeIsRunning = false;
        duration = 0;
        updateWatchInterface();
        updateCountDownText();
    }

    /**
     * timeOut is an absolute wall-clock time in milliseconds, as the RTC type requires. RTC does
     * not wake the device, so if the device is asleep the broadcast comes when it next wakes.
     */
    private void setAlarm(long timeOut) {
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(this, AlarmReceiver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0,
                intent, 0);
        alarmManager.set(AlarmManager.RTC, timeOut, pendingIntent);
    }

    /**
     * Builds a PendingIntent with the same target and request code as setAlarm, because
     * AlarmManager.cancel matches alarms by an equal intent.
     */
    private void cancelAlarm() {
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(this, AlarmReceiver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0,
                intent, 0);
        alarmManager.cancel(pendingIntent);
    }

    /**
     * Running shows the turn-off button and the countdown and hides the set button; stopped does
     * the reverse. INVISIBLE keeps each hidden view's space in the layout.
     */
    private void updateWatchInterface() {
        binding.turnOff.setVisibility(timeIsRunning ? View.VISIBLE : View.INVISIBLE);
        binding.sleepTimerActive.setVisibility(timeIsRunning ? View.VISIBLE : View.INVISIBLE);
        binding.setTimerBtn.setVisibility(timeIsRunning ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Splits duration into whole hours, minutes and seconds, dropping any fraction of a second.
     * For 3725000 ms, 3725 s gives 1 hour, 125 / 60 = 2 minutes and 5 seconds, shown as 1:02:05;
     * 900000 ms has no hours and shows 15:00.
     */
    private void updateCountDownText() {
        int hours = (int) (duration / 1000) / 3600;
        int minutes = (int) ((duration / 1000) % 3600) / 60;
        int seconds = (int) (duration / 1000) % 60;

        String timeLeftFormatted;
        if (hours > 0) {
            timeLeftFormatted = String.format(Locale.getDefault(),
                    "%d:%02d:%02d", hours, minutes, seconds);
        } else {
            timeLeftFormatted = String.format(Locale.getDefault(),
                    "%02d:%02d", minutes, seconds);
        }

        binding.sleepTimerActive.setText(timeLeftFormatted);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Cancels the countdown, zeroes all timer state and redraws the screen; onClick cancels the
     * alarm separately.
     */
    private void stopTimer() {
        unSelectAll();
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        timeIsRunning = false;
        duration = 0;
        timerEnd = 0;
        updateCountDownText();
        updateWatchInterface();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.timer_15min:
            case R.id.timer_30min:
            case R.id.timer_45min:
            case R.id.timer_60min:
                selectedItems(v);
                break;
            case R.id.back_button:
                onBackPressed();
                break;
            case R.id.setTimer_btn:
                if (duration == 0) {
                    Toast.makeText(this, "Select time first!", Toast.LENGTH_SHORT).show();
                } else {
                    // Both the alarm time and startTimer use the current duration, so they agree
                    // on when the timer ends.
                    setAlarm(System.currentTimeMillis() + duration);
                    startTimer();
                }
                break;
            case R.id.turn_off:
                stopTimer();
                cancelAlarm();
                break;
        }
    }

    /**
     * Saves the state before cancelling the on-screen countdown. The alarm stays scheduled, so the
     * timer keeps running in real time while this screen is not visible.
     */
    @Override
    protected void onStop() {
        super.onStop();
        PreferencesUtil.storeAlarmTime(this.getApplicationContext(), duration);
        PreferencesUtil.storeAlarmEndTime(this.getApplicationContext(), timerEnd);
        PreferencesUtil.storeAlarmRunState(this.getApplicationContext(), timeIsRunning);
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        duration = PreferencesUtil.getAlarmTime(this.getApplicationContext());
        timeIsRunning = PreferencesUtil.getAlarmRunState(this.getApplicationContext());
        updateCountDownText();
        updateWatchInterface();

        if (timeIsRunning) {
            timerEnd = PreferencesUtil.getAlarmEndTime(this.getApplicationContext());
            // With a saved end of 1000000 and a current time of 940000, 60000 ms are left and the
            // countdown restarts. If the end has already passed, the negative result is clamped to
            // 0 and the timer is shown as stopped.
            duration = timerEnd - System.currentTimeMillis();
            if (duration < 0) {
                duration = 0;
                timeIsRunning = false;
                updateCountDownText();
                updateWatchInterface();
            } else {
                startTimer();
            }
        }

    }
}

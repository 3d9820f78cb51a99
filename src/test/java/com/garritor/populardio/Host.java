package com.garritor.populardio;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garritor.populardio.activities.MainActivity;
import com.garritor.populardio.helpers.PopulardioTextView;
import com.garritor.populardio.services.PlayerService;
import com.google.android.exoplayer2.Player;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * What Android and the user do for the app in Robolectric: runs the radio API stand-in, creates
 * PlayerService and hands its binder to bindService, launches MainActivity, taps views and lets
 * the main thread run.
 */
public class Host {
    /** The stand-in's request lines, as it prints them. */
    public static final List<String> requests = new CopyOnWriteArrayList<>();
    private static Process standIn;
    public static PlayerService service;
    public static ActivityController<MainActivity> main;

    public static void startStandIn() throws IOException {
        if (standIn != null && standIn.isAlive()) {
            return;
        }
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        standIn = new ProcessBuilder(java, "stubs/RadioApiStub.java", "8089").redirectErrorStream(true).start();
        Runtime.getRuntime().addShutdownHook(new Thread(standIn::destroy));
        BufferedReader output = new BufferedReader(new InputStreamReader(standIn.getInputStream()));
        String first = output.readLine();
        assertTrue("the stand-in did not start: " + first, first != null && first.startsWith("listening"));
        Thread reader = new Thread(() -> output.lines().forEach(requests::add));
        reader.setDaemon(true);
        reader.start();
    }

    /** How many requests the stand-in received with each of these parts. */
    public static long requested(String... parts) {
        return requests.stream().filter(r -> Arrays.stream(parts).allMatch(r::contains)).count();
    }

    public static void stopStandIn() throws InterruptedException {
        standIn.destroy();
        standIn.waitFor();
    }

    public static MainActivity launch() {
        requests.clear();
        Application application = RuntimeEnvironment.getApplication();
        service = Robolectric.buildService(PlayerService.class).create().startCommand(0, 1).get();
        shadowOf(application).setComponentNameAndServiceForBindService(
                new ComponentName(application, PlayerService.class), service.onBind(null));
        // As on Android, unbinding does not call onServiceDisconnected.
        shadowOf(application).setUnbindServiceCallsOnServiceDisconnected(false);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = main.get();
        RecyclerView radios = activity.findViewById(R.id.radiosRecyclerView);
        waitFor(() -> radios.getAdapter().getItemCount() > 0);
        return activity;
    }

    /** Opens a screen as the user does, from its row on the Settings tab. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> ActivityController<T> openFromSettings(int row) throws ClassNotFoundException {
        MainActivity activity = launch();
        tap(activity.findViewById(R.id.settings));
        tap(activity.findViewById(row));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /** The service's ExoPlayer, to see what the app's controls did to it. */
    public static Player player() throws ReflectiveOperationException {
        Field field = PlayerService.class.getDeclaredField("player");
        field.setAccessible(true);
        return (Player) field.get(service);
    }

    /** Lets the main thread run until the condition holds, for at most ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            sleep(20);
            idle();
        }
        idle();
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs what is due on the main thread, frames included. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** A finger's tap on the middle of the view, through the window as a touch arrives. */
    public static void tap(View view) {
        if (view instanceof PopulardioTextView) {
            // These views ignore a click that comes within 900 ms of the last one, on any of them.
            sleep(1000);
        }
        int[] location = new int[2];
        view.getLocationInWindow(location);
        float x = location[0] + view.getWidth() / 2f;
        float y = location[1] + view.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}

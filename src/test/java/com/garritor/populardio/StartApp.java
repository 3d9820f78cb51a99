package com.garritor.populardio;

import androidx.recyclerview.widget.RecyclerView;

import com.garritor.populardio.activities.MainActivity;
import com.garritor.populardio.adapters.RadioRecyclerViewAdapter;
import com.garritor.populardio.data.models.RadioResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app with Robolectric as its host, against the radio API stand-in already running on
 * this machine (see the README), and prints what the Radios tab lists. Not a test: run it with
 * mvn test -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        MainActivity activity = Host.launch();
        RecyclerView radios = activity.findViewById(R.id.radiosRecyclerView);
        RadioRecyclerViewAdapter adapter = (RadioRecyclerViewAdapter) radios.getAdapter();
        System.out.println("The Radios tab lists " + adapter.getItemCount() + " stations:");
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RadioResponse radio = adapter.getRadio(i);
            System.out.println("  " + radio.getRadioName() + " (" + radio.getRadioGenre() + ")");
        }
    }
}

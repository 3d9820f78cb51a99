/*
 * Opens the Genres tab, taps the Jazz chip and backs out again. It checks that chips and stations
 * each load with one request and that the list holds only Jazz stations. It also checks that
 * returning to the chips sends no new request.
 */
package com.garritor.populardio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garritor.populardio.activities.MainActivity;
import com.garritor.populardio.adapters.RadioRecyclerViewAdapter;
import com.garritor.populardio.fragments.GenresFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GenresFragmentTest {

    @Test
    public void aChipListsItsGenresStationsAndBackReturnsToTheChips() throws Exception {
        Host.startStandIn();
        MainActivity activity = Host.launch();
        Host.tap(activity.findViewById(R.id.all_genres));
        RecyclerView chips = activity.findViewById(R.id.chipsRecyclerView);
        // Loading is asynchronous, so the test waits until all six chips from the local API are
        // in.
        Host.waitFor(() -> chips.getAdapter().getItemCount() == 6);
        assertEquals(1, Host.requested("rq=genres"));
        // The third chip is expected to be Jazz.
        TextView jazz = (TextView) chips.getChildAt(2);
        assertEquals("Jazz", jazz.getText().toString());

        Host.tap(jazz);
        RecyclerView radios = activity.findViewById(R.id.radiosRecyclerView);
        Host.waitFor(() -> radios.getAdapter().getItemCount() == 7);
        // The key is numbered over the selected genres, so the only one is genre[0].
        assertEquals(1, Host.requested("rq=genre&", "genre%5B0%5D=Jazz"));
        // Only one request carries a genre key at all, so no second filtered request was made.
        assertEquals(1, Host.requested("genre%5B"));
        RadioRecyclerViewAdapter adapter = (RadioRecyclerViewAdapter) radios.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            assertEquals("Jazz", adapter.getRadio(i).getRadioGenre());
        }
        assertEquals(View.GONE, chips.getVisibility());

        // Back hides and empties the station list while the Genres fragment stays in place.
        activity.onBackPressed();
        Host.idle();
        assertEquals(View.VISIBLE, chips.getVisibility());
        assertEquals(View.GONE, radios.getVisibility());
        assertEquals(0, radios.getAdapter().getItemCount());
        // Still one genre request: going back to the chips does not fetch again.
        assertEquals(1, Host.requested("genre%5B"));
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof GenresFragment);
    }
}

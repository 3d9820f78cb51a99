/*
 * Checks MainActivity's start state, the order in which back closes things, wrapping of next and
 * previous, and the message shown when there is no list to step through. Before each test the
 * local radio API is started, and Host.launch builds a fresh service and activity and waits until
 * the radios list has rows.
 */
package com.garritor.populardio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garritor.populardio.activities.MainActivity;
import com.garritor.populardio.fragments.GenresFragment;
import com.garritor.populardio.fragments.RadiosFragment;
import com.garritor.populardio.helpers.RadioStationActions;
import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void launch() throws Exception {
        Host.startStandIn();
        activity = Host.launch();
    }

    @Test
    public void startShowsTheRadiosTabWithTheSheetHiddenAndAnAdLoading() {
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof RadiosFragment);
        assertEquals(R.id.all_radios, ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).getSelectedItemId());
        // The sheet's behavior is read directly from the activity's field.
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, activity.bottomSheetBehavior.getState());
        // The banner ad starts loading as the activity starts.
        assertTrue(((AdView) activity.findViewById(R.id.adView)).isLoading());
    }

    @Test
    public void backClosesTheGenreListThenThePlayerThenTheTabThenTheApp() {
        Host.tap(activity.findViewById(R.id.all_genres));
        RecyclerView chips = activity.findViewById(R.id.chipsRecyclerView);
        Host.waitFor(() -> chips.getChildCount() > 0);
        // Tapping the first chip opens that genre's station list.
        Host.tap(chips.getChildAt(0));
        GenresFragment genres = (GenresFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        RecyclerView genreRadios = activity.findViewById(R.id.radiosRecyclerView);
        Host.waitFor(() -> genreRadios.getChildCount() > 0);
        // Tapping a station's info area opens the player sheet fully expanded.
        Host.tap(genreRadios.getChildAt(0).findViewById(R.id.itemInfo));
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, activity.bottomSheetBehavior.getState());

        // The first back closes only the genre list; the sheet stays expanded.
        activity.onBackPressed();
        assertFalse(genres.isRadioListVisible());
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, activity.bottomSheetBehavior.getState());
        activity.onBackPressed();
        // The main thread is run so the sheet can settle in its collapsed state.
        Host.idle();
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, activity.bottomSheetBehavior.getState());
        activity.onBackPressed();
        Host.idle();
        // The third back leaves the Genres tab for the Radios tab.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof RadiosFragment);
        assertEquals(R.id.all_radios, ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).getSelectedItemId());
        activity.onBackPressed();
        // With nothing left to close, the fourth back finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void nextAndPreviousWrapAroundTheList() {
        TextView title = activity.findViewById(R.id.playingStreamTitle);
        // Index 19 is the last station. Next goes from 19 to 0, which is Rock Highway, and
        // previous from 0 goes back to 19, which is Bubblegum FM. A step of 0 stays on Bubblegum
        // FM.
        activity.openBottomSheet(19);
        Host.idle();
        activity.onStationChangeRequest(RadioStationActions.NEXT_STATION);
        assertEquals("Rock Highway", title.getText().toString());
        activity.onStationChangeRequest(RadioStationActions.PREVIOUS_STATION);
        assertEquals("Bubblegum FM", title.getText().toString());
        activity.onStationChangeRequest(RadioStationActions.CURRENT_STATION);
        assertEquals("Bubblegum FM", title.getText().toString());
    }

    @Test
    public void nextWithNoListSaysSo() {
        activity.openBottomSheet(0);
        Host.idle();
        // With the list emptied after the player opens, there is no neighbouring station to move
        // to.
        activity.setRadioList(new ArrayList<>());
        Host.tap(activity.findViewById(R.id.btnNextStation));
        // The button reports that there is no station to move to as a toast instead of changing
        // the station.
        assertEquals(activity.getString(R.string.no_previous_next_radios), ShadowToast.getTextOfLatestToast());
    }
}

package com.garritor.populardio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garritor.populardio.activities.MainActivity;
import com.garritor.populardio.adapters.RadioRecyclerViewAdapter;
import com.garritor.populardio.data.models.RadioResponse;
import com.garritor.populardio.data.remote.ApiFunctions;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RadiosFragmentTest {
    private MainActivity activity;
    private RecyclerView radios;

    @Before
    public void launch() throws Exception {
        Host.startStandIn();
        activity = Host.launch();
        radios = activity.findViewById(R.id.radiosRecyclerView);
    }

    private static List<String> names(RecyclerView list) {
        RadioRecyclerViewAdapter adapter = (RadioRecyclerViewAdapter) list.getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            names.add(adapter.getRadio(i).getRadioName());
        }
        return names;
    }

    @Test
    public void scrollingToTheEndAppendsTheNextPageOnce() {
        assertEquals(20, radios.getAdapter().getItemCount());
        ViewGroup firstRow = radios.getChildAt(0).findViewById(R.id.itemInfo);
        assertEquals("Rock Highway", ((TextView) firstRow.getChildAt(0)).getText().toString());
        assertEquals("Rock", ((TextView) firstRow.getChildAt(1)).getText().toString());
        radios.scrollBy(0, 100000);
        // Scrolling again while page 2 loads must not ask for it again.
        radios.scrollBy(0, -100);
        radios.scrollBy(0, 100);
        Host.waitFor(() -> radios.getAdapter().getItemCount() == 40);
        assertEquals("Rock Highway", names(radios).get(0));
        assertEquals("Bebop Corner", names(radios).get(20));
        assertEquals(1, Host.requested("rq=home", "page=2"));
        assertEquals(40, activity.radioList.size());
    }

    @Test
    public void searchListsMatchesAndClearAndBackRestoreThePagedList() {
        Host.tap(activity.findViewById(R.id.menu_item));
        View searchLayout = activity.findViewById(R.id.search_layout);
        assertEquals(View.VISIBLE, searchLayout.getVisibility());
        EditText searchText = activity.findViewById(R.id.search_text);
        RecyclerView results = activity.findViewById(R.id.searchResultRecyclerView);
        searchText.setText("rock");
        Host.waitFor(() -> results.getAdapter().getItemCount() == 3);
        assertEquals(1, Host.requested("rq=search", "search=rock"));
        assertEquals(List.of("Rock Highway", "Stone Circle Rock", "Rock Harbor"), names(results));
        assertEquals(View.GONE, radios.getVisibility());

        Host.tap(activity.findViewById(R.id.clearSearchText));
        assertEquals("", searchText.getText().toString());
        assertEquals(View.VISIBLE, radios.getVisibility());
        assertEquals(View.GONE, results.getVisibility());
        assertEquals(20, radios.getAdapter().getItemCount());
        // Once the empty search answers with every station, the player still steps through the
        // paged rows.
        Host.waitFor(() -> results.getAdapter().getItemCount() == 45);
        assertEquals(20, activity.radioList.size());

        searchText.setText("pop");
        Host.waitFor(() -> results.getAdapter().getItemCount() == 2);
        Host.tap(activity.findViewById(R.id.backIcon));
        assertEquals(View.GONE, searchLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.toolbar).getVisibility());
        assertEquals(View.VISIBLE, radios.getVisibility());
    }

    @Test
    public void withTheServerGoneSearchFiltersTheLastResultsIgnoringCaseAndClearingItBringsBackThePagedRows() throws Exception {
        Host.tap(activity.findViewById(R.id.menu_item));
        EditText searchText = activity.findViewById(R.id.search_text);
        RecyclerView results = activity.findViewById(R.id.searchResultRecyclerView);
        searchText.setText("rock");
        Host.waitFor(() -> results.getAdapter().getItemCount() == 3);
        Host.stopStandIn();
        searchText.setText("ROCK HA");
        Host.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(activity.getString(R.string.error_while_searching_radios)));
        assertEquals(List.of("Rock Harbor"), names(results));

        Host.tap(activity.findViewById(R.id.clearSearchText));
        Host.tap(radios.getChildAt(1).findViewById(R.id.itemInfo));
        assertEquals("Pop Parade", ((TextView) activity.findViewById(R.id.playingStreamTitle)).getText().toString());
    }

    @Test
    public void aFailedPageRequestShowsTheErrorToastAndTheNextScrollAsksForThePageAgain() throws Exception {
        Host.stopStandIn();
        radios.scrollBy(0, 100000);
        Host.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(activity.getString(R.string.error_getting_radios)));
        assertEquals(20, radios.getAdapter().getItemCount());

        Host.startStandIn();
        radios.scrollBy(0, -100);
        radios.scrollBy(0, 100);
        Host.waitFor(() -> radios.getAdapter().getItemCount() == 40);
        assertEquals("Bebop Corner", names(radios).get(20));
    }

    @Test
    public void comingBackToTheTabListsTheFirstPageAgainAndPagesOn() {
        radios.scrollBy(0, 100000);
        Host.waitFor(() -> radios.getAdapter().getItemCount() == 40);
        Host.tap(activity.findViewById(R.id.favorites));
        Host.tap(activity.findViewById(R.id.all_radios));
        RecyclerView shown = activity.findViewById(R.id.radiosRecyclerView);
        Host.waitFor(() -> shown.getAdapter().getItemCount() > 0);
        assertEquals("Rock Highway", names(shown).get(0));
        shown.scrollBy(0, 100000);
        Host.waitFor(() -> shown.getAdapter().getItemCount() == 40);
    }

    @Test
    public void aNonSuccessAnswerHandsOnTheServersErrorText() {
        List<Object> answer = new ArrayList<>();
        ApiFunctions api = new ApiFunctions();
        api.setOnApiPaginationRadiosListener((success, radioList, error) -> {
            answer.add(success);
            answer.add(radioList);
            answer.add(error);
        });
        api.getPaginationRadios(RuntimeEnvironment.getApplication(), "0");
        Host.waitFor(() -> !answer.isEmpty());
        assertFalse((Boolean) answer.get(0));
        assertNull(answer.get(1));
        assertEquals("page must be a number from 1", answer.get(2));
    }
}

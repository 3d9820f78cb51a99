/*
 * Checks favorites through the heart on a list row, the heart in the player and PreferencesUtil's
 * storage. Each test starts the local radio API process before it runs, and Host.launch creates a
 * fresh service and MainActivity. Favorites are read back through PreferencesUtil with the test
 * application's context, so the assertions see what the app stored.
 */
package com.garritor.populardio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.garritor.populardio.activities.MainActivity;
import com.garritor.populardio.data.models.RadioResponse;
import com.garritor.populardio.helpers.PreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void standIn() throws Exception {
        Host.startStandIn();
    }

    /**
     * Comparing names gives readable failures and does not depend on how RadioResponse compares.
     */
    private static List<String> favoriteNames(Context context) {
        List<String> names = new ArrayList<>();
        for (RadioResponse radio : PreferencesUtil.getFavoriteRadios(context)) {
            names.add(radio.getRadioName());
        }
        return names;
    }

    private static int imageOf(View view) {
        // getCreatedFromResId reports which drawable resource the image was loaded from, which
        // tells the filled heart from the empty one.
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void aRowsHeartStoresTheStationForTheFavoritesTabUntilItIsRemovedThere() {
        // According to the assertion below, the first row of the radios list is Rock Highway.
        MainActivity activity = Host.launch();
        RecyclerView radios = activity.findViewById(R.id.radiosRecyclerView);
        View heart = radios.getChildAt(0).findViewById(R.id.favoriteIcon);
        Host.tap(heart);
        assertEquals(List.of("Rock Highway"), favoriteNames(context));
        // The icon is looked up again so the check reads the row as it shows after the tap.
        assertEquals(R.drawable.ic_favorite, imageOf(radios.getChildAt(0).findViewById(R.id.favoriteIcon)));

        // After a restart, too.
        activity = Host.launch();
        // The second launch builds a new activity over the same preferences, so the Favorites tab
        // shows what was stored before.
        Host.tap(activity.findViewById(R.id.favorites));
        RecyclerView favorites = activity.findViewById(R.id.favoriteRadios_rv);
        assertEquals(1, favorites.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.noFavoriteRadios).getVisibility());
        assertEquals(R.drawable.ic_favorite, imageOf(favorites.getChildAt(0).findViewById(R.id.favoriteIcon)));

        // Unfavoriting on the Favorites tab removes the row at once and brings back the empty-list
        // message.
        Host.tap(favorites.getChildAt(0).findViewById(R.id.favoriteIcon));
        assertEquals(0, favorites.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.noFavoriteRadios).getVisibility());
        assertTrue(favoriteNames(context).isEmpty());
    }

    @Test
    public void thePlayersHeartTogglesThePlayingStation() {
        MainActivity activity = Host.launch();
        RecyclerView radios = activity.findViewById(R.id.radiosRecyclerView);
        // Tapping the second row's info area opens the player on Pop Parade.
        Host.tap(radios.getChildAt(1).findViewById(R.id.itemInfo));
        View heart = activity.findViewById(R.id.img_fav_station);
        Host.tap(heart);
        assertEquals(List.of("Pop Parade"), favoriteNames(context));
        assertEquals(R.drawable.ic_favorite, imageOf(heart));
        // A second tap on the same heart removes the station and shows the empty heart again.
        Host.tap(heart);
        assertTrue(favoriteNames(context).isEmpty());
        assertEquals(R.drawable.ic_favorite_off, imageOf(heart));
    }

    @Test
    public void storageReadsNothingAndAStoredNullAsNoFavorites() {
        assertTrue(PreferencesUtil.getFavoriteRadios(context).isEmpty());
        RadioResponse radio = new RadioResponse();
        radio.setRadioId(7);
        radio.setRadioName("Granite FM");
        PreferencesUtil.storeFavoriteRadios(context, new ArrayList<>(List.of(radio)));
        assertEquals(List.of("Granite FM"), favoriteNames(context));
        assertEquals(radio, PreferencesUtil.getFavoriteRadios(context).get(0));
        PreferencesUtil.storeFavoriteRadios(context, null);
        assertTrue(PreferencesUtil.getFavoriteRadios(context).isEmpty());
        PreferencesUtil.storeFavoriteRadios(context, new ArrayList<>(List.of(radio)));
        PreferencesUtil.clearFavoriteRadios(context);
        assertTrue(PreferencesUtil.getFavoriteRadios(context).isEmpty());
    }
}

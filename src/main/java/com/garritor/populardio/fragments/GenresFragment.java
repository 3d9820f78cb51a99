/*
 * Loads genres from the API as chips and, once a chip is tapped, shows the radios of every
 * selected genre, with per-radio favorite toggling and bottom-sheet opening. initData wires both
 * lists, registers this fragment for genre and radio callbacks and requests the genres, which
 * onApiGenresResponse turns into genreList. A chip tap sets selectedItem and calls
 * updateSelectedGenres, which swaps the visible list, flips that chip's selection and rebuilds the
 * query in updateRadiosList; onApiRadiosResponse then shows the radios and gives them to
 * MainActivity. favoriteRadios starts from preferences, is written back on each toggle and is
 * reloaded on resume when it differs.
 */
package com.garritor.populardio.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garritor.populardio.R;
import com.garritor.populardio.activities.MainActivity;
import com.garritor.populardio.adapters.GenreRecyclerViewAdapter;
import com.garritor.populardio.adapters.RadioRecyclerViewAdapter;
import com.garritor.populardio.data.models.GenreModel;
import com.garritor.populardio.data.models.GenreResponse;
import com.garritor.populardio.data.models.RadioResponse;
import com.garritor.populardio.data.remote.ApiFunctions;
import com.garritor.populardio.data.remote.ApiInterfaces;
import com.garritor.populardio.databinding.FragmentGenresBinding;
import com.garritor.populardio.helpers.ChipItemDecoration;
import com.garritor.populardio.helpers.PreferencesUtil;
import com.garritor.populardio.helpers.RadioItemDecoration;
import com.garritor.populardio.helpers.RecyclerTouchListener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * {@link GenresFragment} class is fragment for showing genres and related radios
 */
public class GenresFragment extends Fragment implements ApiInterfaces.OnApiGenresResponse,
        RadioRecyclerViewAdapter.FavoriteRadioCheck, ApiInterfaces.OnApiRadiosResponse,
        View.OnClickListener {

    private FragmentGenresBinding binding;

    private ApiFunctions api;

    /**
     * Holds one model per genre in API order; its selection flags are the only input to the radio
     * query.
     */
    private ArrayList<GenreModel> genreList;

    private HashMap<String, String> defaultRadioQueryMap;

    /**
     * Rebuilt on every update with keys numbered over the selected genres only.
     */
    private HashMap<String, String> radiosQuery;

    private GenreRecyclerViewAdapter genreAdapter;

    private RadioRecyclerViewAdapter radiosAdapter;

    private LinearLayoutManager layoutManager;

    /**
     * Last radio list shown; the same list is given to the activity so bottom-sheet positions
     * match rows.
     */
    private ArrayList<RadioResponse> mRadioList;

    private ArrayList<RadioResponse> favoriteRadios;
    private MainActivity parentActivity;
    private CoordinatorLayout.LayoutParams mainContainerParams;
    private int currentRadioIndex;
    /**
     * Set true in onDestroyView, so it is true only when this instance builds its view again.
     */
    private boolean isRestoredFromBackStack;
    /**
     * Position of the last tapped chip, which updateSelectedGenres selects or deselects.
     */
    private int selectedItem;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_genres, container, false);
        initData();
        return binding.getRoot();
    }

    /**
     * initialize fragment's view objects
     */
    private void initData() {
        layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        binding.chipsRecyclerView.setLayoutManager(layoutManager);

        binding.radiosRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.radiosRecyclerView.addItemDecoration(new RadioItemDecoration(getContext()));
        // The cast requires the main container's parent to be a CoordinatorLayout.
        mainContainerParams = (CoordinatorLayout.LayoutParams) binding.mainContainer.getLayoutParams();
        binding.chipsRecyclerView.addItemDecoration(new ChipItemDecoration(getContext()));
        parentActivity = (MainActivity) getActivity();

        genreList = new ArrayList<>();
        mRadioList = new ArrayList<>();
        defaultRadioQueryMap = new HashMap<>();

        genreAdapter = new GenreRecyclerViewAdapter(getContext());
        radiosAdapter = new RadioRecyclerViewAdapter(this);
        binding.radiosRecyclerView.setAdapter(radiosAdapter);
        binding.chipsRecyclerView.setAdapter(genreAdapter);
        api = new ApiFunctions();
        // Both listeners are set before the genre request so its response reaches this fragment.
        api.setApiGenresResponseListener(this);
        api.setOnApiRadiosResponseListener(this);
        api.getAllGenres(getContext());

        favoriteRadios = PreferencesUtil.getFavoriteRadios(getActivity());


        // A chip touch only installs a click listener on its text view; the selection change runs
        // on that view's click.
        binding.chipsRecyclerView.addOnItemTouchListener(new RecyclerTouchListener(getContext(),
                binding.chipsRecyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                TextView item = view.findViewById(R.id.chipItem);
                item.setOnClickListener(v -> {
                    selectedItem = position;
                    updateSelectedGenres();
                });
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        binding.radiosRecyclerView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(),
                binding.radiosRecyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                LinearLayout layout = view.findViewById(R.id.itemInfo);
                ImageView favoriteIcon = view.findViewById(R.id.favoriteIcon);

                favoriteIcon.setOnClickListener(v -> {
                    RadioResponse radio = radiosAdapter.getRadio(position);
                    // Toggles membership, then derives the flag from the list again so it matches;
                    // a radio not yet stored is added and its flag becomes true.
                    if (isRadioFavorite(radio)) {
                        favoriteRadios.remove(radio);
                    } else {
                        favoriteRadios.add(radio);
                    }
                    radio.setFavorite(isRadioFavorite(radio));
                    PreferencesUtil.storeFavoriteRadios(getActivity(), favoriteRadios);
                    // Only the touched row is rebound, since the other rows are unchanged.
                    radiosAdapter.notifyItemChanged(position);
                });
                layout.setOnClickListener(v -> {
                    currentRadioIndex = position;
                    // The position indexes into mRadioList, which onApiRadiosResponse handed to
                    // the activity.
                    parentActivity.openBottomSheet(position);

                });
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isRestoredFromBackStack = true;
    }

    /**
     * @return get if the radios List is visible or not
     */
    public boolean isRadioListVisible() {
        return binding.radiosRecyclerView.getVisibility() == View.VISIBLE;
    }

    /**
     * Function for updating selected genres
     */
    public void updateSelectedGenres() {
        // With chips showing, the radios list becomes visible, chips hide and the tapped chip is
        // selected; with radios showing, it reverses, deselects that chip and, with nothing else
        // selected, clears the radios.
        boolean willBeShown = binding.chipsRecyclerView.getVisibility() == View.VISIBLE;
        binding.radiosRecyclerView.setVisibility(binding.chipsRecyclerView.getVisibility());
        binding.chipsRecyclerView.setVisibility(willBeShown ? View.GONE : View.VISIBLE);
        genreAdapter.getChip(selectedItem).setSelected(willBeShown);
        updateRadiosList();
    }

    public void refreshRadioList() {
        // Compares with the stored list element by element and, only on a difference, swaps in the
        // stored copy and rebinds all rows so the icons follow it.
        if(!favoriteRadios.equals(PreferencesUtil.getFavoriteRadios(getActivity()))){
            favoriteRadios.clear();
            favoriteRadios = PreferencesUtil.getFavoriteRadios(getActivity());
            radiosAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // An empty or null list skips the preference check on resume.
        if(favoriteRadios!=null&&!favoriteRadios.isEmpty()){
            refreshRadioList();
        }

        if (isRestoredFromBackStack) {
            ((MainActivity) getActivity()).changeBarSelection();
        }
    }

    /**
     * Called when API response is available for genres
     *
     * @param isSuccess true if response success
     * @param genres    response for genres
     * @param error     error if is
     */
    @Override
    public void onApiGenresResponse(boolean isSuccess, ArrayList<GenreResponse> genres, String error) {
        if (isSuccess) {
            // A fresh list on each success; each model gets its position as index and starts
            // unselected.
            genreList = new ArrayList<>();
            int i = 0;
            for (GenreResponse response : genres) {
                genreList.add(new GenreModel(response.getGenre(), false, i));
                i++;
            }
            genreAdapter.setData(genreList);
            genreAdapter.notifyDataSetChanged();
        } else {

            Toast.makeText(getContext(), getResources().getString(R.string.error_getting_genres) + error, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Function for get all related radios with selected genres
     */
    private void updateRadiosList() {
        radiosQuery = new HashMap<>();
        int i = 0;
        for (GenreModel g: genreList) {
            if (g.isSelected()) {
                // Selected genres at positions 1 and 4 give keys genre[0] and genre[1], since i
                // counts only selected entries.
                radiosQuery.put("genre[" + i + "]", g.getGenreText());
                i++;
            }
        }
        // With no selection the radios list is emptied locally and no request is sent.
        if (radiosQuery.size() == 0) {
            mRadioList = new ArrayList<>();
            radiosAdapter.submitList(mRadioList);
            radiosAdapter.notifyDataSetChanged();
        } else {
            api.getAllRadios(getContext(), radiosQuery);
        }
    }

    /**
     * Function for checking the radio is favorite
     *
     * @param radio check this radio whether or not is favorite
     * @return return true if this radio is favorite
     */
    @Override
    public boolean isRadioFavorite(RadioResponse radio) {

        // A null list means no radio is a favorite; matches compare radio ids.
        if(favoriteRadios!=null){
            for (RadioResponse r : favoriteRadios) {
                if (r.getRadioId() == radio.getRadioId()){
                    return true;
                }
            }
        }

        return false;


    }

    /**
     * Called when API response is available for radios
     *
     * @param isSuccess true if response success
     * @param response  response for radios
     * @param error     error if is
     */
    @Override
    public void onApiRadiosResponse(boolean isSuccess, ArrayList<RadioResponse> response, String error) {
        // On success the result replaces the shown radios and the activity's list; on failure the
        // error text is appended to the toast.
        if (isSuccess) {
            mRadioList = response;
            radiosAdapter.submitList(mRadioList);
            parentActivity.setRadioList(mRadioList);
            radiosAdapter.notifyDataSetChanged();
        } else {

            Toast.makeText(getContext(), getResources().getString(R.string.error_getting_radios) + error, Toast.LENGTH_LONG).show();
        }

    }
}

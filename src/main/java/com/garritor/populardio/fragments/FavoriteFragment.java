/*
 * Shows the favorite radios stored through PreferencesUtil, and lets the user remove one from
 * favorites or open it in the activity's bottom sheet. onCreateView inflates the layout and runs
 * initData, which wires the list, adapter and touch listener; onResume then reloads the list
 * through refreshRadioList, which needs the adapter and parentActivity that initData sets. The
 * favoriteRadios list is shared by the adapter, the activity's radio list and isRadioFavorite, and
 * the unfavorite click writes it back to preferences. onDestroyView marks the instance so a later
 * onResume also updates the activity's bar selection.
 */
package com.garritor.populardio.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garritor.populardio.R;
import com.garritor.populardio.activities.MainActivity;
import com.garritor.populardio.adapters.RadioRecyclerViewAdapter;
import com.garritor.populardio.data.models.RadioResponse;
import com.garritor.populardio.data.remote.ApiFunctions;
import com.garritor.populardio.data.remote.ApiInterfaces;
import com.garritor.populardio.databinding.FragmentFavoriteBinding;
import com.garritor.populardio.helpers.PreferencesUtil;
import com.garritor.populardio.helpers.RadioItemDecoration;
import com.garritor.populardio.helpers.RecyclerTouchListener;

import java.util.ArrayList;

/**
 * {@link FavoriteFragment} class is a fragment for showing favorite radios
 */
public class FavoriteFragment extends Fragment implements ApiInterfaces.OnApiRadiosResponse, RadioRecyclerViewAdapter.FavoriteRadioCheck {

    private FragmentFavoriteBinding binding;

    private ArrayList<RadioResponse> favoriteRadios;

    private ApiFunctions api;

    /**
     * False on first creation and set true in onDestroyView, so it is true only when this instance
     * builds its view again, such as after a back-stack return.
     */
    private boolean isRestoredFromBackStack;
    private RadioRecyclerViewAdapter adapter;
    private MainActivity parentActivity;
    private CoordinatorLayout.LayoutParams mainContainerParams;
    private int currentRadioIndex;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_favorite, container, false);
        initData();
        return binding.getRoot();
    }

    private void initData() {
        // The cast requires the main container's parent to be a CoordinatorLayout; any other
        // parent throws ClassCastException here.
        mainContainerParams = (CoordinatorLayout.LayoutParams) binding.mainContainer.getLayoutParams();
        adapter = new RadioRecyclerViewAdapter(this);
        favoriteRadios = PreferencesUtil.getFavoriteRadios(getContext());
        binding.favoriteRadiosRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.favoriteRadiosRv.addItemDecoration(new RadioItemDecoration(getActivity()));
        binding.favoriteRadiosRv.setAdapter(adapter);
        adapter.submitList(PreferencesUtil.getFavoriteRadios(getContext()));
        adapter.notifyDataSetChanged();
        parentActivity = (MainActivity) getActivity();
        // A null or empty store shows the placeholder; otherwise the same list is also handed to
        // the activity, so bottom-sheet positions index into it.
        if (favoriteRadios == null || favoriteRadios.isEmpty()) {
            binding.noFavoriteRadios.setVisibility(View.VISIBLE);
        } else {
            adapter.submitList(favoriteRadios);
            parentActivity.setRadioList(favoriteRadios);
            adapter.notifyDataSetChanged();
            binding.noFavoriteRadios.setVisibility(View.GONE);
        }
        // The row touch only installs listeners on the row's icon and info views, so the actual
        // actions run on the next click of those child views.
        binding.favoriteRadiosRv.addOnItemTouchListener(new RecyclerTouchListener(getActivity(),
                binding.favoriteRadiosRv, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                LinearLayout layout = view.findViewById(R.id.itemInfo);
                ImageView favoriteIcon = view.findViewById(R.id.favoriteIcon);
                // Every row here is a favorite, so the icon is always set to the filled state.
                favoriteIcon.setImageResource(R.drawable.ic_favorite);
                currentRadioIndex = position;
                favoriteIcon.setOnClickListener(v -> {
                    RadioResponse radio = adapter.getRadio(position);
                    // Membership is checked by radio id, while remove(radio) relies on the list's
                    // equals lookup.
                    if (isRadioFavorite(radio)) {
                        favoriteRadios.remove(radio);
                        radio.setFavorite(false);
                    }

                    // After persisting, the list is resubmitted and the placeholder toggled;
                    // removing the only favorite leaves size 0 and shows it.
                    PreferencesUtil.storeFavoriteRadios(getActivity(), favoriteRadios);
                    adapter.submitList(favoriteRadios);
                    adapter.notifyDataSetChanged();
                    binding.noFavoriteRadios.setVisibility(favoriteRadios.isEmpty() ? View.VISIBLE : View.GONE);
                });
                layout.setOnClickListener(v -> {
                    currentRadioIndex = position;
                    // The position refers to the list passed through setRadioList, which is this
                    // fragment's favorites.
                    parentActivity.openBottomSheet(position);
                });
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
        // Only the response listener is registered; no request is made from this class.
        api = new ApiFunctions();
        api.setOnApiRadiosResponseListener(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        refreshRadioList();
        // Only a view rebuilt on this instance tells the activity to update its bar selection.
        if (isRestoredFromBackStack) {
            ((MainActivity) getActivity()).changeBarSelection();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isRestoredFromBackStack = true;
    }

    public void refreshRadioList() {
        // Rereads preferences so changes made in other screens show up on every resume.
        favoriteRadios = PreferencesUtil.getFavoriteRadios(getActivity());
        adapter.submitList(favoriteRadios);
        parentActivity.setRadioList(favoriteRadios);
        adapter.notifyDataSetChanged();
        binding.noFavoriteRadios.setVisibility(favoriteRadios.isEmpty() ? View.VISIBLE : View.GONE);
    }



    /**
     * Function for checking the radio is favorite
     *
     * @param radio check this radio whether or not is favorite
     * @return return true if this radio is favorite
     */
    @Override
    public boolean isRadioFavorite(RadioResponse radio) {
        // A null list means no radio is a favorite; matches compare radio ids, not object
        // identity.
        if (favoriteRadios == null) return false;
        for (RadioResponse r : favoriteRadios) {
            if (r.getRadioId() == radio.getRadioId()) return true;
        }
        return false;
    }


    @Override
    public void onApiRadiosResponse(boolean isSuccess, ArrayList<RadioResponse> radios, String error) {

        // On success the API result replaces the favorites and the adapter contents; on failure
        // the error text is appended to the toast message.
        if (isSuccess) {
            favoriteRadios = radios;
            adapter.submitList(favoriteRadios);
        } else {
            Toast.makeText(getActivity(), getResources().getString(R.string.error_getting_radios) + error, Toast.LENGTH_LONG).show();
        }
    }
}

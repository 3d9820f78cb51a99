/*
 * Shows a list of radio stations fetched page by page through ApiFunctions and adds the next page
 * when the user scrolls near the end. A search panel filters stations by name, both locally and
 * through a search request. The fragment is the listener for both API callbacks, which fill
 * mRadioList or searchList, hand that list to an adapter and pass it to MainActivity via
 * setRadioList, whose positions are later sent to openBottomSheet. Favorites live in
 * favoriteRadios, are read from and written back to PreferencesUtil, and are checked through
 * isRadioFavorite. initData creates the adapters and registers the listeners before it sends the
 * first page request, since the callbacks use both.
 */
package com.garritor.populardio.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garritor.populardio.R;
import com.garritor.populardio.activities.MainActivity;
import com.garritor.populardio.adapters.RadioRecyclerViewAdapter;
import com.garritor.populardio.data.models.RadioResponse;
import com.garritor.populardio.data.remote.ApiFunctions;
import com.garritor.populardio.data.remote.ApiInterfaces;
import com.garritor.populardio.databinding.FragmentRadiosBinding;
import com.garritor.populardio.helpers.PreferencesUtil;
import com.garritor.populardio.helpers.RadioItemDecoration;
import com.garritor.populardio.helpers.RecyclerTouchListener;

import java.util.ArrayList;
import java.util.Objects;

public class RadiosFragment extends Fragment
        implements
        ApiInterfaces.onApiPaginationRadios,
        RadioRecyclerViewAdapter.FavoriteRadioCheck,
        TextWatcher,
        View.OnClickListener, ApiInterfaces.onApiSearchResponse {

    private MainActivity parentActivity;
    /**
     * Scroll-paging state: page_number is the page last requested, previousItemsTotal is the item
     * count recorded when the last load finished, and currentRadioIndex is the row last tapped.
     */
    private int pastVisibleItems = 0, visibleItemCount = 0, totalItemsCount = 0, previousItemsTotal = 0, page_number = 1, currentRadioIndex;
    /**
     * isLoading starts true because initData requests page 1 at once; isRestoredFromBackStack
     * becomes true once the view has been destroyed while the fragment instance lives on.
     */
    private boolean isLoading = true, isRestoredFromBackStack;
    private FragmentRadiosBinding binding;
    private RadioRecyclerViewAdapter radiosAdapter, searchResultsAdapter;
    private LinearLayoutManager layoutManager;
    private ApiFunctions apiFunctions;
    /**
     * mRadioList gathers every page loaded so far, searchList holds the last API search result,
     * and filteredList holds the local name filter applied to it.
     */
    private ArrayList<RadioResponse> favoriteRadios, mRadioList, searchList, filteredList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_radios, container, false);
        initData();
        return binding.getRoot();
    }

    private void initData() {
        layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        binding.radiosRecyclerView.setLayoutManager(layoutManager);
        binding.radiosRecyclerView.addItemDecoration(new RadioItemDecoration(getActivity()));
        // Assigned before initToolbar runs, because initToolbar calls setSupportActionBar on it.
        parentActivity = (MainActivity) getActivity();
        mRadioList = new ArrayList<>();
        searchList = new ArrayList<>();
        initToolbar();
        binding.linearProgressBar.setVisibility(View.VISIBLE);
        radiosAdapter = new RadioRecyclerViewAdapter(this);
        binding.radiosRecyclerView.setAdapter(radiosAdapter);
        apiFunctions = new ApiFunctions();
        apiFunctions.setOnApiPaginationRadiosListener(this);
        apiFunctions.setOnApiSearchResponseListener(this);
        // Paging restarts at page 1 whenever the view is rebuilt. previousItemsTotal goes back to
        // 0, so the first page's rows count as a finished load on the next downward scroll.
        page_number = 1;
        previousItemsTotal = 0;
        apiFunctions.getPaginationRadios(getContext(), String.valueOf(page_number));
        favoriteRadios = PreferencesUtil.getFavoriteRadios(getActivity());

        binding.radiosRecyclerView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), binding.radiosRecyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                // The favorite and info handlers are installed on the tapped row's child views and
                // capture that row's position.
                LinearLayout itemInfo = view.findViewById(R.id.itemInfo);
                ImageView iconSelection = view.findViewById(R.id.favoriteIcon);
                currentRadioIndex = position;
                iconSelection.setOnClickListener(v -> {
                    RadioResponse radio = radiosAdapter.getRadio(position);
                    if (isRadioFavorite(radio)) {
                        favoriteRadios.remove(radio);
                    } else {
                        favoriteRadios.add(radio);
                    }
                    // The flag is re-derived from the favorites list, which isRadioFavorite
                    // matches by radio id, rather than simply flipped.
                    radio.setFavorite(isRadioFavorite(radio));
                    // The whole favorites list is saved after each toggle, so the stored copy
                    // matches the in-memory one.
                    PreferencesUtil.storeFavoriteRadios(getActivity(), favoriteRadios);
                    radiosAdapter.notifyItemChanged(position);
                });

                itemInfo.setOnClickListener(v -> {
                    currentRadioIndex = position;
                    parentActivity.openBottomSheet(position);
                });
                // Tapping a row also closes the search panel and the keyboard.
                hideSearch();
                binding.searchText.clearFocus();
                hideSoftKeyboard();
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        binding.radiosRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                visibleItemCount = binding.radiosRecyclerView.getLayoutManager().getChildCount();
                totalItemsCount = binding.radiosRecyclerView.getLayoutManager().getItemCount();
                pastVisibleItems = layoutManager.findFirstVisibleItemPosition();
                // Only downward scrolls drive paging.
                if (dy > 0) {
                    if (isLoading) {
                        // A load counts as finished once the adapter's item count exceeds the
                        // count recorded at the previous load, for example going from 20 to 40
                        // after page 2 arrives.
                        if (totalItemsCount > previousItemsTotal) {
                            binding.progressBar.setVisibility(View.GONE);
                            isLoading = false;
                            previousItemsTotal = totalItemsCount;
                        }
                    }

                    if (!isLoading) {
                        // Example: with 20 items, 8 children on screen and first visible position
                        // 12, 20 - 8 <= 12 holds, so page_number becomes 2 and that page is
                        // requested.
                        if (totalItemsCount - visibleItemCount <= pastVisibleItems) {
                            binding.progressBar.setVisibility(View.VISIBLE);
                            page_number++;
                            performPagination();
                            // Set after the request, so no further page is asked for until the
                            // item count grows or the failure callback clears the flag.
                            isLoading = true;
                        }
                    }
                }
            }
        });
        initSearch();
    }

    private void initToolbar() {
        setHasOptionsMenu(true);
        binding.toolbar.setTitle(getResources().getString(R.string.popular_radio));
        binding.toolbar.setTitleTextColor(getResources().getColor(R.color.colorPrimary));
        parentActivity.setSupportActionBar(binding.toolbar);
    }

    private void initSearch() {
        filteredList = new ArrayList<>();
        searchResultsAdapter = new RadioRecyclerViewAdapter(this);
        binding.searchResultRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.searchResultRecyclerView.addItemDecoration(new RadioItemDecoration(getActivity()));
        binding.searchResultRecyclerView.setAdapter(searchResultsAdapter);

        binding.searchText.addTextChangedListener(this);
        binding.clearSearchText.setOnClickListener(this);
        binding.backIcon.setOnClickListener(this);

        // Same pattern as the main list, but positions index the search adapter, and the favorite
        // flag is set directly before being re-derived from favoriteRadios.
        binding.searchResultRecyclerView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), binding.radiosRecyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                LinearLayout itemInfo = view.findViewById(R.id.itemInfo);
                ImageView iconSelection = view.findViewById(R.id.favoriteIcon);

                iconSelection.setOnClickListener(v -> {
                    RadioResponse radio = searchResultsAdapter.getRadio(position);
                    if (isRadioFavorite(radio)) {
                        favoriteRadios.remove(radio);
                        radio.setFavorite(false);
                    } else {
                        favoriteRadios.add(radio);
                        radio.setFavorite(true);
                    }
                    radio.setFavorite(isRadioFavorite(radio));
                    PreferencesUtil.storeFavoriteRadios(getActivity(), favoriteRadios);
                    searchResultsAdapter.notifyItemChanged(position);
                });

                itemInfo.setOnClickListener(v -> {
                    currentRadioIndex = position;
                    parentActivity.openBottomSheet(position);
                });
                binding.searchText.clearFocus();
                hideSoftKeyboard();
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
    }

    /**
     * Requests page_number as a string; the result comes back through onApiPaginationRadios.
     */
    public void performPagination() {
        apiFunctions.getPaginationRadios(getContext(), String.valueOf(page_number));
    }

    /**
     * The toolbar is shown again because onOptionsItemSelected made it INVISIBLE while the search
     * panel was open.
     */
    private void hideSearch() {
        binding.searchLayout.setVisibility(View.GONE);
        binding.toolbar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped when the in-memory favorites are empty, so a change in the stored favorites is
        // picked up only if at least one favorite was already known.
        if (favoriteRadios != null && !favoriteRadios.isEmpty())
            refreshRadioList();

        // True only after the view was destroyed and rebuilt, so the first resume leaves the
        // activity's bar alone.
        if (isRestoredFromBackStack)
            ((MainActivity) getActivity()).changeBarSelection();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isRestoredFromBackStack = true;
    }

    public void refreshRadioList() {
        // Compares the in-memory favorites with the stored ones, and reloads them and redraws the
        // main list only when the two differ.
        if (!favoriteRadios.equals(PreferencesUtil.getFavoriteRadios(getActivity()))) {
            favoriteRadios.clear();
            favoriteRadios = PreferencesUtil.getFavoriteRadios(getActivity());
            radiosAdapter.notifyDataSetChanged();
        }
    }

    private void hideSoftKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Uses the decor view's window token, so the keyboard is hidden whichever view holds
        // focus.
        inputMethodManager.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        Objects.requireNonNull(getActivity()).getMenuInflater().inflate(R.menu.search_menu_item, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The search item swaps the toolbar for the search panel, focuses the field and asks for
        // the keyboard.
        if (item.getItemId() == R.id.menu_item) {
            binding.searchLayout.setVisibility(View.VISIBLE);
            binding.searchText.requestFocus();
            binding.toolbar.setVisibility(View.INVISIBLE);
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(binding.searchText, InputMethodManager.SHOW_IMPLICIT);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onApiPaginationRadios(boolean success, ArrayList<RadioResponse> radioList, String errorMessage) {
        // The initial progress bar is hidden on both success and failure.
        binding.linearProgressBar.setVisibility(View.GONE);
        if (success) {
            // The first page replaces the empty list with the received list object, and later
            // pages are appended to it, so mRadioList grows by one page per success.
            if (mRadioList.isEmpty()) {
                mRadioList = radioList;
            } else {
                for (RadioResponse radioResponse : radioList) {
                    mRadioList.add(radioResponse);
                }
            }
            radiosAdapter.submitList(mRadioList);
            // The activity gets the same list object the adapter shows, which keeps the positions
            // passed to openBottomSheet in line with the rows.
            parentActivity.setRadioList(mRadioList);
            radiosAdapter.notifyDataSetChanged();
        } else {
            // The failed page is asked for again on the next scroll near the end.
            page_number--;
            isLoading = false;
            Toast.makeText(getContext(), getResources().getString(R.string.error_getting_radios) + errorMessage, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onApiSearchResponse(boolean success, ArrayList<RadioResponse> radioList, String error) {
        if (success) {
            searchList = radioList;
            searchResultsAdapter.submitList(searchList);
            // The API result replaces the local filter, and the activity's list follows it only
            // while the search field holds text.
            parentActivity.setRadioList(binding.searchText.getText().toString().isEmpty() ? mRadioList : searchList);
            searchResultsAdapter.notifyDataSetChanged();
        } else
            Toast.makeText(getContext(), getResources().getString(R.string.error_while_searching_radios) + error, Toast.LENGTH_LONG).show();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // count is the number of characters just inserted. The clear button shows
        // only after an edit that inserted text and hides after a pure deletion.
        setClearSearchVisibility(count);
        // filterList runs on every edit, so each typed character sends a search request.
        filterList(charSequence);//performing filtering
        // An empty field puts the full list back in the main adapter.
        if (charSequence.toString().isEmpty()) {
            radiosAdapter.submitList(mRadioList);
            radiosAdapter.notifyDataSetChanged();
        }
    }

    private void filterList(CharSequence charSequence) {
        // The request is sent first, and the local filter below runs on the previous searchList;
        // onApiSearchResponse later replaces the results with the API list. Example: if searchList
        // holds "Jazz FM" and "Rock One", typing "ja" leaves only "Jazz FM", since both the name
        // and the query are lowercased before contains.
        apiFunctions.getSearchRadios(getContext(), charSequence.toString());
        filteredList = new ArrayList<>();
        if (charSequence.toString().isEmpty()) {
            searchResultsAdapter.submitList(mRadioList);
        } else {
            for (RadioResponse radioResponse : searchList) {
                if (radioResponse.getRadioName().toLowerCase().contains(charSequence.toString().toLowerCase())) {
                    filteredList.add(radioResponse);
                }
            }
            searchResultsAdapter.submitList(filteredList);
        }
        // Empty text shows the main list and hides the search results; any text does the reverse.
        binding.radiosRecyclerView.setVisibility(charSequence.toString().isEmpty() ? View.VISIBLE : View.GONE);
        binding.searchResultRecyclerView.setVisibility(charSequence.toString().isEmpty() ? View.GONE : View.VISIBLE);
        parentActivity.setRadioList(charSequence.toString().isEmpty() ? mRadioList : filteredList);
        searchResultsAdapter.notifyDataSetChanged();
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public boolean isRadioFavorite(RadioResponse radio) {
        // Matches by radio id, so a different object for the same station still counts; a null
        // favorites list yields false.
        if (favoriteRadios != null)
            for (RadioResponse favoriteRadio : favoriteRadios) {
                if (favoriteRadio.getRadioId() == radio.getRadioId())
                    return true;
            }
        return false;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.clearSearchText:
                // Setting empty text also fires onTextChanged, which resets the lists before the
                // lines below repeat part of that reset.
                binding.searchText.setText("");
                binding.clearSearchText.setVisibility(View.GONE);
                radiosAdapter.submitList(mRadioList);
                radiosAdapter.notifyDataSetChanged();
                binding.searchText.clearFocus();
                hideSoftKeyboard();
                break;
            case R.id.backIcon:
                binding.searchText.clearFocus();
                // Clearing the text fires onTextChanged too, restoring the main list before the
                // panel hides.
                binding.searchText.getText().clear();
                hideSoftKeyboard();
                hideSearch();
                break;
        }
    }

    private void setClearSearchVisibility(int insertedCount) {
        binding.clearSearchText.setVisibility(insertedCount == 0 ? View.GONE : View.VISIBLE);
    }
}

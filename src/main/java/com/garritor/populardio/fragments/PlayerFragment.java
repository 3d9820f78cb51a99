/*
 * A player screen that drives a background PlayerService and mirrors its state in a bottom-sheet
 * layout with a mini player. The view is built in onCreateView, the service is started as a
 * foreground service in onViewCreated, and it is bound on every resume and unbound on every pause.
 * The connection registers this fragment as the service's listener, so stream start and stop
 * callbacks update the play icons. Clicks either reach the service (play/pause) or go to the
 * host's PlayerFragmentListener (station changes, closing the sheet). Favorites live in
 * preferences, are re-read on each favorite check and are written back when the heart is toggled.
 */
package com.garritor.populardio.fragments;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.garritor.populardio.R;
import com.garritor.populardio.adapters.RadioRecyclerViewAdapter;
import com.garritor.populardio.data.models.RadioResponse;
import com.garritor.populardio.databinding.FragmentPlayerBinding;
import com.garritor.populardio.helpers.PreferencesUtil;
import com.garritor.populardio.helpers.RadioStationActions;
import com.garritor.populardio.interfaces.PlayerFragmentListener;
import com.garritor.populardio.interfaces.PlayerServiceListener;
import com.garritor.populardio.services.PlayerService;
import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

public class PlayerFragment extends Fragment implements PlayerServiceListener, View.OnClickListener, RadioRecyclerViewAdapter.FavoriteRadioCheck {

    /**
     * Peek height of the bottom sheet in pixels, used as the full mini-player height when scaling
     * by slide offset.
     */
    private float miniPlayerInitialHeight;
    private Intent playerIntent;
    private PlayerService playerService;
    /**
     * Set true only in onServiceConnected and false only in onServiceDisconnected; it gates every
     * use of playerService except setPlaying.
     */
    private boolean isBound = false;
    /**
     * Local copy of the play state, flipped by the play/pause click and refreshed from the service
     * on callbacks and pause.
     */
    private boolean isPlaying = true;
    /**
     * Drives the heart icon and is flipped on each favorite click; it is set separately from the
     * stored favorites list.
     */
    private boolean favoriteIconClicked;
    private ArrayList<RadioResponse> favoriteRadios;
    private PlayerFragmentListener playerFragmentListener;
    private RadioResponse currentRadio;
    /**
     * The container's own LayoutParams object, mutated in modifyMiniPlayerSize and then reapplied.
     */
    private ViewGroup.LayoutParams playerLayoutParams;
    private FragmentPlayerBinding binding;
    private RadioRecyclerViewAdapter radiosAdapter;


    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast only works when the service returns its LocalBinder, which holds for a
            // binding within the same process.
            PlayerService.LocalBinder binder = (PlayerService.LocalBinder) service;
            playerService = binder.getService();
            isBound = true;
            // After this, the service calls back into onStartStreaming, onStopStreaming and
            // onRadioStationChangeRequest.
            playerService.registerPlayerListener(PlayerFragment.this);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            isBound = false;
            // Android calls this only when the service connection is lost unexpectedly, not on
            // unbindService.
            playerService.unRegisterPlayerListener();
        }
    };


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_player, container, false);
        initData();
        return binding.getRoot();
    }

    /**
     * Runs from onCreateView because every step needs the inflated binding; it must finish before
     * modifyMiniPlayerSize or setStreamRadio is used.
     */
    private void initData() {
        initAds();
        favoriteRadios = PreferencesUtil.getFavoriteRadios(getActivity());
        initOnClickListeners();
        // Selecting the text views lets them marquee long station names.
        binding.playerMiniSongName.setSelected(true);
        binding.playingStreamTitle.setSelected(true);
        favoriteIconClicked = false;
        miniPlayerInitialHeight = getResources().getDimension(R.dimen.bottomSheetPeekHeight);
        playerLayoutParams = binding.miniPlayerContainer.getLayoutParams();
        radiosAdapter = new RadioRecyclerViewAdapter(this);
    }

    public static PlayerFragment newInstance() {
        return new PlayerFragment();
    }

    /**
     * Scales the mini player by the sheet's slide offset. With a 120px peek height: offset 0 gives
     * height 120, mini alpha 1, close icon alpha 0 rotated 180; offset 0.5 gives height 60, both
     * alphas 0.5, rotation 90; offset 1 hides the mini player and shows the close icon upright.
     */
    public void modifyMiniPlayerSize(float slideOffset) {

        playerLayoutParams.height = (int) (miniPlayerInitialHeight * (1 - (double) slideOffset));
        binding.miniPlayerContainer.setLayoutParams(playerLayoutParams);
        binding.miniPlayerContainer.setAlpha(1 - slideOffset);
        binding.imgCloseSheet.setAlpha(slideOffset);
        binding.imgCloseSheet.setRotation((1 - slideOffset) * 180);
    }

    /**
     * Binds the {@link PlayerService} and, if it is already bound, syncs the
     * play state and reloads the favorite radios
     */
    @Override
    public void onResume() {
        super.onResume();
        // Binding is asynchronous, so on the first resume isBound is still false and the block
        // below is skipped. Unbinding in onPause leaves isBound true, so on later resumes the
        // block runs with the service reference obtained earlier.
        getActivity().bindService(playerIntent, connection, Context.BIND_AUTO_CREATE);
        if (isBound) {
            playerService.registerPlayerListener(this);
            // setPlaying also tells the service to resume or pause so that it matches its own
            // reported state.
            setPlaying(playerService.isPlaying());
            isPlaying = playerService.isPlaying();
            favoriteRadios.clear();
            favoriteRadios = PreferencesUtil.getFavoriteRadios(getActivity());
            radiosAdapter.notifyDataSetChanged();

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        getActivity().unbindService(connection);
        if (isBound) {
            // Captures the play state before the fragment goes to the background.
            isPlaying = playerService.isPlaying();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding does not call onServiceDisconnected, so the started service would keep
        // calling this fragment.
        if (isBound) {
            playerService.unRegisterPlayerListener();
        }
    }

    @Override
    public void onStartStreaming() {
        if (isBound) {
            isPlaying = playerService.isPlaying();
        }
        // Reached from the service after registration, so playerService is set when setPlaying
        // uses it.
        setPlaying(true);
    }

    @Override
    public void onStopStreaming() {
        if (isBound) {
            isPlaying = playerService.isPlaying();
        }
        setPlaying(false);
    }

    @Override
    public void onRadioStationChangeRequest(RadioStationActions stationAction) {
        playerFragmentListener.onStationChangeRequest(stationAction);
    }

    @Override
    public boolean isRadioFavorite(RadioResponse radio) {
        // Replaces favoriteRadios with a fresh read from preferences on every call and matches by
        // radio id, so a different object for the same station counts as a favorite.
        favoriteRadios = PreferencesUtil.getFavoriteRadios(getActivity());
        for (RadioResponse favRadio : favoriteRadios) {
            if (favRadio.getRadioId() == radio.getRadioId()) {
                return true;
            }
        }
        return false;
    }

    public void setStreamRadio(RadioResponse radioResponse) {
        this.currentRadio = radioResponse;
        // Syncs the heart icon and the radio's favorite flag before the stream starts; the text
        // views are updated only when the service is bound.
        favoriteIconClicked = isRadioFavorite(currentRadio);
        binding.imgFavStation.setImageResource(isRadioFavorite(currentRadio) ? R.drawable.ic_favorite : R.drawable.ic_favorite_off);
        currentRadio.setFavorite(isRadioFavorite(currentRadio));

        radiosAdapter.notifyDataSetChanged();

        if (isBound) {
            playerService.startRadioStream(radioResponse);
            binding.playingStreamTitle.setText(radioResponse.getRadioName());
            binding.playerMiniSongName.setText(radioResponse.getRadioName());
            binding.topButtonPlayer.setText(radioResponse.getRadioGenre());
            // Badge text is the first two characters uppercased, e.g. "rock fm" becomes "RO";
            // names shorter than two characters use the default string.
            binding.radioStationName.setText(radioResponse.getRadioName().length() >= 2 ? radioResponse.getRadioName().substring(0, 2).toUpperCase() : getString(R.string.default_radio_station_name));
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // playerIntent must exist before onResume binds with it; starting the service as a
        // foreground service keeps it running after unbinding.
        playerIntent = new Intent(getActivity(), PlayerService.class);
        Util.startForegroundService(getActivity(), playerIntent);
    }

    /**
     * Updates both the large and small play icons, then drives the service; playerService must
     * already be set or this throws.
     */
    public void setPlaying(boolean isPlaying) {
        binding.playPauseImage.setImageResource(isPlaying ? R.drawable.ic_pause_button : R.drawable.ic_play_button);
        binding.playPauseImageSmall.setImageResource(isPlaying ? R.drawable.ic_pause_button : R.drawable.ic_play_button);

        if (isPlaying) {
            playerService.resumeRadioStream();
        } else {
            playerService.pauseRadioStream();
        }
    }

    public void setOnPlayerFragmentListener(PlayerFragmentListener listener) {
        this.playerFragmentListener = listener;
    }

    /**
     * The host must have called setOnPlayerFragmentListener first, because the listener is used
     * without a null check.
     */
    public void requestRadioStationChange(RadioStationActions stationAction) {
        playerFragmentListener.onStationChangeRequest(stationAction);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.playPauseImage:
            case R.id.playPauseImage_small:
                if (isBound) {

                    // After an alarm has stopped playback, pressing play restarts the current
                    // station through the host instead of resuming, and clears the flag.
                    if (PreferencesUtil.isStoppedByAlarm(getContext())) {
                        requestRadioStationChange(RadioStationActions.CURRENT_STATION);
                        PreferencesUtil.storeIsStoppedByAlarm(getContext(), false);
                    } else {
                        // Flips the stored state and passes the new value on in a single step.
                        setPlaying(isPlaying = !isPlaying);
                    }
                }
                break;
            case R.id.btnNextStation:
            case R.id.nextStation_small:
                requestRadioStationChange(RadioStationActions.NEXT_STATION);
                break;
            case R.id.btnPreviousStation:
            case R.id.previousStation_small:
                requestRadioStationChange(RadioStationActions.PREVIOUS_STATION);
                break;
            case R.id.img_close_sheet:
                playerFragmentListener.onBottomSheetClose();
                break;
            case R.id.img_fav_station:
                if (!favoriteIconClicked) {
                    favoriteIconClicked = true;
                } else {
                    favoriteIconClicked = false;
                }
                // isRadioFavorite reloads favoriteRadios from preferences, so the add or remove
                // below changes that fresh list.
                if (isRadioFavorite(currentRadio)) {
                    favoriteRadios.remove(currentRadio);
                    currentRadio.setFavorite(false);
                } else {
                    currentRadio.setFavorite(true);
                    favoriteRadios.add(currentRadio);
                }
                binding.imgFavStation.setImageResource(favoriteIconClicked ? R.drawable.ic_favorite : R.drawable.ic_favorite_off);
                // Persists the updated list; refreshing the adapter makes its rows query
                // isRadioFavorite again.
                PreferencesUtil.storeFavoriteRadios(getActivity(), favoriteRadios);
                radiosAdapter.notifyDataSetChanged();
                break;
        }
    }

    private void initAds() {
        // Initializes the ads SDK with the key from resources before the banner in the layout
        // loads its request.
        MobileAds.initialize(getActivity(), getResources().getString(R.string.google_adsense_key));
        AdRequest adRequest = new AdRequest.Builder().build();
        binding.adView.loadAd(adRequest);
    }

    /**
     * All eight views share this fragment's onClick, which dispatches on the view id.
     */
    private void initOnClickListeners() {
        binding.playPauseImage.setOnClickListener(this);
        binding.playPauseImageSmall.setOnClickListener(this);

        binding.btnNextStation.setOnClickListener(this);
        binding.btnPreviousStation.setOnClickListener(this);
        binding.previousStationSmall.setOnClickListener(this);
        binding.nextStationSmall.setOnClickListener(this);

        binding.imgCloseSheet.setOnClickListener(this);
        binding.imgFavStation.setOnClickListener(this);
    }
}

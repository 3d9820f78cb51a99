package com.garritor.populardio.activities;

import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.garritor.populardio.R;
import com.garritor.populardio.data.models.RadioResponse;
import com.garritor.populardio.databinding.ActivityMainBinding;
import com.garritor.populardio.fragments.FavoriteFragment;
import com.garritor.populardio.fragments.GenresFragment;
import com.garritor.populardio.fragments.PlayerFragment;
import com.garritor.populardio.fragments.RadiosFragment;
import com.garritor.populardio.fragments.SettingsFragment;
import com.garritor.populardio.helpers.FragmentHelper;
import com.garritor.populardio.helpers.RadioStationActions;
import com.garritor.populardio.interfaces.PlayerFragmentListener;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosts the bottom navigation fragments and the bottom sheet player, and receives the
 * next/previous requests coming from PlayerFragment.
 */
public class MainActivity extends AppCompatActivity implements BottomNavigationView.OnNavigationItemSelectedListener, PlayerFragmentListener {
  /**
   * Views of the main activity layout
   */
  private ActivityMainBinding binding;
  /***
   * Tag of the selected navigation bar fragment
   */
  private String fragmentTag;
  /**
   * Set the disabled time of bottom navigation bar buttons
   */
  private static final int DISABLE_DURATION = 900;
  /**
   * List of RadioResponse to keep the data between items
   */
  public List<RadioResponse> radioList;
  /**
   * Position in radioList of the station being played; set by openBottomSheet and moved by
   * onStationChangeRequest.
   */
  private int currentRadioIndex;
  private CoordinatorLayout.LayoutParams mainContainerParams;
  /**
   * Bottom Sheet player variables
   */
  public BottomSheetBehavior bottomSheetBehavior;
  /**
   * Peek height as returned by the behavior, read once; used as the bottom margin of the main
   * container while the mini player is on screen.
   */
  private float bottomSheetPeekHeight;
  private PlayerFragment playerFragment;

  /**
   * Bottom Navigation bar fragments
   */
  private Fragment selectedFragment;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
    initData(savedInstanceState);
  }

  private void initData(Bundle savedInstanceState) {
    radioList = new ArrayList<>();
    mainContainerParams = (CoordinatorLayout.LayoutParams) binding.mainContainer.getLayoutParams();

    //Bottom Navigation Bar
    binding.bottomNavigation.setOnNavigationItemSelectedListener(this);

    FragmentHelper.loadFragment(getSupportFragmentManager(), PlayerFragment.newInstance(), R.id.player_fragment_holder);
    // Runs the pending load right away so the lookup below already finds the player fragment in
    // its holder.
    getSupportFragmentManager().executePendingTransactions();
    playerFragment = (PlayerFragment) FragmentHelper.getFragment(getSupportFragmentManager(), R.id.player_fragment_holder);
    //send the listener from main activity to player fragment to propagate the fragments events here to do app logic
    playerFragment.setOnPlayerFragmentListener(this);
    // Must run after playerFragment is assigned, because onSlide calls into it.
    initBottomSheetPlayer(); //declare the bottom sheet parameters
    // On recreation the fragment manager restores the fragment container, so loading the default
    // again would stack a second copy.
    if (savedInstanceState == null) initDefaultFragment(); //initialize fragments only when we are first time here
  }

  public void setRadioList(ArrayList<RadioResponse> radioList) {
    this.radioList = radioList;
  }

  /**
   * Expand the player sheet and play the radio at the given index
   */
  public void openBottomSheet(int currentRadioIndex) {
    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    this.currentRadioIndex = currentRadioIndex;
    PlayerFragment playerFragment = (PlayerFragment) FragmentHelper.getFragment(getSupportFragmentManager(), R.id.player_fragment_holder);
    playerFragment.setStreamRadio(radioList.get(currentRadioIndex));
  }

  /**
   * Disable the menu item for DISABLE_DURATION milliseconds
   */
  private void setItemTime(MenuItem item) {
    item.setEnabled(false);
    // Re-enables the item 900 ms later so quick repeated taps cannot queue several fragment
    // replacements.
    new Handler().postDelayed(() -> item.setEnabled(true), DISABLE_DURATION);
  }

  @Override
  public boolean onNavigationItemSelected(@NonNull MenuItem item) {
    switch (item.getItemId()) {
      case R.id.all_genres:
        selectedFragment = new GenresFragment();
        fragmentTag = getResources().getString(R.string.all_genres);
        break;

      case R.id.all_radios:
        selectedFragment = new RadiosFragment();
        fragmentTag = getResources().getString(R.string.all_radios);
        break;

      case R.id.favorites:
        selectedFragment = new FavoriteFragment();
        fragmentTag = getResources().getString(R.string.favorites);
        break;

      case R.id.settings:
        selectedFragment = new SettingsFragment();
        fragmentTag = getResources().getString(R.string.settings);
        break;

    }
    if (selectedFragment != null) {
      setItemTime(item);
      FragmentHelper.replaceFragment(this, selectedFragment, R.id.fragment_container, fragmentTag);
    }
    return true;
  }

  /**
   * Check which fragment is active and select its bottom bar item
   */
  public void changeBarSelection() {
    // Index 0 is the fallback for RadiosFragment or any other fragment; these positions must
    // follow the item order of the bottom navigation menu.
    int menuItem = 0;
    if (getActiveFragment() instanceof GenresFragment) {
      menuItem = 1;
    } else if (getActiveFragment() instanceof FavoriteFragment) {
      menuItem = 2;
    } else if (getActiveFragment() instanceof SettingsFragment) {
      menuItem = 3;
    }
    binding.bottomNavigation.getMenu().getItem(menuItem).setChecked(true);
  }

  private Fragment getActiveFragment() {
    return getSupportFragmentManager().findFragmentById(R.id.fragment_container);
  }

  /**
   * Handle only some custom functions before going to back pressed
   */
  @Override
  public void onBackPressed() {
    // Back is consumed in this order: close the genre's radio list, then collapse an expanded
    // player, then pop or finish.
    if (getActiveFragment() instanceof GenresFragment) {
      GenresFragment genresFragment = (GenresFragment) getActiveFragment();
      if (genresFragment.isRadioListVisible()) {
        genresFragment.updateSelectedGenres();
        return;
      }
    }
    if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
      onBottomSheetClose();
      return;
    }
    // With only one entry left, popping would leave the container empty, so the activity finishes
    // instead.
    if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
      finish();
    } else {
      super.onBackPressed();
    }
  }

  /**
   * Default fragment to be open
   */
  private void initDefaultFragment() {
    selectedFragment = new RadiosFragment();
    fragmentTag = getResources().getString(R.string.all_radios);
    FragmentHelper.replaceFragment(this, new RadiosFragment(), R.id.fragment_container, fragmentTag);
  }

  //<----- BOTTOM SHEET PLAYER LOGIC ----->

  /**
   * Set up the bottom sheet player and react to its state changes
   */
  public void initBottomSheetPlayer() {
    bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet);
    // Starts hidden, so the player appears only after the first openBottomSheet call.
    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    bottomSheetPeekHeight = bottomSheetBehavior.getPeekHeight();
    bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
      @Override
      public void onStateChanged(@NonNull View bottomSheet, int newState) {
        switch (newState) {
          //here we set several parameters to behave like we want when we press the mini player
          case BottomSheetBehavior.STATE_COLLAPSED:
            // Every collapse refreshes the list of the active fragment.
            refreshActiveFragmentList();
            break;
          case BottomSheetBehavior.STATE_EXPANDED:
            // After the first expansion the sheet can no longer be hidden, only collapsed to the
            // mini player, so STATE_HIDDEN is reached only before that.
            bottomSheetBehavior.setHideable(false);
            // Reserves space so the mini player does not cover the bottom of the content.
            toggleBottomSheetSpace(true);
            break;
          case BottomSheetBehavior.STATE_HIDDEN:
            toggleBottomSheetSpace(false);
            break;
        }
      }

      @Override
      public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        //we need to modify the mini player visibility according to drawer offset values from 0.0 to 1.0
        playerFragment.modifyMiniPlayerSize(slideOffset);
      }

    });

  }

  /**
   * Refresh the list from the active fragment when the player is collapsed
   */
  private void refreshActiveFragmentList() {
    if (getActiveFragment() instanceof RadiosFragment) {
      RadiosFragment radioFragment = (RadiosFragment) getActiveFragment();
      radioFragment.refreshRadioList();
    } else if (getActiveFragment() instanceof GenresFragment) {
      GenresFragment genreFragment = (GenresFragment) getActiveFragment();
      genreFragment.refreshRadioList();
    } else if (getActiveFragment() instanceof FavoriteFragment) {
      FavoriteFragment favoriteFragment = (FavoriteFragment) getActiveFragment();
      favoriteFragment.refreshRadioList();
    }
  }

  /**
   * Toggle the bottomMargin of mainContainer to accommodate place for a small fixed player state on bottom of screen
   */
  public void toggleBottomSheetSpace(boolean show) {
    // The float peek height is truncated to whole pixels; 0 removes the reserved space.
    mainContainerParams.bottomMargin = (int) (show ? bottomSheetPeekHeight : 0);
    binding.mainContainer.setLayoutParams(mainContainerParams);

  }

  @Override
  public void onBottomSheetClose() {
    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
  }

  //listen for the actions from PlayerFragment here
  @Override
  public void onStationChangeRequest(RadioStationActions action) {
    if (radioList == null || radioList.isEmpty()) {
      Toast.makeText(this, getResources().getString(R.string.no_previous_next_radios), Toast.LENGTH_SHORT).show();
      return;
    }
    //pick next or previous index according actions
    currentRadioIndex = action.getValue() == 0 ? currentRadioIndex : (currentRadioIndex + action.getValue() + radioList.size()) % radioList.size();
    RadioResponse radio = radioList.get(currentRadioIndex);

    PlayerFragment playerFragment = (PlayerFragment) FragmentHelper.getFragment(getSupportFragmentManager(), R.id.player_fragment_holder);
    playerFragment.setStreamRadio(radio);
  }
  //<----- BOTTOM SHEET PLAYER LOGIC END ----->


}

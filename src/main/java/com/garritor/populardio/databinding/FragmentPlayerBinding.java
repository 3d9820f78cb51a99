/*
 * Declares the typed view holder for the fragment_player layout, exposing twenty views. Among them
 * are a RelativeLayout, two ConstraintLayouts, a FrameLayout, a seek bar, image views, text views,
 * a MaterialButton and an AdView. Unlike the favorites and genres bindings it has no bindable
 * variable, so callers only read these fields to attach listeners or change content themselves.
 * Instances come from the static inflate and bind factories, which all resolve
 * R.layout.fragment_player through ViewDataBinding. The concrete subclass finds each view in the
 * inflated hierarchy and passes it to the constructor.
 */
package com.garritor.populardio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritor.populardio.R;
import com.google.android.gms.ads.AdView;
import com.google.android.material.button.MaterialButton;

public abstract class FragmentPlayerBinding extends ViewDataBinding {
  public final AdView adView;

  /**
   * In the shown subclass this is the root view of the inflated layout, array slot 0.
   */
  public final RelativeLayout bigPlayerContainer;

  public final ImageView btnNextStation;

  public final ImageView btnPreviousStation;

  public final ImageView imgCloseSheet;

  public final ImageView imgFavStation;

  public final ImageView menuIcon;

  /**
   * A separate container from bigPlayerContainer. Both exist in the same hierarchy at once.
   */
  public final ConstraintLayout miniPlayerContainer;

  public final ImageView nextStationSmall;

  public final ImageView playPauseImage;

  public final ImageView playPauseImageSmall;

  public final TextView playerMiniSongName;

  /**
   * Typed as the AppCompat seek bar class, so the layout must declare a compatible view for the
   * subclass's cast to succeed.
   */
  public final AppCompatSeekBar playerSeekbar;

  public final ConstraintLayout playerStreamImageLayout;

  public final FrameLayout playingStreamImage;

  public final TextView playingStreamTitle;

  public final ImageView previousStationSmall;

  public final TextView radioStationName;

  public final TextView streamingState;

  public final MaterialButton topButtonPlayer;

  /**
   * The views arrive in the parameter order shown here, which the subclass has to match when
   * casting its slots. Passing them in a different order would assign views to the wrong fields or
   * fail a cast. _localFieldCount is the number of observable fields the base class tracks.
   */
  protected FragmentPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, RelativeLayout bigPlayerContainer, ImageView btnNextStation,
      ImageView btnPreviousStation, ImageView imgCloseSheet, ImageView imgFavStation,
      ImageView menuIcon, ConstraintLayout miniPlayerContainer, ImageView nextStationSmall,
      ImageView playPauseImage, ImageView playPauseImageSmall, TextView playerMiniSongName,
      AppCompatSeekBar playerSeekbar, ConstraintLayout playerStreamImageLayout,
      FrameLayout playingStreamImage, TextView playingStreamTitle, ImageView previousStationSmall,
      TextView radioStationName, TextView streamingState, MaterialButton topButtonPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.bigPlayerContainer = bigPlayerContainer;
    this.btnNextStation = btnNextStation;
    this.btnPreviousStation = btnPreviousStation;
    this.imgCloseSheet = imgCloseSheet;
    this.imgFavStation = imgFavStation;
    this.menuIcon = menuIcon;
    this.miniPlayerContainer = miniPlayerContainer;
    this.nextStationSmall = nextStationSmall;
    this.playPauseImage = playPauseImage;
    this.playPauseImageSmall = playPauseImageSmall;
    this.playerMiniSongName = playerMiniSongName;
    this.playerSeekbar = playerSeekbar;
    this.playerStreamImageLayout = playerStreamImageLayout;
    this.playingStreamImage = playingStreamImage;
    this.playingStreamTitle = playingStreamTitle;
    this.previousStationSmall = previousStationSmall;
    this.radioStationName = radioStationName;
    this.streamingState = streamingState;
    this.topButtonPlayer = topButtonPlayer;
  }

  /**
   * Uses the default binding component. root provides layout params and is the parent only when
   * attachToRoot is true.
   */
  @NonNull
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit binding component and hands the layout id to inflateInternal. The
   * non-deprecated overloads reach here or the parentless variant with the default component.
   */
  @Deprecated
  @NonNull
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPlayerBinding>inflateInternal(inflater, R.layout.fragment_player, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the new root is returned unattached and its layout params are not
   * resolved against a container.
   */
  @NonNull
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPlayerBinding>inflateInternal(inflater, R.layout.fragment_player, null, false, component);
  }

  @NonNull
  public static FragmentPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the base result, so the view must be the root of an inflated fragment_player hierarchy.
   */
  @Deprecated
  @NonNull
  public static FragmentPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPlayerBinding)bind(component, view, R.layout.fragment_player);
  }
}

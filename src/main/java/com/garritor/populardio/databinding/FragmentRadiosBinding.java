/*
 * Declares the typed view holder for the fragment_radios layout: eleven views, including two
 * RecyclerViews, two ProgressBars, an EditText, a Toolbar and several containers. It declares no
 * bindable variable, so callers work with the views directly. The static inflate and bind
 * factories all resolve R.layout.fragment_radios through ViewDataBinding, either directly or
 * through an overload that supplies the default binding component. A concrete subclass has to map
 * the inflated views and pass them to the constructor.
 */
package com.garritor.populardio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garritor.populardio.R;

public abstract class FragmentRadiosBinding extends ViewDataBinding {
  public final ImageView backIcon;

  public final ImageView clearSearchText;

  /**
   * A ProgressBar distinct from progressBar. Both come from the same layout and can be shown or
   * hidden independently.
   */
  public final ProgressBar linearProgressBar;

  public final ConstraintLayout mainContainer;

  public final ProgressBar progressBar;

  public final RecyclerView radiosRecyclerView;

  public final RelativeLayout searchLayout;

  /**
   * A second RecyclerView next to radiosRecyclerView, so each can keep its own adapter and scroll
   * state.
   */
  public final RecyclerView searchResultRecyclerView;

  public final EditText searchText;

  public final TextView theBestRadioStations;

  public final Toolbar toolbar;

  /**
   * The view arguments are in name order, and a subclass must pass its casts in the same sequence
   * or fields get the wrong views. _localFieldCount is the number of observable fields the base
   * class tracks.
   */
  protected FragmentRadiosBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIcon, ImageView clearSearchText, ProgressBar linearProgressBar,
      ConstraintLayout mainContainer, ProgressBar progressBar, RecyclerView radiosRecyclerView,
      RelativeLayout searchLayout, RecyclerView searchResultRecyclerView, EditText searchText,
      TextView theBestRadioStations, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.clearSearchText = clearSearchText;
    this.linearProgressBar = linearProgressBar;
    this.mainContainer = mainContainer;
    this.progressBar = progressBar;
    this.radiosRecyclerView = radiosRecyclerView;
    this.searchLayout = searchLayout;
    this.searchResultRecyclerView = searchResultRecyclerView;
    this.searchText = searchText;
    this.theBestRadioStations = theBestRadioStations;
    this.toolbar = toolbar;
  }

  /**
   * Uses the default component. attachToRoot decides whether the new view becomes a child of root
   * or only takes layout params from it.
   */
  @NonNull
  public static FragmentRadiosBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit binding component. The non-deprecated overloads arrive here or at the
   * parentless variant with the default one.
   */
  @Deprecated
  @NonNull
  public static FragmentRadiosBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRadiosBinding>inflateInternal(inflater, R.layout.fragment_radios, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the returned root is not attached anywhere.
   */
  @NonNull
  public static FragmentRadiosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRadiosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRadiosBinding>inflateInternal(inflater, R.layout.fragment_radios, null, false, component);
  }

  @NonNull
  public static FragmentRadiosBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result is cast to this type, so the view must be the root of an inflated fragment_radios
   * hierarchy.
   */
  @Deprecated
  @NonNull
  public static FragmentRadiosBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRadiosBinding)bind(component, view, R.layout.fragment_radios);
  }
}

/*
 * Declares the typed view holder for the fragment_genres layout: two RecyclerViews, a TextView, a
 * ConstraintLayout and one bindable GenreModel item. The static inflate and bind factories all
 * reach ViewDataBinding with R.layout.fragment_genres, either directly or through an overload that
 * supplies the default component. The concrete subclass maps the views and implements setItem.
 */
package com.garritor.populardio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garritor.populardio.R;
import com.garritor.populardio.data.models.GenreModel;

public abstract class FragmentGenresBinding extends ViewDataBinding {
  public final RecyclerView chipsRecyclerView;

  public final TextView genres;

  public final ConstraintLayout mainContainer;

  public final RecyclerView radiosRecyclerView;

  /**
   * Read back unchanged by getItem, and null until the subclass's setItem stores a value.
   */
  @Bindable
  protected GenreModel mItem;

  /**
   * The view parameters are in name order, and the subclass passes its slots in that same order.
   * _localFieldCount tells the base class how many observable fields it tracks.
   */
  protected FragmentGenresBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView chipsRecyclerView, TextView genres, ConstraintLayout mainContainer,
      RecyclerView radiosRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chipsRecyclerView = chipsRecyclerView;
    this.genres = genres;
    this.mainContainer = mainContainer;
    this.radiosRecyclerView = radiosRecyclerView;
  }

  public abstract void setItem(@Nullable GenreModel item);

  @Nullable
  public GenreModel getItem() {
    return mItem;
  }

  /**
   * The parent supplies layout params, and attachToRoot decides whether the new view is added to
   * it.
   */
  @NonNull
  public static FragmentGenresBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Accepts a caller-supplied binding component. The other overloads delegate here with the
   * default component, or to the parentless variant.
   */
  @Deprecated
  @NonNull
  public static FragmentGenresBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGenresBinding>inflateInternal(inflater, R.layout.fragment_genres, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so root layout params are not resolved against any container.
   */
  @NonNull
  public static FragmentGenresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGenresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGenresBinding>inflateInternal(inflater, R.layout.fragment_genres, null, false, component);
  }

  @NonNull
  public static FragmentGenresBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The base bind result is cast to this type, so the view must be the root of an inflated
   * fragment_genres hierarchy.
   */
  @Deprecated
  @NonNull
  public static FragmentGenresBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentGenresBinding)bind(component, view, R.layout.fragment_genres);
  }
}

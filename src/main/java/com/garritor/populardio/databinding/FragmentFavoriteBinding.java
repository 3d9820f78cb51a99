/*
 * Declares the typed view holder for the fragment_favorite layout: four views taken from that
 * layout and one bindable RadioResponse item. Callers get an instance through the static inflate
 * and bind factories, which all funnel into ViewDataBinding with R.layout.fragment_favorite. The
 * concrete subclass casts the views and implements setItem. The view fields are final and set once
 * in the constructor, so they always refer to the views of the one inflated hierarchy.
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
import com.garritor.populardio.data.models.RadioResponse;

public abstract class FragmentFavoriteBinding extends ViewDataBinding {
  public final TextView favRadios;

  public final RecyclerView favoriteRadiosRv;

  public final ConstraintLayout mainContainer;

  public final TextView noFavoriteRadios;

  /**
   * This holds whatever the subclass's setItem last stored, and getItem returns it unchanged,
   * including null.
   */
  @Bindable
  protected RadioResponse mItem;

  /**
   * _localFieldCount goes to the base class as the number of observable fields it tracks. The
   * views arrive already cast by the subclass.
   */
  protected FragmentFavoriteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView favRadios, RecyclerView favoriteRadiosRv, ConstraintLayout mainContainer,
      TextView noFavoriteRadios) {
    super(_bindingComponent, _root, _localFieldCount);
    this.favRadios = favRadios;
    this.favoriteRadiosRv = favoriteRadiosRv;
    this.mainContainer = mainContainer;
    this.noFavoriteRadios = noFavoriteRadios;
  }

  public abstract void setItem(@Nullable RadioResponse item);

  @Nullable
  public RadioResponse getItem() {
    return mItem;
  }

  /**
   * This overload uses the default DataBindingComponent. With attachToRoot false, root only
   * supplies layout params and the new view is not added to it.
   */
  @NonNull
  public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets the caller pass its own binding component. The non-deprecated overloads end up here or in
   * the parentless variant, passing the default component.
   */
  @Deprecated
  @NonNull
  public static FragmentFavoriteBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFavoriteBinding>inflateInternal(inflater, R.layout.fragment_favorite, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the new root is not attached to anything.
   */
  @NonNull
  public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFavoriteBinding>inflateInternal(inflater, R.layout.fragment_favorite, null, false, component);
  }

  @NonNull
  public static FragmentFavoriteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated fragment_favorite hierarchy, because the base result
   * is cast to this type.
   */
  @Deprecated
  @NonNull
  public static FragmentFavoriteBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFavoriteBinding)bind(component, view, R.layout.fragment_favorite);
  }
}

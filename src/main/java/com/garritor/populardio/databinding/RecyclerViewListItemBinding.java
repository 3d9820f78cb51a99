/*
 * Gives a station row's binding its favorite icon and info container as final fields, plus a
 * protected mRadio holding the bound station. setRadio is abstract, so each subclass decides how a
 * new station is stored and rebound.
 */
package com.garritor.populardio.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garritor.populardio.data.models.RadioResponse;

/**
 * Binding for R.layout.recycler_view_list_item: a station row, bound to its radio variable.
 */
public abstract class RecyclerViewListItemBinding extends ViewDataBinding {
  public final ImageView favoriteIcon;

  public final LinearLayout itemInfo;

  @Bindable
  protected RadioResponse mRadio;

  protected RecyclerViewListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView favoriteIcon, LinearLayout itemInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.favoriteIcon = favoriteIcon;
    this.itemInfo = itemInfo;
  }

  public abstract void setRadio(@Nullable RadioResponse radio);
}

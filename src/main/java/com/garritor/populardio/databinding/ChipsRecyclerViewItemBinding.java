/*
 * Keeps the chip's TextView in one final field set by the constructor, which passes the component,
 * root and local field count on to ViewDataBinding.
 */
package com.garritor.populardio.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.chips_recycler_view_item, whose root is the chip itself.
 */
public abstract class ChipsRecyclerViewItemBinding extends ViewDataBinding {
  public final TextView chipItem;

  protected ChipsRecyclerViewItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView chipItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chipItem = chipItem;
  }
}

/*
 * Keeps the three settings rows as final PopulardioTextView fields, set once by the constructor.
 * All three share one type, so only the parameter order, alphabetical by field name, tells them
 * apart at a call site.
 */
package com.garritor.populardio.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.garritor.populardio.helpers.PopulardioTextView;

/**
 * Binding for R.layout.fragment_settings: its three clickable rows.
 */
public abstract class FragmentSettingsBinding extends ViewDataBinding {
  public final PopulardioTextView reportRadios;

  public final PopulardioTextView sleepTimer;

  public final PopulardioTextView suggestRadios;

  protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PopulardioTextView reportRadios, PopulardioTextView sleepTimer,
      PopulardioTextView suggestRadios) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reportRadios = reportRadios;
    this.sleepTimer = sleepTimer;
    this.suggestRadios = suggestRadios;
  }
}

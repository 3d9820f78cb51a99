/*
 * Keeps the suggest form's four views that have ids as final fields, set once from constructor
 * arguments in alphabetical order of field name. stationEdt and urlEdt share the EditText type, so
 * only their position tells them apart.
 */
package com.garritor.populardio.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.activity_suggest_radios.
 */
public abstract class ActivitySuggestRadiosBinding extends ViewDataBinding {
  public final ImageView backButton;

  public final EditText stationEdt;

  public final Button submitButton;

  public final EditText urlEdt;

  protected ActivitySuggestRadiosBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, EditText stationEdt, Button submitButton, EditText urlEdt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.stationEdt = stationEdt;
    this.submitButton = submitButton;
    this.urlEdt = urlEdt;
  }
}

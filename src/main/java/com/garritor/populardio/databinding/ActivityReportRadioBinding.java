/*
 * Keeps the report form's five views that have ids as final fields, assigned once from constructor
 * arguments in alphabetical order of field name. stationEdt and urEdt are both EditText, so
 * swapping them at a call site still compiles and would bind each field to the other box.
 */
package com.garritor.populardio.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.activity_report_radio.
 */
public abstract class ActivityReportRadioBinding extends ViewDataBinding {
  public final ImageView backButton;

  public final LinearLayout mainContainer;

  public final EditText stationEdt;

  public final Button submitButton;

  public final EditText urEdt;

  protected ActivityReportRadioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, LinearLayout mainContainer, EditText stationEdt, Button submitButton,
      EditText urEdt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.mainContainer = mainContainer;
    this.stationEdt = stationEdt;
    this.submitButton = submitButton;
    this.urEdt = urEdt;
  }
}

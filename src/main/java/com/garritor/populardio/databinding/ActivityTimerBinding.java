/*
 * Holds the timer screen's twelve views that have ids as final fields, set once by the
 * constructor. There are four LinearLayout and TextView pairs named by minute count, plus the back
 * image, a status text and two buttons.
 */
package com.garritor.populardio.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.activity_timer. Parameters are in ASCII order of field name.
 */
public abstract class ActivityTimerBinding extends ViewDataBinding {
  public final ImageView backButton;

  public final Button setTimerBtn;

  public final TextView sleepTimerActive;

  public final TextView timer15Txt;

  public final LinearLayout timer15min;

  public final TextView timer30Txt;

  public final LinearLayout timer30min;

  public final TextView timer45Txt;

  public final LinearLayout timer45min;

  public final TextView timer60Txt;

  public final LinearLayout timer60min;

  public final Button turnOff;

  /**
   * In ASCII order capitals sort before lowercase, so timer15Txt comes ahead of timer15min. Five
   * TextView and four LinearLayout parameters mean a swap within one type still compiles.
   */
  protected ActivityTimerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, Button setTimerBtn, TextView sleepTimerActive, TextView timer15Txt,
      LinearLayout timer15min, TextView timer30Txt, LinearLayout timer30min, TextView timer45Txt,
      LinearLayout timer45min, TextView timer60Txt, LinearLayout timer60min, Button turnOff) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.setTimerBtn = setTimerBtn;
    this.sleepTimerActive = sleepTimerActive;
    this.timer15Txt = timer15Txt;
    this.timer15min = timer15min;
    this.timer30Txt = timer30Txt;
    this.timer30min = timer30min;
    this.timer45Txt = timer45Txt;
    this.timer45min = timer45min;
    this.timer60Txt = timer60Txt;
    this.timer60min = timer60min;
    this.turnOff = turnOff;
  }
}

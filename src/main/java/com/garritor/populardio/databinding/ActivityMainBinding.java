/*
 * Holds the main layout's three views that have ids as final fields, set once in the constructor
 * from views the subclass takes from its slot array. The parameters run in alphabetical order of
 * field name, so bottomNavigation comes first even though mainContainer takes slot 1 in the
 * subclass.
 */
package com.garritor.populardio.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Binding for R.layout.activity_main: the bottom bar, the player sheet and the container above
 * them.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  public final BottomNavigationView bottomNavigation;

  public final FrameLayout bottomSheet;

  public final LinearLayout mainContainer;

  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNavigation, FrameLayout bottomSheet, LinearLayout mainContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigation = bottomNavigation;
    this.bottomSheet = bottomSheet;
    this.mainContainer = mainContainer;
  }
}

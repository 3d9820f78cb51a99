/*
 * Turns a layout id and the root view inflated from it into that layout's binding object, after
 * checking that the root's tag string names the same layout. One static table, filled when the
 * class loads, drives three things: the known-layout guard, the tag check and getLayoutId. BR_KEYS
 * maps BR ids back to names. A new layout needs both a table entry and a switch case.
 */
package com.garritor.populardio;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garritor.populardio.databinding.ActivityMainBindingImpl;
import com.garritor.populardio.databinding.ActivityReportRadioBindingImpl;
import com.garritor.populardio.databinding.ActivitySuggestRadiosBindingImpl;
import com.garritor.populardio.databinding.ActivityTimerBindingImpl;
import com.garritor.populardio.databinding.ChipsRecyclerViewItemBindingImpl;
import com.garritor.populardio.databinding.FragmentFavoriteBindingImpl;
import com.garritor.populardio.databinding.FragmentGenresBindingImpl;
import com.garritor.populardio.databinding.FragmentPlayerBindingImpl;
import com.garritor.populardio.databinding.FragmentRadiosBindingImpl;
import com.garritor.populardio.databinding.FragmentSettingsBindingImpl;
import com.garritor.populardio.databinding.RecyclerViewListItemBindingImpl;

import java.util.HashMap;

/**
 * Maps each bound layout, by its id and the root tag that data binding leaves on it, to its
 * binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are the tag strings found on each layout's root, and values are the layout ids: the root
   * of fragment_player carries "layout/fragment_player_0", which maps to R.layout.fragment_player.
   */
  private static final HashMap<String, Integer> LAYOUT_ID_LOOKUP = new HashMap<>();

  static {
    LAYOUT_ID_LOOKUP.put("layout/activity_main_0", R.layout.activity_main);
    LAYOUT_ID_LOOKUP.put("layout/activity_report_radio_0", R.layout.activity_report_radio);
    LAYOUT_ID_LOOKUP.put("layout/activity_suggest_radios_0", R.layout.activity_suggest_radios);
    LAYOUT_ID_LOOKUP.put("layout/activity_timer_0", R.layout.activity_timer);
    LAYOUT_ID_LOOKUP.put("layout/chips_recycler_view_item_0", R.layout.chips_recycler_view_item);
    LAYOUT_ID_LOOKUP.put("layout/fragment_favorite_0", R.layout.fragment_favorite);
    LAYOUT_ID_LOOKUP.put("layout/fragment_genres_0", R.layout.fragment_genres);
    LAYOUT_ID_LOOKUP.put("layout/fragment_player_0", R.layout.fragment_player);
    LAYOUT_ID_LOOKUP.put("layout/fragment_radios_0", R.layout.fragment_radios);
    LAYOUT_ID_LOOKUP.put("layout/fragment_settings_0", R.layout.fragment_settings);
    LAYOUT_ID_LOOKUP.put("layout/recycler_view_list_item_0", R.layout.recycler_view_list_item);
  }

  /**
   * Indexed by BR id, so the order must match BR: id 2 gives "radio".
   */
  private static final String[] BR_KEYS = {"_all", "item", "radio"};

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    final Object tag = view.getTag();
    // containsValue scans all eleven values. An id outside the table returns null before the tag
    // is looked at, which tells the caller this mapper has no binding for it.
    if (!LAYOUT_ID_LOOKUP.containsValue(layoutId)) {
      return null;
    }
    // A known layout whose root has no tag can't be verified, so it fails instead of guessing.
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    // An unknown tag makes get return null, and equals(null) is false, so that throws too.
    // Example: layoutId fragment_player with tag "layout/fragment_genres_0" gets the genres id
    // back, the two differ, and the message names fragment_player.
    if (!Integer.valueOf(layoutId).equals(LAYOUT_ID_LOOKUP.get(tag))) {
      throw new IllegalArgumentException("The tag for " + view.getResources().getResourceEntryName(layoutId) + " is invalid. Received: " + tag);
    }
    // The cases match the table one to one; default is reached only if the two fall out of step.
    switch (layoutId) {
      case R.layout.activity_main:
        return new ActivityMainBindingImpl(component, view);
      case R.layout.activity_report_radio:
        return new ActivityReportRadioBindingImpl(component, view);
      case R.layout.activity_suggest_radios:
        return new ActivitySuggestRadiosBindingImpl(component, view);
      case R.layout.activity_timer:
        return new ActivityTimerBindingImpl(component, view);
      case R.layout.chips_recycler_view_item:
        return new ChipsRecyclerViewItemBindingImpl(component, view);
      case R.layout.fragment_favorite:
        return new FragmentFavoriteBindingImpl(component, view);
      case R.layout.fragment_genres:
        return new FragmentGenresBindingImpl(component, view);
      case R.layout.fragment_player:
        return new FragmentPlayerBindingImpl(component, view);
      case R.layout.fragment_radios:
        return new FragmentRadiosBindingImpl(component, view);
      case R.layout.fragment_settings:
        return new FragmentSettingsBindingImpl(component, view);
      case R.layout.recycler_view_list_item:
        return new RecyclerViewListItemBindingImpl(component, view);
      default:
        return null;
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout of this app has a merge root, the only kind bound from several views.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null or unmapped tag gives 0 instead of a null Integer, so the unboxing below can't throw;
    // "layout/activity_timer_0" gives R.layout.activity_timer.
    Integer layoutId = tag == null ? null : LAYOUT_ID_LOOKUP.get(tag);
    return layoutId == null ? 0 : layoutId;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Out-of-range ids give null rather than an exception: 1 gives "item", while -1 or 3 give
    // null.
    return localId >= 0 && localId < BR_KEYS.length ? BR_KEYS[localId] : null;
  }
}

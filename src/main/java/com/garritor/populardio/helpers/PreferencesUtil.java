/*
 * Static helpers that persist favourite radios and alarm state in SharedPreferences. Each value
 * lives in its own preferences file with one key, both named in AppConstants.PreferencesConstants.
 * The favourites list is stored as one Gson JSON string. Each store method first removes its key
 * and then writes the new value; both edits use apply, so the new value is the one that remains.
 */
package com.garritor.populardio.helpers;

import android.content.Context;
import android.content.SharedPreferences;

import com.garritor.populardio.data.models.RadioResponse;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import static android.content.Context.MODE_PRIVATE;

public class PreferencesUtil {
    /**
     * Set by the constructor; the static methods take their own Context argument instead.
     */
    private Context context;
    /**
     * Shared static field that every method reassigns to the file it needs just before using it,
     * so it only ever holds the most recently opened file.
     */
    private static SharedPreferences preferences;
    private static Gson gson = new Gson();

    public PreferencesUtil(Context context){
        this.context = context;
    }

    public static void storeFavoriteRadios(Context context, ArrayList<RadioResponse> favoriteRadios) {
        // The remove, the clear and the put below are separate apply calls, which take effect in
        // order, so the key ends up holding the new JSON.
        clearFavoriteRadios(context);

        preferences = context.getSharedPreferences(AppConstants.PreferencesConstants.FAVORITE_RADIOS, MODE_PRIVATE);

        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        // Gson turns the whole list into one JSON string; a null list is written as "null".
        editor.putString(AppConstants.PreferencesConstants.FAVORITE_RADIOS_LIST , gson.toJson(favoriteRadios));
        editor.apply();
    }

    public static ArrayList<RadioResponse> getFavoriteRadios(Context context) {
        preferences = context.getSharedPreferences(AppConstants.PreferencesConstants.FAVORITE_RADIOS, MODE_PRIVATE);

        String favoritesString = preferences.getString(AppConstants.PreferencesConstants.FAVORITE_RADIOS_LIST, null);

        // The key is missing before anything has been stored, or after it has been cleared.
        if (favoritesString == null) {
            return new ArrayList<>();
        }

        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // RadioResponse objects rather than generic maps.
        Type type = new TypeToken<ArrayList<RadioResponse>>(){}.getType();
        ArrayList<RadioResponse> storedRadios =  gson.fromJson(favoritesString, type);

        // Gson returns null for the JSON "null", so a stored null list reads back as an empty
        // list.
        return storedRadios == null ? new ArrayList<>() : storedRadios;
    }

    public static void clearFavoriteRadios(Context context) {
        preferences = context.getSharedPreferences(AppConstants.PreferencesConstants.FAVORITE_RADIOS, MODE_PRIVATE);
        final SharedPreferences.Editor editor = preferences.edit();
        editor.remove(AppConstants.PreferencesConstants.FAVORITE_RADIOS_LIST);
        editor.apply();
    }

    /**
     * Alarm data
     */
    public static void storeAlarmTime(Context context, long millis) {
        // Removing first and then putting leaves the new duration as the final value.
        clearAlarmTime(context);

        preferences = context.getSharedPreferences(AppConstants.PreferencesConstants.ALARM_DURATION_MILLIS, MODE_PRIVATE);
        final SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(AppConstants.PreferencesConstants.ALARM_DURATION_MILLIS_KEY, millis);
        editor.apply();
    }

    public static long getAlarmTime(Context context) {
        preferences = context.getSharedPreferences(AppConstants.PreferencesConstants.ALARM_DURATION_MILLIS, MODE_PRIVATE);
        // Returns 0 when no duration has been stored.
        return preferences.getLong(AppConstants.PreferencesConstants.ALARM_DURATION_MILLIS_KEY, 0);
    }

    /**
     * Private; only storeAlarmTime calls it before writing.
     */
    private static void clearAlarmTime(Context context) {
        preferences = context.getSharedPreferences(AppConstants.PreferencesConstants.ALARM_DURATION_MILLIS, MODE_PRIVATE);
        final SharedPreferences.Editor editor = preferences.edit();
        editor.remove(AppConstants.PreferencesConstants.ALARM_DURATION_MILLIS_KEY);
        editor.apply();
    }

    public static void storeAlarmRunState(Context context, boolean state) {
        // Same clear-then-write order as the other store methods, kept in a separate file.
        clearAlarmRunState(context);

        preferences = context.getSharedPreferences(AppConstants.PreferencesConstants.ALARM_RUN_STATE, MODE_PRIVATE);
        final SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(AppConstants.PreferencesConstants.ALARM_RUN_STATE_KEY, state);
        editor.apply();
    }

    public static boolean getAlarmRunState(Context context) {
        preferences = context.getSharedPreferences(AppConstants.PreferencesConstants.ALARM_RUN_STATE, MODE_PRIVATE);
        // Returns false when no state has been stored.
        return preferences.getBoolean(AppConstants.PreferencesConstants.ALARM_RUN_STATE_KEY, false);
    }

    private static void clearAlarmRunState(Context context) {
        preferences = context.getSharedPreferences(AppConstants.PreferencesConstants.ALARM_RUN_STATE, MODE_PRIVATE);
        final SharedPreferences.Editor editor = preferences.edit();
        editor.remove(AppConstants.PreferencesConstants.ALARM_RUN_STATE_KEY);
        editor.apply();
    }

    public static void storeAlarmEndTime(Context context, long millis) {
        // The end time is a long stored in its own file, separate from the duration.
        clearAlarmEndTime(context);

        preferences = context.getSharedPreferences(AppConstants.PreferencesConstants.ALARM_END_TIME, MODE_PRIVATE);
        final SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(AppConstants.PreferencesConstants.ALARM_END_TIME_KEY, millis);
        editor.apply();
    }

    public static long getAlarmEndTime(Context context) {
        preferences = context.getSharedPreferences(AppConstants.PreferencesConstants.ALARM_END_TIME, MODE_PRIVATE);
        // Returns 0 when no end time has been stored.
        return preferences.getLong(AppConstants.PreferencesConstants.ALARM_END_TIME_KEY, 0);
    }

    private static void clearAlarmEndTime(Context context) {
        preferences = context.getSharedPreferences(AppConstants.PreferencesConstants.ALARM_END_TIME, MODE_PRIVATE);
        final SharedPreferences.Editor editor = preferences.edit();
        editor.remove(AppConstants.PreferencesConstants.ALARM_END_TIME_KEY);
        editor.apply();
    }

    public static void storeIsStoppedByAlarm(Context context, boolean isStoppedByAlarm) {
        // Clears and then writes, like the other alarm values.
        clearIsStoppedByAlarm(context);
        preferences = context.getSharedPreferences(AppConstants.PreferencesConstants.IS_STOPPED_BY_ALARM, MODE_PRIVATE);
        final SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(AppConstants.PreferencesConstants.IS_STOPPED_BY_ALARM_KEY, isStoppedByAlarm);
        editor.apply();
    }

    public static boolean isStoppedByAlarm(Context context) {
        preferences = context.getSharedPreferences(AppConstants.PreferencesConstants.IS_STOPPED_BY_ALARM, MODE_PRIVATE);
        // Returns false when nothing has been stored, so the default is that playback was not
        // stopped by the alarm.
        return preferences.getBoolean(AppConstants.PreferencesConstants.IS_STOPPED_BY_ALARM_KEY, false);
    }

    private static void clearIsStoppedByAlarm(Context context) {
        // Private; only storeIsStoppedByAlarm calls it.
        preferences = context.getSharedPreferences(AppConstants.PreferencesConstants.IS_STOPPED_BY_ALARM, MODE_PRIVATE);
        final SharedPreferences.Editor editor = preferences.edit();
        editor.remove(AppConstants.PreferencesConstants.IS_STOPPED_BY_ALARM_KEY);
        editor.apply();
    }
}

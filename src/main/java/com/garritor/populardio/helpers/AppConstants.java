/*
 * Holds app-wide fixed values: a notification channel ID and notification ID, a contact address,
 * and the SharedPreferences file names and keys that PreferencesUtil reads and writes.
 */
package com.garritor.populardio.helpers;

public class AppConstants {
    public static final String CHANNEL_ID = "com.garritor.radioapp.RADIO_ID";
    public static final int NOTIFICATION_ID = 85;
    public static final String EMAIL = "contact@mail.example";

    /**
     * Package-private, so only code in this helpers package can reach these constants. They come
     * in pairs: the plain name is a preferences file name, and the _KEY name is the single entry
     * stored inside that file.
     */
    class PreferencesConstants {
        static final String FAVORITE_RADIOS = "com.garritor.radioapp.data.models.FAVORITE_RADIOS";
        static final String FAVORITE_RADIOS_LIST = "com.garritor.radioapp.data.models.FAVORITE_RADIOS_LIST";

        public static final String ALARM_DURATION_MILLIS = "com.garritor.radioapp.data.models.ALARM_DURATION_MILLIS";
        public static final String ALARM_DURATION_MILLIS_KEY = "com.garritor.radioapp.data.models.ALARM_DURATION_MILLIS_KEY";

        public static final String ALARM_RUN_STATE = "com.garritor.radioapp.data.models.ALARM_RUN_STATE";
        public static final String ALARM_RUN_STATE_KEY = "com.garritor.radioapp.data.models.ALARM_RUN_STATE_KEY";

        public static final String ALARM_END_TIME = "com.garritor.radioapp.data.models.ALARM_END_TIME";
        public static final String ALARM_END_TIME_KEY = "com.garritor.radioapp.data.models.ALARM_END_TIME_KEY";

        public static final String IS_STOPPED_BY_ALARM = "com.garritor.radioapp.data.models.IS_STOPPED_BY_ALARM";
        public static final String IS_STOPPED_BY_ALARM_KEY = "com.garritor.radioapp.data.models.IS_STOPPED_BY_ALARM_KEY";
    }
}

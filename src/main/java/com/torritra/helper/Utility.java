package com.torritra.helper;

/**
 * Names shared across the app: the preferences file and the keys the sign-in saves in it.
 */
public class Utility {

    public static final String PREFERENCES_NAME = "torritra_preferences";

    public static final String EVENT_COLOR = "event_color";
    public static final String TIMEZONE_NAME = "timezone_name";
    public static final String ORGANIZER_ID = "organizer_id";
    public static final String USER_ID = "user_id";

    /**
     * Path of the regular font inside the app's assets.
     */
    public static final String REGULAR_FONT = "fonts/Regular.ttf";
}

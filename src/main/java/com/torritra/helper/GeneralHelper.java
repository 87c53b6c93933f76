package com.torritra.helper;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.design.widget.TextInputLayout;
import android.util.Log;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * Preferences, view styling, messages and the date conversions the screens share. Event times
 * arrive as epoch milliseconds held in strings and are shown in the event's time zone.
 */
public class GeneralHelper {

    private Context context;

    public GeneralHelper(Context context) {
        this.context = context;
    }

    /**
     * Returns the value saved under key at sign-in, or "" when there is none.
     */
    public String loadPreferences(String key) {
        return context.getSharedPreferences(Utility.PREFERENCES_NAME, Context.MODE_PRIVATE).getString(key, "");
    }

    public int convertDipToPixels(Context context, float dips) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dips, context.getResources().getDisplayMetrics());
    }

    /**
     * Tints the text cursor; the cursor drawable can be replaced only from API 29 on.
     */
    public void setCursorDrawableColor(EditText editText, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && editText.getTextCursorDrawable() != null) {
            Drawable cursor = editText.getTextCursorDrawable().mutate();
            cursor.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            editText.setTextCursorDrawable(cursor);
        }
    }

    public void setInputTextLayoutColor(int color, TextInputLayout textInputLayout) {
        textInputLayout.setDefaultHintTextColor(ColorStateList.valueOf(color));
    }

    public void showToastMessage(ViewGroup viewGroup, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public void printLog(String tag, String message) {
        Log.d(tag, message);
    }

    /**
     * The font at path in the app's assets, such as Utility.REGULAR_FONT.
     */
    public Typeface fontTypeFace(String path) {
        return Typeface.createFromAsset(context.getAssets(), path);
    }

    private String format(String millis, String timeZone, String pattern) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone(timeZone));
        return simpleDateFormat.format(new Date(Long.parseLong(millis)));
    }

    public String getDateFormatFromMillisForDay(String millis, String timeZone) {
        return format(millis, timeZone, "dd/MM/yyyy");
    }

    public String getDateFormatForMeetingCheck(String millis, String timeZone) {
        return format(millis, timeZone, "dd/MM/yyyy");
    }

    public String getDateFormatFromMillis(String millis, String timeZone) {
        return format(millis, timeZone, "dd-MM-yyyy");
    }

    public String getDateFormatFromMillisWithTime(String millis, String timeZone) {
        return format(millis, timeZone, "dd-MM-yyyy kk:mm:ss");
    }

    public String getDateFormatForMeetingCheckkk(String millis, String timeZone) {
        return format(millis, timeZone, "kk");
    }

    public String getDateFormatForMeetingCheckMM(String millis, String timeZone) {
        return format(millis, timeZone, "mm");
    }

    public String getHourTimeFromMilli(String millis, String timeZone) {
        return format(millis, timeZone, "H");
    }

    public String getDateFormatForMeetingCheckkkNoTimezone(String millis) {
        return format(millis, TimeZone.getDefault().getID(), "kk");
    }

    /**
     * Returns the instant whose wall clock in the device's zone reads what millis reads in
     * timeZone, so it compares with times parsed in the device's zone.
     */
    public long getMillisFormatFromMillisEventInfo(long millis, String timeZone) {
        Calendar event = Calendar.getInstance(TimeZone.getTimeZone(timeZone));
        event.setTimeInMillis(millis);
        Calendar device = Calendar.getInstance();
        device.clear();
        device.set(event.get(Calendar.YEAR), event.get(Calendar.MONTH), event.get(Calendar.DAY_OF_MONTH),
                event.get(Calendar.HOUR_OF_DAY), event.get(Calendar.MINUTE), event.get(Calendar.SECOND));
        device.set(Calendar.MILLISECOND, event.get(Calendar.MILLISECOND));
        return device.getTimeInMillis();
    }

    /**
     * Now, shifted like getMillisFormatFromMillisEventInfo into the saved event zone.
     */
    public long getCurrentTimeInTimeZone() {
        return getMillisFormatFromMillisEventInfo(System.currentTimeMillis(), loadPreferences(Utility.TIMEZONE_NAME));
    }

    /**
     * The device-zone midnight of every day from the start's day to the end's day.
     */
    public List<Date> getBetweenDates(String startMillis, String endMillis) {
        List<Date> dates = new ArrayList<>();
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(Long.parseLong(startMillis));
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        while (day.getTimeInMillis() <= Long.parseLong(endMillis)) {
            dates.add(day.getTime());
            day.add(Calendar.DATE, 1);
        }
        return dates;
    }

    /**
     * The day of date as text that new Date(String) reads back as that day's midnight.
     */
    public String getSimpleDateFormat(Date date) {
        return new SimpleDateFormat("MM/dd/yyyy").format(date);
    }
}

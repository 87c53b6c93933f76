package com.torritra.activity;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TableRow;
import android.widget.TextView;

import com.torritra.R;
import com.torritra.adapter.MeetingSelectDateAdapter;
import com.torritra.helper.GeneralHelper;
import com.torritra.helper.Utility;
import com.torritra.reponsemodels.BusySlot;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * Lets the user pick an hour and then a quarter-hour on a date chosen in MeetingSelectDateAdapter.
 * Times that overlap entries in busySlots are greyed out. A blocked time can still be offered with
 * a dotted background when overbooking is allowed and the overlapping busy slot has a venue
 * allocated.
 */
public class SetMeetingActivity extends AppCompatActivity
        implements View.OnClickListener, MeetingSelectDateAdapter.UpdateSelectedDate {

    private GeneralHelper generalHelper;
    private List<BusySlot> busySlots;
    private EditText etMeetingTitle, etMeetingLocation;
    /**
     * Each cancelSlotNN flag marks the :NN quarter of the hour being evaluated as overlapped by a
     * busy slot. Its ...Allow partner is set only when allowOverBooking is "YES" and that busy
     * slot's isVenueAllocated is "YES". The cancelSlotEnd... flags record where the event end
     * minute falls inside its end hour on the last date. On the start date several of them are
     * reused to record where the start minute falls. The row build and every hour click share
     * these fields, so each pass clears them before use.
     */
    private boolean cancelSlot00, cancelSlot00Allow, cancelSlot15, cancelSlot15Allow, cancelSlot30, cancelSlot30Allow, cancelSlot45,
            cancelSlot45Allow, cancelAllSlot, cancelAllSlotAllow, cancelSlot, cancelStartTime15, cancelStartTime15Allow, cancelSlotAllow,
            cancelSlotEnd0_30, cancelSlotEnd0_30Allow, cancelSlotEnd0_15, cancelSlotEnd0_15Allow, cancelSlotEndAll, cancelSlotEndAllAllow,
            cancelSlotEnd0_45, cancelSlotEnd0_45Allow, cancelSlotEnd30less, cancelSlotEnd30lessAllow, cancelSlotEnd45less, cancelSlotEnd45lessAllow,
            cancelSlotEnd45_more, cancelSlotEnd45_moreAllow, isTheLastHourMinis45, isLastDateSelected;
    /**
     * Only the values 15 and 30 change behaviour. A value of 15 selects the quarter-by-quarter
     * tile rules. A value of 30 lets marked :00, :15 and :30 quarters block the whole hour on
     * non-final dates.
     */
    private int slotDuration;
    int counter;
    /**
     * startDateDay and endDateDay are compared as text with a dd/MM/yyyy key, so they only match
     * when held in that same form. allowOverBooking and autoRoomAllocation are only ever compared
     * with "YES", ignoring case. A start time of "0" switches the intelligent window off.
     */
    private String startDateMilli, endDataMilli, allowOverBooking, autoRoomAllocation, intelligentMeetingStartTime,
            intelligentMeetingEndTime, startDateDay, endDateDay, selectedDateToShow, selectedTimeToShowStart;
    /**
     * Every busy-slot scan reads indexes 0 to 3 as the :00, :15, :30 and :45 quarters, appending
     * each entry after "hour:" and parsing it with kk:mm. The array must keep that order and
     * length.
     */
    private String[] minuteListArray;
    /**
     * Holds hours as unpadded 24-hour numbers such as "7" or "14". Comparisons with the
     * kk-formatted event hours pad a single digit with a leading zero first.
     */
    private ArrayList<String> hourListArray;
    private Button btnApply;
    /**
     * The four tvMinutes tiles are single views shared by every hour. Each hour evaluated while
     * building the row overwrites their state, and an hour click recomputes them for the clicked
     * hour. A "clickable" tag marks a tile that was given the dotted book-anyway background.
     */
    private TextView tvMonthInfo, tvMinutes0, tvMinutes15, tvMinutes30, tvMinutes45, tvSendMeeting;
    private Boolean dateSelected, hourSelected;
    private TableRow rowHour;
    /**
     * Indexed like hourListArray. Each tile's id is its index.
     */
    private TextView[] textViewsHours;
    private Date dateToMatchOnClick;
    /**
     * Passed to Color.parseColor for the selected-hour circle. That call throws
     * IllegalArgumentException unless the string is in a form parseColor accepts, such as
     * "#RRGGBB".
     */
    private String EventColor;

    /**
     * Called when a date is picked, and does nothing unless the date is selectable and non-null.
     * It resets every input and flag and rebuilds hourListArray for the date's place in the event
     * window. It then adds blocking slots outside the intelligent window and creates one tile per
     * hour, deciding each tile's availability. position is not read, and fromWhichAdapter is only
     * printed.
     */
    @Override
    public void updateDateInfo(boolean isDateSelectable, Date lastSelectedDateTime, int position, String fromWhichAdapter) {
        if (isDateSelectable) {
            if (lastSelectedDateTime != null) {
                // Apply and the text fields stay disabled until an hour is picked. The hour click
                // enables the fields again.
                btnApply.setEnabled(false);
                etMeetingTitle.setEnabled(false);
                etMeetingLocation.setEnabled(false);
                etMeetingTitle.setClickable(false);
                etMeetingLocation.setClickable(false);
                String startDateSelectedToShow, startDateTimekkToMatch, startDateTimeMMToMatch, endDateSelectedToShow, endDateTimekkToMatch, endDateTimeMMToMatch, dateKey;
                // The event start and end are split into date, kk hour and mm minute strings in
                // the stored timezone. The hour strings are later compared against hour tile text
                // padded to two digits.
                startDateSelectedToShow = generalHelper.getDateFormatForMeetingCheck(startDateMilli, new GeneralHelper(SetMeetingActivity.this).loadPreferences(Utility.TIMEZONE_NAME));
                startDateTimekkToMatch = generalHelper.getDateFormatForMeetingCheckkk(startDateMilli, new GeneralHelper(SetMeetingActivity.this).loadPreferences(Utility.TIMEZONE_NAME));
                startDateTimeMMToMatch = generalHelper.getDateFormatForMeetingCheckMM(startDateMilli, new GeneralHelper(SetMeetingActivity.this).loadPreferences(Utility.TIMEZONE_NAME));
                endDateSelectedToShow = generalHelper.getDateFormatForMeetingCheck(endDataMilli, new GeneralHelper(SetMeetingActivity.this).loadPreferences(Utility.TIMEZONE_NAME));
                endDateTimekkToMatch = generalHelper.getDateFormatForMeetingCheckkk(endDataMilli, new GeneralHelper(SetMeetingActivity.this).loadPreferences(Utility.TIMEZONE_NAME));
                endDateTimeMMToMatch = generalHelper.getDateFormatForMeetingCheckMM(endDataMilli, new GeneralHelper(SetMeetingActivity.this).loadPreferences(Utility.TIMEZONE_NAME));

                // Minute tiles are greyed and their dotted backgrounds cleared, so nothing from
                // the previous date shows before an hour is clicked.
                tvMinutes0.setEnabled(false);
                tvMinutes0.setClickable(true);
                tvMinutes0.setTextColor(getResources().getColor(R.color.textLight));
                tvMinutes15.setEnabled(false);
                tvMinutes15.setClickable(true);
                tvMinutes15.setTextColor(getResources().getColor(R.color.textLight));
                tvMinutes30.setEnabled(false);
                tvMinutes30.setClickable(true);
                tvMinutes30.setTextColor(getResources().getColor(R.color.textLight));
                tvMinutes45.setEnabled(false);
                tvMinutes45.setClickable(true);
                tvMinutes45.setTextColor(getResources().getColor(R.color.textLight));

                tvMinutes0.setBackground(null);
                tvMinutes15.setBackground(null);
                tvMinutes30.setBackground(null);
                tvMinutes45.setBackground(null);

                dateToMatchOnClick = lastSelectedDateTime;
                // The label is the month name, a space, an apostrophe, and the two-digit year.
                tvMonthInfo.setText((String) DateFormat.format("MMMM", lastSelectedDateTime) + " '" + (String) DateFormat.format("yy", lastSelectedDateTime));
                dateSelected = true;

                selectedDateToShow = (String) DateFormat.format("dd MMMM, yyyy", lastSelectedDateTime);
                System.out.println("Something with boolean value - " + cancelSlot);
                tvSendMeeting.setText("");
                tvSendMeeting.setVisibility(View.INVISIBLE);
                btnApply.setTextColor(getResources().getColor(R.color.textLight1));
                // ARGB colour string, with 0x33 alpha over grey, shown while Apply is disabled.
                btnApply.setBackgroundColor(Color.parseColor("#33999999"));
                // Every flag is cleared so nothing computed for the previously selected date
                // carries into this one.
                cancelSlot = false;
                cancelSlotAllow = false;
                // A "clickable" tag left over from the previous date would otherwise drive the
                // later tag checks.
                tvMinutes0.setTag("");
                tvMinutes15.setTag("");
                tvMinutes30.setTag("");
                tvMinutes45.setTag("");
                cancelSlot00 = false;
                cancelSlot15 = false;
                cancelSlot30 = false;
                cancelSlot45 = false;
                cancelSlotEnd0_30 = false;
                cancelSlotEnd0_15 = false;
                cancelSlotEnd30less = false;
                cancelSlotEnd45less = false;
                cancelSlotEnd0_45 = false;
                cancelSlotEnd45_more = false;
                cancelSlotEndAll = false;
                cancelAllSlot = false;
                cancelStartTime15 = false;
                cancelSlot00Allow = false;
                cancelSlot15Allow = false;
                cancelSlot30Allow = false;
                cancelSlot45Allow = false;
                cancelSlotEnd0_30Allow = false;
                cancelSlotEnd0_15Allow = false;
                cancelSlotEnd30lessAllow = false;
                cancelSlotEnd45lessAllow = false;
                cancelSlotEnd0_45Allow = false;
                cancelSlotEnd45_moreAllow = false;
                cancelSlotEndAllAllow = false;
                cancelAllSlotAllow = false;
                cancelStartTime15Allow = false;

                // Uses the same dd/MM/yyyy form as startDateDay and endDateDay. With any other
                // format, every date would fall into the between-dates branch.
                dateKey = (String) DateFormat.format("dd/MM/yyyy", lastSelectedDateTime);

                // Rebuilt on every call. Hours are added as unpadded numbers in ascending order.
                hourListArray = new ArrayList<>();
                // A one-day event always takes this branch, whatever dateKey is, so the hour range
                // comes only from the event and intelligent times.
                if (startDateDay.equalsIgnoreCase(endDateDay)) {
                    //The meeting window starts and ends on the same date
                    if (autoRoomAllocation.equalsIgnoreCase("YES") && !intelligentMeetingStartTime.equalsIgnoreCase("0")) {
                        //Auto room allocation is on and an intelligent meeting start time is set
                        int meetingSelectedDateStartHour = Integer.parseInt(generalHelper.getHourTimeFromMilli(startDateMilli, generalHelper.loadPreferences(Utility.TIMEZONE_NAME)));
                        // Split on ':'. Index 0 is the hour as text and is used as-is for the
                        // range start.
                        String[] startIntelligentMeetingTimeSplit = intelligentMeetingStartTime.split(":");
                        int intelligentMeetingBookingStartTimeHour = Integer.parseInt(startIntelligentMeetingTimeSplit[0]);
                        int meetingSelectedEndDateHour = Integer.parseInt(generalHelper.getHourTimeFromMilli(endDataMilli, generalHelper.loadPreferences(Utility.TIMEZONE_NAME)));
                        // Only intelligentMeetingStartTime is tested for "0".
                        // intelligentMeetingEndTime is split and its second part read here too, so
                        // it must also hold an "HH:mm" value whenever this branch runs.
                        String[] endIntelligentMeetingTimeSplit = intelligentMeetingEndTime.split(":");
                        int intelligentMeetingBookingEndTimeHour = Integer.parseInt(endIntelligentMeetingTimeSplit[0]);
                        String setStartHour, setEndHour, setEndMinute;
                        // The range opens at the later of the event start hour and the intelligent
                        // start hour. Only hours are compared, so an event starting at 08:45 with
                        // an intelligent start of "10:00" opens at 10.
                        if (meetingSelectedDateStartHour < intelligentMeetingBookingStartTimeHour) {
                            setStartHour = startIntelligentMeetingTimeSplit[0];
                        } else {
                            setStartHour = generalHelper.getHourTimeFromMilli(startDateMilli, generalHelper.loadPreferences(Utility.TIMEZONE_NAME));
                        }
                        // The range closes at the earlier of the two end hours. The end minute
                        // comes from whichever side won, and that minute decides the trim below.
                        if (meetingSelectedEndDateHour < intelligentMeetingBookingEndTimeHour) {
                            setEndHour = generalHelper.getHourTimeFromMilli(endDataMilli, generalHelper.loadPreferences(Utility.TIMEZONE_NAME));
                            setEndMinute = generalHelper.getDateFormatForMeetingCheckMM(endDataMilli, generalHelper.loadPreferences(Utility.TIMEZONE_NAME));
                        } else {
                            setEndHour = endIntelligentMeetingTimeSplit[0];
                            setEndMinute = endIntelligentMeetingTimeSplit[1];
                        }
                        // An end at minute 0 leaves nothing bookable in that hour, so the list
                        // stops one hour earlier. An end of 18:00 gives a last hour of 17, while
                        // 18:15 keeps 18. An end of 00:00 gives -1 and an empty list.
                        if (setEndMinute.equalsIgnoreCase("0") || setEndMinute.equalsIgnoreCase("00")) {
                            setEndHour = String.valueOf(Integer.parseInt(setEndHour) - 1);
                        }
                        // Both ends are inclusive. If the start hour is after the end hour,
                        // nothing is added and the row stays empty.
                        for (int i = Integer.parseInt(setStartHour); i <= Integer.parseInt(setEndHour); i++) {
                            hourListArray.add(String.valueOf(i));
                        }
                    } else {
                        //Auto room allocation is off or no intelligent meeting start time is set
                        String setStartHour, setEndHour, setEndMinute;
                        // getHourTimeFromMilli must return a plain integer string.
                        // Integer.parseInt throws NumberFormatException otherwise, and the whole
                        // update stops.
                        setStartHour = generalHelper.getHourTimeFromMilli(startDateMilli, generalHelper.loadPreferences(Utility.TIMEZONE_NAME));
                        setEndHour = generalHelper.getHourTimeFromMilli(endDataMilli, generalHelper.loadPreferences(Utility.TIMEZONE_NAME));
                        setEndMinute = generalHelper.getDateFormatForMeetingCheckMM(endDataMilli, generalHelper.loadPreferences(Utility.TIMEZONE_NAME));
                        if (setEndMinute.equalsIgnoreCase("0") || setEndMinute.equalsIgnoreCase("00")) {
                            setEndHour = String.valueOf(Integer.parseInt(setEndHour) - 1);
                        }
                        for (int i = Integer.parseInt(setStartHour); i <= Integer.parseInt(setEndHour); i++) {
                            hourListArray.add(String.valueOf(i));
                        }
                    }
                } else if (dateKey.equalsIgnoreCase(startDateDay)) {
                    //The selected date is the start date
                    if (autoRoomAllocation.equalsIgnoreCase("YES") && !intelligentMeetingStartTime.equalsIgnoreCase("0")) {
                        //Auto room allocation is on and an intelligent meeting start time is set
                        isLastDateSelected = false;
                        int meetingSelectedDateStartHour = Integer.parseInt(generalHelper.getHourTimeFromMilli(startDateMilli, generalHelper.loadPreferences(Utility.TIMEZONE_NAME)));
                        String[] startIntelligentMeetingTimeSplit = intelligentMeetingStartTime.split(":");
                        String setStartHour, setEndHour, setEndMinute;
                        if (meetingSelectedDateStartHour < Integer.parseInt(startIntelligentMeetingTimeSplit[0])) {
                            setStartHour = startIntelligentMeetingTimeSplit[0];
                        } else {
                            setStartHour = generalHelper.getHourTimeFromMilli(startDateMilli, generalHelper.loadPreferences(Utility.TIMEZONE_NAME));
                        }
                        // The end side comes from the intelligent end time when one is set.
                        // Otherwise the day runs to hour 23, trimmed to 22 when the event end
                        // minute is 00.
                        if (autoRoomAllocation.equalsIgnoreCase("YES") && !intelligentMeetingEndTime.equalsIgnoreCase("0")) {
                            String[] endIntelligentMeetingTimeSplit = intelligentMeetingEndTime.split(":");
                            setEndHour = endIntelligentMeetingTimeSplit[0];
                            setEndMinute = endIntelligentMeetingTimeSplit[1];
                        } else {
                            setEndMinute = generalHelper.getDateFormatForMeetingCheckMM(endDataMilli, generalHelper.loadPreferences(Utility.TIMEZONE_NAME));
                            setEndHour = "23";
                        }
                        if (setEndMinute.equalsIgnoreCase("0") || setEndMinute.equalsIgnoreCase("00")) {
                            setEndHour = String.valueOf(Integer.parseInt(setEndHour) - 1);
                        }
                        System.out.println("Something with start hour -- " + setStartHour);
                        for (int i = Integer.parseInt(setStartHour); i <= Integer.parseInt(setEndHour); i++) {
                            hourListArray.add(String.valueOf(i));
                        }
                    } else {
                        //Auto room allocation is off or no intelligent meeting start time is set
                        isLastDateSelected = false;
                        String setStartHour = generalHelper.getHourTimeFromMilli(startDateMilli, generalHelper.loadPreferences(Utility.TIMEZONE_NAME));
                        System.out.println("Something with start hour -- " + setStartHour);
                        // The upper bound is exclusive, so the last hour offered is 22. A start
                        // hour of 9 gives 9 to 22, and the start minute causes no trim here.
                        for (int i = Integer.parseInt(setStartHour); i < 23; i++) {
                            hourListArray.add(String.valueOf(i));
                        }
                    }
                } else if (dateKey.equalsIgnoreCase(endDateDay)) {
                    //The selected date is the end date
                    if (autoRoomAllocation.equalsIgnoreCase("YES") && !intelligentMeetingStartTime.equalsIgnoreCase("0")) {
                        //Auto room allocation is on and an intelligent meeting start time is set
                        int meetingSelectedDateStartHour = Integer.parseInt(generalHelper.getHourTimeFromMilli(startDateMilli, generalHelper.loadPreferences(Utility.TIMEZONE_NAME)));
                        String[] startIntelligentMeetingTimeSplit = intelligentMeetingStartTime.split(":");
                        int intelligentMeetingBookingStartTimeHour = Integer.parseInt(startIntelligentMeetingTimeSplit[0]);
                        int meetingSelectedEndDateHour = Integer.parseInt(generalHelper.getHourTimeFromMilli(endDataMilli, generalHelper.loadPreferences(Utility.TIMEZONE_NAME)));
                        String[] endIntelligentMeetingTimeSplit = intelligentMeetingEndTime.split(":");
                        int intelligentMeetingBookingEndTimeHour = Integer.parseInt(endIntelligentMeetingTimeSplit[0]);
                        String setStartHour, setEndHour, setEndMinute;
                        // On the end date the range always opens at the intelligent start hour,
                        // never at the event start hour.
                        setStartHour = startIntelligentMeetingTimeSplit[0];
                        if (meetingSelectedEndDateHour < intelligentMeetingBookingEndTimeHour) {
                            setEndHour = generalHelper.getHourTimeFromMilli(endDataMilli, generalHelper.loadPreferences(Utility.TIMEZONE_NAME));
                            setEndMinute = generalHelper.getDateFormatForMeetingCheckMM(endDataMilli, generalHelper.loadPreferences(Utility.TIMEZONE_NAME));
                        } else {
                            setEndHour = endIntelligentMeetingTimeSplit[0];
                            setEndMinute = endIntelligentMeetingTimeSplit[1];
                        }
                        if (setEndMinute.equalsIgnoreCase("0") || setEndMinute.equalsIgnoreCase("00")) {
                            setEndHour = String.valueOf(Integer.parseInt(setEndHour) - 1);
                        }

                        isLastDateSelected = true;

                        System.out.println("Something with end hour -- " + setEndHour);

                        for (int i = Integer.parseInt(setStartHour); i <= Integer.parseInt(setEndHour); i++) {
                            hourListArray.add(String.valueOf(i));
                        }
                    } else {
                        //Auto room allocation is off or no intelligent meeting start time is set
                        String setStartHour = "7", setEndHour, setEndMinute;
                        setEndHour = generalHelper.getHourTimeFromMilli(endDataMilli, generalHelper.loadPreferences(Utility.TIMEZONE_NAME));
                        setEndMinute = generalHelper.getDateFormatForMeetingCheckMM(endDataMilli, generalHelper.loadPreferences(Utility.TIMEZONE_NAME));
                        if (setEndMinute.equalsIgnoreCase("0") || setEndMinute.equalsIgnoreCase("00")) {
                            setEndHour = String.valueOf(Integer.parseInt(setEndHour) - 1);
                        }
                        isLastDateSelected = true;
                        System.out.println("Something with end hour -- " + setEndHour);
                        for (int i = Integer.parseInt(setStartHour); i <= Integer.parseInt(setEndHour); i++) {
                            hourListArray.add(String.valueOf(i));
                        }
                    }
                } else {
                    isLastDateSelected = false;
                    //The selected date lies between the start and end dates
                    if (autoRoomAllocation.equalsIgnoreCase("YES") && !intelligentMeetingStartTime.equalsIgnoreCase("0")) {
                        //Auto room allocation is on and an intelligent meeting start time is set
                        String[] startIntelligentMeetingTimeSplit = intelligentMeetingStartTime.split(":");
                        // Middle dates use the intelligent window directly, with the same trim for
                        // an end at minute 0.
                        String setStartHour = startIntelligentMeetingTimeSplit[0], setEndHour, setEndMinute;
                        String[] endIntelligentMeetingTimeSplit = intelligentMeetingEndTime.split(":");
                        setEndHour = endIntelligentMeetingTimeSplit[0];
                        setEndMinute = endIntelligentMeetingTimeSplit[1];
                        if (setEndMinute.equalsIgnoreCase("0") || setEndMinute.equalsIgnoreCase("00")) {
                            setEndHour = String.valueOf(Integer.parseInt(setEndHour) - 1);
                        }

                        for (int i = Integer.parseInt(setStartHour); i <= Integer.parseInt(setEndHour); i++) {
                            hourListArray.add(String.valueOf(i));
                        }
                    } else {
                        //Auto room allocation is off or no intelligent meeting start time is set
                        isLastDateSelected = false;
                        // Middle dates without an intelligent window get a fixed 07 to 22, with 23
                        // excluded.
                        for (int i = 7; i < 23; i++) {
                            hourListArray.add(String.valueOf(i));
                        }
                    }
                }

                // Adds synthetic busy slots for the part of the start hour before
                // intelligentMeetingStartTime and the part of the end hour after
                // intelligentMeetingEndTime. With "09:30" and "17:15" these are 09:00 to 09:30 and
                // 17:15 to 18:00. A start time on the hour gives no leading slot. An end time on
                // the hour still blocks the whole following hour, so "17:00" gives 17:00 to 18:00.
                if (autoRoomAllocation.equalsIgnoreCase("YES") && !intelligentMeetingStartTime.equalsIgnoreCase("0")) {
                    //Block the time before the intelligent start time and after the intelligent end time
                    String[] startIntelligentMeetingTimeSplit = intelligentMeetingStartTime.split(":");
                    String setStartHour = startIntelligentMeetingTimeSplit[0];

                    String[] endIntelligentMeetingTimeSplit = intelligentMeetingEndTime.split(":");
                    String setEndHour = endIntelligentMeetingTimeSplit[0];

                    String hourSlot7, hourSlot7Start, hourSlot7End, hourSlot9;
                    hourSlot7 = dateKey + " " + setStartHour + ":00";
                    hourSlot7Start = dateKey + " " + intelligentMeetingStartTime;
                    hourSlot7End = dateKey + " " + intelligentMeetingEndTime;
                    hourSlot9 = dateKey + " " + (Integer.parseInt(setEndHour) + 1) + ":00";

                    SimpleDateFormat dateFormatFinal = new SimpleDateFormat("dd/MM/yyyy kk:mm");
                    // The parser uses the stored event timezone, so the synthetic slot millis are
                    // wall-clock times in that zone.
                    dateFormatFinal.setTimeZone(TimeZone.getTimeZone(generalHelper.loadPreferences(Utility.TIMEZONE_NAME)));

                    try {
                        Date hourSlot7Part1 = dateFormatFinal.parse(hourSlot7);
                        Date hourSlot7Part2 = dateFormatFinal.parse(hourSlot7Start);
                        long longHourSlot7Part1 = hourSlot7Part1.getTime();
                        long longHourSlot7Part2 = hourSlot7Part2.getTime();

                        Date hourSlot9Part1 = dateFormatFinal.parse(hourSlot7End);
                        Date hourSlot9Part2 = dateFormatFinal.parse(hourSlot9);
                        long longHourSlot9Part1 = hourSlot9Part1.getTime();
                        long longHourSlot9Part2 = hourSlot9Part2.getTime();

                        System.out.println("Something with meeting middle longStartDateSM - " + longHourSlot7Part1);
                        System.out.println("Something with meeting middle longStartDateEM - " + longHourSlot7Part2);
                        System.out.println("Something with meeting middle longEndDateSM - " + longHourSlot9Part1);
                        System.out.println("Something with meeting middle longEndDateEM - " + longHourSlot9Part2);

                        // Equal start and end is a zero-length gap and is not added.
                        if (!String.valueOf(longHourSlot7Part1).equalsIgnoreCase(String.valueOf(longHourSlot7Part2))) {
                            BusySlot busySlot = new BusySlot();
                            busySlot.setMeetingStartTimeMilli(String.valueOf(longHourSlot7Part1));
                            busySlot.setMeetingEndTimeMilli(String.valueOf(longHourSlot7Part2));
                            // Marked as having no venue, so these slots never set an ...Allow flag
                            // and the time they cover cannot be booked anyway.
                            busySlot.setIsVenueAllocated("NO");
                            busySlots.add(busySlot);
                        }
                        if (!String.valueOf(longHourSlot9Part1).equalsIgnoreCase(String.valueOf(longHourSlot9Part2))) {
                            BusySlot busySlot = new BusySlot();
                            busySlot.setMeetingStartTimeMilli(String.valueOf(longHourSlot9Part1));
                            busySlot.setMeetingEndTimeMilli(String.valueOf(longHourSlot9Part2));
                            busySlot.setIsVenueAllocated("NO");
                            busySlots.add(busySlot);
                        }
                    } catch (ParseException e) {
                        // A parse failure skips both synthetic slots, but the hour list is still
                        // built.
                        e.printStackTrace();
                    }
                }


                // Drops the previous date's tiles before the new ones are added.
                rowHour.removeAllViews();

                textViewsHours = new TextView[hourListArray.size()];


                // For each hour, this creates the tile and its click handler. It then scans
                // busySlots to decide whether the hour is open, bookable anyway, or blocked.
                for (int i = 0; i < hourListArray.size(); i++) {
                    // Cleared at the top of each hour so an earlier hour's result cannot mark this
                    // one.
                    cancelSlotEnd0_30 = false;
                    cancelSlotEnd0_15 = false;
                    cancelSlotEnd0_45 = false;
                    cancelSlotEnd45_more = false;
                    cancelSlotEndAll = false;
                    cancelSlotEnd30less = false;
                    cancelSlotEnd45less = false;
                    cancelStartTime15 = false;
                    cancelAllSlot = false;
                    cancelSlotEnd0_30Allow = false;
                    cancelSlotEnd0_15Allow = false;
                    cancelSlotEnd0_45Allow = false;
                    cancelSlotEnd45_moreAllow = false;
                    cancelSlotEndAllAllow = false;
                    cancelSlotEnd30lessAllow = false;
                    cancelSlotEnd45lessAllow = false;
                    cancelStartTime15Allow = false;
                    cancelAllSlotAllow = false;

                    cancelSlot00Allow = false;
                    cancelSlot15Allow = false;
                    cancelSlot30Allow = false;
                    cancelSlot45Allow = false;
                    cancelAllSlotAllow = false;
                    cancelStartTime15Allow = false;

                    textViewsHours[i] = new TextView(getApplicationContext());
                    textViewsHours[i].setGravity(Gravity.CENTER);
                    // Each tile is a fixed 36dp square with a 20dp gap to its right.
                    TableRow.LayoutParams layoutParams = new TableRow.LayoutParams(generalHelper.convertDipToPixels(getApplicationContext(), 36), generalHelper.convertDipToPixels(getApplicationContext(), 36));
                    layoutParams.setMargins(generalHelper.convertDipToPixels(getApplicationContext(), 0), 0, generalHelper.convertDipToPixels(getApplicationContext(), 20), 0);
                    textViewsHours[i].setTextSize(16);
                    // The id is the list index. The click handler finds the clicked tile by
                    // comparing it with view.getId().
                    textViewsHours[i].setId(i);
                    textViewsHours[i].setText(hourListArray.get(i));
                    textViewsHours[i].setLayoutParams(layoutParams);
                    // The tile starts disabled and greyed. The busy scan after the listener
                    // decides its final state.
                    textViewsHours[i].setEnabled(false);
                    textViewsHours[i].setClickable(false);
                    textViewsHours[i].setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.textLight));
                    textViewsHours[i].setBackground(null);

                    // Effectively final copies, so the anonymous listener can read them.
                    int finalI = i;
                    String finalEndDateSelectedToShow = endDateSelectedToShow;
                    String finalEndDateTimekkToMatch = endDateTimekkToMatch;
                    String finalEndDateTimeMMToMatch = endDateTimeMMToMatch;
                    String finalStartDateSelectedToShow = startDateSelectedToShow;
                    String finalStartDateTimekkToMatch = startDateTimekkToMatch;
                    String finalStartDateTimeMMToMatch = startDateTimeMMToMatch;
                    // On a click every tile in the row is revisited. Only the tile whose text
                    // equals the clicked one gets a fresh busy scan and drives the four minute
                    // tiles.
                    textViewsHours[finalI].setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            final ArrayList<String> selectSlotTime = new ArrayList<>();


                            for (int i1 = 0; i1 < minuteListArray.length; i1++) {
                                selectSlotTime.add(DateFormat.format("dd/MM/yyyy", lastSelectedDateTime) + " " + textViewsHours[finalI].getText().toString() + ":" + minuteListArray[i1]);
                            }


                            btnApply.setEnabled(false);

                            // Chooses between the end-date rules, where the event end minute
                            // matters, and the start- and middle-date rules, where the start
                            // minute matters.
                            if (isLastDateSelected) {
                                for (int i1 = 0; i1 < hourListArray.size(); i1++) {
                                    String hourToCheck;
                                    if (textViewsHours[finalI].getText().toString().length() == 1)
                                        hourToCheck = "0" + textViewsHours[finalI].getText().toString();
                                    else
                                        hourToCheck = textViewsHours[finalI].getText().toString();

                                    cancelSlotEnd0_30 = false;
                                    cancelSlotEnd0_15 = false;
                                    cancelSlotEnd0_45 = false;
                                    cancelSlotEnd45_more = false;
                                    cancelSlotEndAll = false;
                                    cancelSlotEnd30less = false;
                                    cancelSlotEnd45less = false;
                                    cancelStartTime15 = false;
                                    cancelAllSlot = false;
                                    cancelSlotEnd0_30Allow = false;
                                    cancelSlotEnd0_15Allow = false;
                                    cancelSlotEnd0_45Allow = false;
                                    cancelSlotEnd45_moreAllow = false;
                                    cancelSlotEndAllAllow = false;
                                    cancelSlotEnd30lessAllow = false;
                                    cancelSlotEnd45lessAllow = false;
                                    cancelStartTime15Allow = false;
                                    cancelAllSlotAllow = false;

                                    cancelSlot00 = false;
                                    cancelSlot15 = false;
                                    cancelSlot30 = false;
                                    cancelSlot45 = false;
                                    cancelAllSlot = false;
                                    cancelStartTime15 = false;

                                    cancelSlot00Allow = false;
                                    cancelSlot15Allow = false;
                                    cancelSlot30Allow = false;
                                    cancelSlot45Allow = false;
                                    cancelAllSlotAllow = false;
                                    cancelStartTime15Allow = false;

                                    // Only the clicked hour is rescanned against busySlots. For
                                    // the other hours, the flags just cleared stay false.
                                    if (hourListArray.get(i1).equalsIgnoreCase(textViewsHours[finalI].getText().toString())) {
                                        tvMinutes0.setTag("");
                                        tvMinutes15.setTag("");
                                        tvMinutes30.setTag("");
                                        tvMinutes45.setTag("");

                                        if (!busySlots.isEmpty()) {
                                            for (int n = 0; n < busySlots.size(); n++) {
                                                for (int m = 0; m < minuteListArray.length; m++) {
                                                    String meetingStartTimeMilli_BusySlot = busySlots.get(n).getMeetingStartTimeMilli();
                                                    String meetingEndTimeMilli_BusySlot = busySlots.get(n).getMeetingEndTimeMilli();
                                                    String timezone = generalHelper.loadPreferences(Utility.TIMEZONE_NAME);
                                                    long busySlotStartTime = generalHelper.getMillisFormatFromMillisEventInfo(Long.parseLong(meetingStartTimeMilli_BusySlot), timezone);
                                                    long busySlotEndTime = generalHelper.getMillisFormatFromMillisEventInfo(Long.parseLong(meetingEndTimeMilli_BusySlot), timezone);

                                                    String selectedDate = (String) DateFormat.format("dd/MM/yyyy", lastSelectedDateTime);
                                                    String currentSlotTime = selectedDate + " " + textViewsHours[i1].getText().toString() + ":" + minuteListArray[m];

                                                    java.text.DateFormat sdf = new SimpleDateFormat("dd/MM/yyyy kk:mm");
                                                    try {
                                                        Date date = sdf.parse(currentSlotTime);
                                                        long slotTimeConverted = date.getTime();


                                                        // On the event's last day, when the clicked hour is
                                                        // the end hour, the end minute decides which
                                                        // quarters lie past the end.
                                                        if (finalEndDateSelectedToShow.equalsIgnoreCase(selectedDate)) {
                                                            String finalEndDateTimehhToMatch;
                                                            if (textViewsHours[finalI].getText().toString().length() == 1)
                                                                finalEndDateTimehhToMatch = "0" + textViewsHours[finalI].getText().toString();
                                                            else
                                                                finalEndDateTimehhToMatch = textViewsHours[finalI].getText().toString();

                                                            if (finalEndDateTimekkToMatch.equalsIgnoreCase(finalEndDateTimehhToMatch)) {
                                                                int meetingEndMinute = Integer.parseInt(finalEndDateTimeMMToMatch);
                                                                // End-minute classes are as follows. 0 to 14 gives
                                                                // cancelSlotEndAll, 15 gives End0_15, and 16 to 29
                                                                // gives End30less. 30 gives End0_30, 31 to 44 gives
                                                                // End45less, 45 gives End0_45, and 46 to 59 gives
                                                                // End45_more.
                                                                if (meetingEndMinute == 0) {
                                                                    cancelSlotEndAll = true;
                                                                    if (allowOverBooking.equalsIgnoreCase("YES")) {
                                                                        if (busySlots.get(n).getIsVenueAllocated() != null) {
                                                                            if (busySlots.get(n).getIsVenueAllocated().equalsIgnoreCase("YES")) {
                                                                                cancelSlotEndAllAllow = true;
                                                                            }
                                                                        }
                                                                    }
                                                                } else if (meetingEndMinute < 15) {
                                                                    cancelSlotEndAll = true;
                                                                    if (allowOverBooking.equalsIgnoreCase("YES")) {
                                                                        if (busySlots.get(n).getIsVenueAllocated() != null) {
                                                                            if (busySlots.get(n).getIsVenueAllocated().equalsIgnoreCase("YES")) {
                                                                                cancelSlotEndAllAllow = true;
                                                                            }
                                                                        }
                                                                    }
                                                                } else if (meetingEndMinute == 15) {
                                                                    cancelSlotEnd0_15 = true;
                                                                    if (allowOverBooking.equalsIgnoreCase("YES")) {
                                                                        if (busySlots.get(n).getIsVenueAllocated() != null) {
                                                                            if (busySlots.get(n).getIsVenueAllocated().equalsIgnoreCase("YES")) {
                                                                                cancelSlotEnd0_15 = true;
                                                                            }
                                                                        }
                                                                    }
                                                                } else if (meetingEndMinute < 30) {
                                                                    cancelSlotEnd30less = true;
                                                                    if (allowOverBooking.equalsIgnoreCase("YES")) {
                                                                        if (busySlots.get(n).getIsVenueAllocated() != null) {
                                                                            if (busySlots.get(n).getIsVenueAllocated().equalsIgnoreCase("YES")) {
                                                                                cancelSlotEnd30lessAllow = true;
                                                                            }
                                                                        }
                                                                    }
                                                                } else if (meetingEndMinute == 30) {
                                                                    cancelSlotEnd0_30 = true;
                                                                    if (allowOverBooking.equalsIgnoreCase("YES")) {
                                                                        if (busySlots.get(n).getIsVenueAllocated() != null) {
                                                                            if (busySlots.get(n).getIsVenueAllocated().equalsIgnoreCase("YES")) {
                                                                                cancelSlotEnd0_30Allow = true;
                                                                            }
                                                                        }
                                                                    }
                                                                } else if (meetingEndMinute < 45) {
                                                                    cancelSlotEnd45less = true;
                                                                    if (allowOverBooking.equalsIgnoreCase("YES")) {
                                                                        if (busySlots.get(n).getIsVenueAllocated() != null) {
                                                                            if (busySlots.get(n).getIsVenueAllocated().equalsIgnoreCase("YES")) {
                                                                                cancelSlotEnd45lessAllow = true;
                                                                            }
                                                                        }
                                                                    }
                                                                } else if (meetingEndMinute == 45) {
                                                                    cancelSlotEnd0_45 = true;
                                                                    if (allowOverBooking.equalsIgnoreCase("YES")) {
                                                                        if (busySlots.get(n).getIsVenueAllocated() != null) {
                                                                            if (busySlots.get(n).getIsVenueAllocated().equalsIgnoreCase("YES")) {
                                                                                cancelSlotEnd0_45Allow = true;
                                                                            }
                                                                        }
                                                                    }
                                                                } else if (meetingEndMinute > 45) {
                                                                    cancelSlotEnd45_more = true;
                                                                    if (allowOverBooking.equalsIgnoreCase("YES")) {
                                                                        if (busySlots.get(n).getIsVenueAllocated() != null) {
                                                                            if (busySlots.get(n).getIsVenueAllocated().equalsIgnoreCase("YES")) {
                                                                                cancelSlotEnd45_moreAllow = true;
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }

                                                        // Both bounds are inclusive here. A busy slot from
                                                        // 10:00 to 10:30 marks the 10:00 quarter and the
                                                        // 10:30 quarter.
                                                        if (busySlotStartTime <= slotTimeConverted && slotTimeConverted <= busySlotEndTime) {
                                                            if (m == 0) {
                                                                cancelSlot00 = true;
                                                                if (allowOverBooking.equalsIgnoreCase("YES")) {
                                                                    if (busySlots.get(n).getIsVenueAllocated() != null) {
                                                                        if (busySlots.get(n).getIsVenueAllocated().equalsIgnoreCase("YES")) {
                                                                            cancelSlot00Allow = true;
                                                                        }
                                                                    }
                                                                }
                                                            } else if (m == 1) {
                                                                cancelSlot15 = true;
                                                                if (allowOverBooking.equalsIgnoreCase("YES")) {
                                                                    if (busySlots.get(n).getIsVenueAllocated() != null) {
                                                                        if (busySlots.get(n).getIsVenueAllocated().equalsIgnoreCase("YES")) {
                                                                            cancelSlot15Allow = true;
                                                                        }
                                                                    }
                                                                }
                                                            } else if (m == 2) {
                                                                cancelSlot30 = true;
                                                                if (allowOverBooking.equalsIgnoreCase("YES")) {
                                                                    if (busySlots.get(n).getIsVenueAllocated() != null) {
                                                                        if (busySlots.get(n).getIsVenueAllocated().equalsIgnoreCase("YES")) {
                                                                            cancelSlot30Allow = true;
                                                                        }
                                                                    }
                                                                }
                                                            } else if (m == 3) {
                                                                cancelSlot45 = true;
                                                                if (allowOverBooking.equalsIgnoreCase("YES")) {
                                                                    if (busySlots.get(n).getIsVenueAllocated() != null) {
                                                                        if (busySlots.get(n).getIsVenueAllocated().equalsIgnoreCase("YES")) {
                                                                            cancelSlot45Allow = true;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    } catch (ParseException e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            }
                                        } else {

                                            // With no busy slots, only the end-minute class is
                                            // worked out.
                                            for (int i2 = 0; i2 < minuteListArray.length; i2++) {
                                                String selectedDate = (String) DateFormat.format("dd/MM/yyyy", lastSelectedDateTime);
                                                String currentSlotTime = selectedDate + " " + textViewsHours[i1].getText().toString() + ":" + minuteListArray[i2];
                                                java.text.DateFormat sdf = new SimpleDateFormat("dd/MM/yyyy kk:mm");
                                                try {
                                                    Date date = sdf.parse(currentSlotTime);
                                                    long slotTimeConverted = date.getTime();


                                                    if (finalEndDateSelectedToShow.equalsIgnoreCase(selectedDate)) {

                                                        String finalEndDateTimehhToMatch;
                                                        if (textViewsHours[finalI].getText().toString().length() == 1)
                                                            finalEndDateTimehhToMatch = "0" + textViewsHours[finalI].getText().toString();
                                                        else
                                                            finalEndDateTimehhToMatch = textViewsHours[finalI].getText().toString();

                                                        if (finalEndDateTimekkToMatch.equalsIgnoreCase(finalEndDateTimehhToMatch)) {
                                                            int meetingEndMinute = Integer.parseInt(finalEndDateTimeMMToMatch);
                                                            if (meetingEndMinute == 0) {
                                                                cancelSlotEndAll = true;
                                                            } else if (meetingEndMinute < 15) {
                                                                cancelSlotEndAll = true;
                                                            } else if (meetingEndMinute == 15) {
                                                                cancelSlotEnd0_15 = true;
                                                            } else if (meetingEndMinute < 30) {
                                                                cancelSlotEnd30less = true;
                                                            } else if (meetingEndMinute == 30) {
                                                                cancelSlotEnd0_30 = true;
                                                            } else if (meetingEndMinute < 45) {
                                                                cancelSlotEnd45less = true;
                                                            } else if (meetingEndMinute == 45) {
                                                                cancelSlotEnd0_45 = true;
                                                            } else if (meetingEndMinute > 45) {
                                                                cancelSlotEnd45_more = true;
                                                            }
                                                        }
                                                    }
                                                } catch (ParseException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                                    }

                                    // The clicked tile first resets the four minute tiles to open.
                                    // The rules below then close some of them.
                                    if (textViewsHours[i1].getId() == view.getId()) {
                                        tvMinutes0.setEnabled(true);
                                        tvMinutes15.setEnabled(true);
                                        tvMinutes30.setEnabled(true);
                                        tvMinutes45.setEnabled(true);

                                        tvMinutes0.setClickable(true);
                                        tvMinutes15.setClickable(true);
                                        tvMinutes30.setClickable(true);
                                        tvMinutes45.setClickable(true);

                                        tvMinutes0.setTextColor(getResources().getColor(R.color.textPrimaryDark));
                                        tvMinutes15.setTextColor(getResources().getColor(R.color.textPrimaryDark));
                                        tvMinutes30.setTextColor(getResources().getColor(R.color.textPrimaryDark));
                                        tvMinutes45.setTextColor(getResources().getColor(R.color.textPrimaryDark));

                                        tvMinutes0.setBackground(null);
                                        tvMinutes15.setBackground(null);
                                        tvMinutes30.setBackground(null);
                                        tvMinutes45.setBackground(null);
                                        etMeetingTitle.setEnabled(true);
                                        etMeetingLocation.setEnabled(true);

                                        selectedTimeToShowStart = textViewsHours[i1].getText().toString();
                                        tvSendMeeting.setText("");
                                        tvSendMeeting.setVisibility(View.INVISIBLE);
                                        btnApply.setTextColor(getResources().getColor(R.color.textLight1));
                                        btnApply.setBackgroundColor(Color.parseColor("#33999999"));
                                        hourSelected = true;

                                        // For 15-minute slots, when two neighbouring quarters are
                                        // both marked, the earlier one is retested a few minutes
                                        // inside itself (:05, :25, :35, :50). A busy slot that
                                        // only touches the quarter at its boundary then no longer
                                        // blocks it. With busy slots 09:00 to 10:00 and 10:15 to
                                        // 11:00, :00 of hour 10 is marked only because the first
                                        // slot ends there, and the 10:05 probe frees it.
                                        if (slotDuration == 15) {
                                            if (!(cancelSlot00 && cancelSlot15)) {
                                                //Do nothing.
                                            } else {
                                                cancelSlot00 = false;
                                                cancelSlot00Allow = false;
                                                System.out.println("Something with time 00 ---------- ");
                                                for (int n = 0; n < busySlots.size(); n++) {
                                                    String meetingStartTimeMilli_BusySlot = busySlots.get(n).getMeetingStartTimeMilli();
                                                    String meetingEndTimeMilli_BusySlot = busySlots.get(n).getMeetingEndTimeMilli();
                                                    String timezone = generalHelper.loadPreferences(Utility.TIMEZONE_NAME);
                                                    long busySlotStartTime = generalHelper.getMillisFormatFromMillisEventInfo(Long.parseLong(meetingStartTimeMilli_BusySlot), timezone);
                                                    long busySlotEndTime = generalHelper.getMillisFormatFromMillisEventInfo(Long.parseLong(meetingEndTimeMilli_BusySlot), timezone);
                                                    String currentSlotTime = DateFormat.format("dd/MM/yyyy", lastSelectedDateTime) + " " + hourListArray.get(i1) + ":05";
                                                    System.out.println("Something with time 00 ---------- " + currentSlotTime);
                                                    java.text.DateFormat sdf = new SimpleDateFormat("dd/MM/yyyy kk:mm");
                                                    try {
                                                        Date date = sdf.parse(currentSlotTime);
                                                        long slotTimeConverted = date.getTime();
                                                        if (busySlotStartTime <= slotTimeConverted && slotTimeConverted <= busySlotEndTime) {
                                                            cancelSlot00 = true;
                                                            if (allowOverBooking.equalsIgnoreCase("YES")) {
                                                                if (busySlots.get(n).getIsVenueAllocated() != null) {
                                                                    if (busySlots.get(n).getIsVenueAllocated().equalsIgnoreCase("YES")) {
                                                                        cancelSlot00Allow = true;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    } catch (ParseException e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                                if (cancelSlot00) {
                                                    // The :00 tile is offered anyway only when both it
                                                    // and :15 may be overbooked.
                                                    if (cancelSlot00Allow && cancelSlot15Allow) {
                                                        tvMinutes0.setEnabled(true);
                                                        tvMinutes0.setClickable(true);
                                                        tvMinutes0.setTextColor(getResources().getColor(R.color.textPrimaryDark));
                                                        tvMinutes0.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.meeting_dotted_background));
                                                        tvMinutes0.setTag("clickable");
                                                    } else {
                                                        tvMinutes0.setEnabled(false);
                                                        tvMinutes0.setClickable(true);
                                                        tvMinutes0.setTextColor(getResources().getColor(R.color.textLight));
                                                    }
                                                } else {
                                                    tvMinutes0.setEnabled(true);
                                                    tvMinutes0.setClickable(true);
                                                    tvMinutes0.setTextColor(getResources().getColor(R.color.textPrimaryDark));
                                                }
                                            }

                                            if (!(cancelSlot15 && cancelSlot30)) {
                                                //Do nothing.
                                            } else {
                                                cancelSlot15 = false;
                                                cancelSlot15Allow = false;
                                                for (int n = 0; n < busySlots.size(); n++) {
                                                    String meetingStartTimeMilli_BusySlot = busySlots.get(n).getMeetingStartTimeMilli();
                                                    String meetingEndTimeMilli_BusySlot = busySlots.get(n).getMeetingEndTimeMilli();
                                                    String timezone = generalHelper.loadPreferences(Utility.TIMEZONE_NAME);
                                                    long busySlotStartTime = generalHelper.getMillisFormatFromMillisEventInfo(Long.parseLong(meetingStartTimeMilli_BusySlot), timezone);
                                                    long busySlotEndTime = generalHelper.getMillisFormatFromMillisEventInfo(Long.parseLong(meetingEndTimeMilli_BusySlot), timezone);
                                                    String currentSlotTime = DateFormat.format("dd/MM/yyyy", lastSelectedDateTime) + " " + hourListArray.get(i1) + ":25";
                                                    java.text.DateFormat sdf = new SimpleDateFormat("dd/MM/yyyy kk:mm");
                                                    try {
                                                        Date date = sdf.parse(currentSlotTime);
                                                        long slotTimeConverted = date.getTime();
                                                        if (busySlotStartTime <= slotTimeConverted && slotTimeConverted <= busySlotEndTime) {
                                                            cancelSlot15 = true;
                                                            if (allowOverBooking.equalsIgnoreCase("YES")) {
                                                                if (busySlots.get(n).getIsVenueAllocated() != null) {
                                                                    if (busySlots.get(n).getIsVenueAllocated().equalsIgnoreCase("YES")) {
                                                                        cancelSlot15Allow = true;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    } catch (ParseException e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                                if (cancelSlot15) {
                                                    if (cancelSlot15Allow) {
                                                        tvMinutes15.setEnabled(true);
                                                        tvMinutes15.setClickable(true);
                                                        tvMinutes15.setTextColor(getResources().getColor(R.color.textPrimaryDark));
                                                        tvMinutes15.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.meeting_dotted_background));
                                                        tvMinutes15.setTag("clickable");
                                                    } else {
                                                        tvMinutes15.setEnabled(false);
                                                        tvMinutes15.setClickable(true);
                                                        tvMinutes15.setTextColor(getResources().getColor(R.color.textLight));
                                                    }
                                                } else {
                                                    tvMinutes15.setEnabled(true);
                                                    tvMinutes15.setClickable(true);
                                                    tvMinutes15.setTextColor(getResources().getColor(R.color.textPrimaryDark));
                                                }
                                            }

                                            // Here :15 was freed by the :25 probe while :30 and
                                            // :45 stay marked. The :30 tile is then offered anyway
                                            // only if both later quarters may be overbooked and
                                            // :15 could not.
                                            if (!(!cancelSlot15 && cancelSlot30 && cancelSlot45)) {
                                                //Do nothing.
                                            } else {
                                                if (!cancelSlot15Allow && cancelSlot30Allow && cancelSlot45Allow) {
                                                    tvMinutes30.setEnabled(true);
                                                    tvMinutes30.setClickable(true);
                                                    tvMinutes30.setTextColor(getResources().getColor(R.color.textPrimaryDark));
                                                    tvMinutes30.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.meeting_dotted_background));
                                                    tvMinutes30.setTag("clickable");
                                                } else {
                                                    tvMinutes30.setEnabled(false);
                                                    tvMinutes30.setClickable(true);
                                                    tvMinutes30.setTextColor(getResources().getColor(R.color.textLight));
                                                }
                                            }

                                            if (!(cancelSlot15 && cancelSlot30 && cancelSlot45)) {
                                                //Do nothing.
                                            } else {
                                                cancelSlot30 = false;
                                                cancelSlot30Allow = false;
                                                for (int n = 0; n < busySlots.size(); n++) {
                                                    String meetingStartTimeMilli_BusySlot = busySlots.get(n).getMeetingStartTimeMilli();
                                                    String meetingEndTimeMilli_BusySlot = busySlots.get(n).getMeetingEndTimeMilli();
                                                    String timezone = generalHelper.loadPreferences(Utility.TIMEZONE_NAME);
                                                    long busySlotStartTime = generalHelper.getMillisFormatFromMillisEventInfo(Long.parseLong(meetingStartTimeMilli_BusySlot), timezone);
                                                    long busySlotEndTime = generalHelper.getMillisFormatFromMillisEventInfo(Long.parseLong(meetingEndTimeMilli_BusySlot), timezone);
                                                    String currentSlotTime = DateFormat.format("dd/MM/yyyy", lastSelectedDateTime) + " " + hourListArray.get(i1) + ":35";
                                                    java.text.DateFormat sdf = new SimpleDateFormat("dd/MM/yyyy kk:mm");
                                                    try {
                                                        Date date = sdf.parse(currentSlotTime);
                                                        long slotTimeConverted = date.getTime();
                                                        if (busySlotStartTime <= slotTimeConverted && slotTimeConverted <= busySlotEndTime) {
                                                            cancelSlot30 = true;
                                                            if (allowOverBooking.equalsIgnoreCase("YES")) {
                                                                if (busySlots.get(n).getIsVenueAllocated() != null) {
                                                                    if (busySlots.get(n).getIsVenueAllocated().equalsIgnoreCase("YES")) {
                                                                        cancelSlot30Allow = true;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    } catch (ParseException e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                                if (cancelSlot30) {
                                                    if (cancelSlot30Allow) {
                                                        tvMinutes30.setEnabled(true);
                                                        tvMinutes30.setClickable(true);
                                                        tvMinutes30.setTextColor(getResources().getColor(R.color.textPrimaryDark));
                                                        tvMinutes30.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.meeting_dotted_background));
                                                        tvMinutes30.setTag("clickable");
                                                    } else {
                                                        tvMinutes30.setEnabled(false);
                                                        tvMinutes30.setClickable(true);
                                                        tvMinutes30.setTextColor(getResources().getColor(R.color.textLight));
                                                    }
                                                } else {
                                                    tvMinutes30.setEnabled(true);
                                                    tvMinutes30.setClickable(true);
                                                    tvMinutes30.setTextColor(getResources().getColor(R.color.textPrimaryDark));
                                                }
                                            }

                                            if (cancelAllSlot) {
                                                if (cancelAllSlotAllow) {
                                                    tvMinutes0.setEnabled(true);
                                                    tvMinutes0.setClickable(true);
                                                    tvMinutes0.setTextColor(getResources().getColor(R.color.textPrimaryDark));
                                                    tvMinutes0.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.meeting_dotted_background));
                                                    tvMinutes0.setTag("clickable");
                                                    tvMinutes15.setEnabled(true);
                                                    tvMinutes15.setClickable(true);
                                                    tvMinutes15.setTextColor(getResources().getColor(R.color.textPrimaryDark));
                                                    tvMinutes15.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.meeting_dotted_background));
                                                    tvMinutes15.setTag("clickable");
                                                    tvMinutes30.setEnabled(true);
                                                    tvMinutes30.setClickable(true);
                                                    tvMinutes30.setTextColor(getResources().getColor(R.color.textPrimaryDark));
                                                    tvMinutes30.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.meeting_dotted_background));
                                                    tvMinutes30.setTag("clickable");
                                                    tvMinutes45.setEnabled(true);
                                                    tvMinutes45.setClickable(true);
                                                    tvMinutes45.setTextColor(getResources().getColor(R.color.textPrimaryDark));
                                                    tvMinutes45.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.meeting_dotted_background));
                                                    tvMinutes45.setTag("clickable");
                                                    etMeetingTitle.setEnabled(true);
                                                    etMeetingLocation.setEnabled(true);
                                                } else {
                                                    tvMinutes0.setEnabled(false);
                                                    tvMinutes0.setClickable(true);
                                                    tvMinutes0.setTextColor(getResources().getColor(R.color.textLight));
                                                    tvMinutes15.setEnabled(false);
                                                    tvMinutes15.setClickable(true);
                                                    tvMinutes15.setTextColor(getResources().getColor(R.color.textLight));
                                                    tvMinutes30.setEnabled(false);
                                                    tvMinutes30.setClickable(true);
                                                    tvMinutes30.setTextColor(getResources().getColor(R.color.textLight));
                                                    tvMinutes45.setEnabled(false);
                                                    tvMinutes45.setClickable(false);
                                                    tvMinutes45.setTextColor(getResources().getColor(R.color.textLight));
                                                }
                                            } else if (cancelSlot45) {
                                                cancelSlot45 = false;
                                                cancelSlot45Allow = false;
                                                for (int n = 0; n < busySlots.size(); n++) {
                                                    String meetingStartTimeMilli_BusySlot = busySlots.get(n).getMeetingStartTimeMilli();
                                                    String meetingEndTimeMilli_BusySlot = busySlots.get(n).getMeetingEndTimeMilli();
                                                    String timezone = generalHelper.loadPreferences(Utility.TIMEZONE_NAME);
                                                    long busySlotStartTime = generalHelper.getMillisFormatFromMillisEventInfo(Long.parseLong(meetingStartTimeMilli_BusySlot), timezone);
                                                    long busySlotEndTime = generalHelper.getMillisFormatFromMillisEventInfo(Long.parseLong(meetingEndTimeMilli_BusySlot), timezone);
                                                    String currentSlotTime = DateFormat.format("dd/MM/yyyy", lastSelectedDateTime) + " " + hourListArray.get(i1) + ":50";
                                                    java.text.DateFormat sdf = new SimpleDateFormat("dd/MM/yyyy kk:mm");
                                                    try {
                                                        Date date = sdf.parse(currentSlotTime);
                                                        long slotTimeConverted = date.getTime();
                                                        if (busySlotStartTime <= slotTimeConverted && slotTimeConverted <= busySlotEndTime) {
                                                            cancelSlot45 = true;
                                                            if (allowOverBooking.equalsIgnoreCase("YES")) {
                                                                if (busySlots.get(n).getIsVenueAllocated() != null) {
                                                                    if (busySlots.get(n).getIsVenueAllocated().equalsIgnoreCase("YES")) {
                                                                        cancelSlot45Allow = true;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    } catch (ParseException e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                                if (cancelSlot45) {
                                                    if (cancelSlot45Allow) {
                                                        tvMinutes45.setEnabled(true);
                                                        tvMinutes45.setClickable(true);
                                                        tvMinutes45.setTextColor(getResources().getColor(R.color.textPrimaryDark));
                                                        tvMinutes45.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.meeting_dotted_background));
                                                        tvMinutes45.setTag("clickable");
                                                    } else {
                                                        tvMinutes45.setEnabled(false);
                                                        tvMinutes45.setClickable(false);
                                                        tvMinutes45.setTextColor(getResources().getColor(R.color.textLight));
                                                    }
                                                } else {
                                                    tvMinutes45.setEnabled(true);
                                                    tvMinutes45.setClickable(true);
                                                    tvMinutes45.setTextColor(getResources().getColor(R.color.textPrimaryDark));
                                                }
                                            }

                                        } else {
                                            if (cancelSlot00 && cancelSlot15) {
                                                if (cancelSlot00Allow && cancelSlot15Allow) {
                                                    tvMinutes0.setEnabled(true);
                                                    tvMinutes0.setClickable(true);
                                                    tvMinutes0.setTextColor(getResources().getColor(R.color.textPrimaryDark));
                                                    tvMinutes0.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.meeting_dotted_background));
                                                    tvMinutes0.setTag("clickable");
                                                    tvMinutes15.setEnabled(true);
                                                    tvMinutes15.setClickable(true);
                                                    tvMinutes15.setTextColor(getResources().getColor(R.color.textPrimaryDark));
                                                    tvMinutes15.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.meeting_dotted_background));
                                                    tvMinutes15.setTag("clickable");
                                                } else {
                                                    tvMinutes0.setEnabled(false);
                                                    tvMinutes0.setClickable(true);
                                                    tvMinutes0.setTextColor(getResources().getColor(R.color.textLight));
                                                    tvMinutes15.setEnabled(false);
                                                    tvMinutes15.setClickable(true);
                                                    tvMinutes15.setTextColor(getResources().getColor(R.color.textLight));
                                                }
                                            }
                                            if (cancelSlot00 && cancelSlot15 && cancelSlot30) {
                                                if (cancelSlot00Allow && cancelSlot15Allow && cancelSlot30Allow) {
                                                    tvMinutes0.setEnabled(true);
                                                    tvMinutes0.setClickable(true);
                                                    tvMinutes0.setTextColor(getResources().getColor(R.color.textPrimaryDark));
                                                    tvMinutes0.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.meeting_dotted_background));
                                                    tvMinutes0.setTag("clickable");
                                                    tvMinutes15.setEnabled(true);
                                                    tvMinutes15.setClickable(true);
                                                    tvMinutes15.setTextColor(getResources().getColor(R.color.textPrimaryDark));
                                                    tvMinutes15.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.meeting_dotted_background));
                                                    tvMinutes15.setTag("clickable");
                                                } else {
                                                    tvMinutes0.setEnabled(false);
                                                    tvMinutes0.setClickable(true);
                                                    tvMinutes0.setTextColor(getResources().getColor(R.color.textLight));
                                                    tvMinutes15.setEnabled(false);
                                                    tvMinutes15.setClickable(true);
                                                    tvMinutes15.setTextColor(getResources().getColor(R.color.textLight));
                                                }
                                            }
                                            if (cancelSlot15 && cancelSlot30) {
                                                if (cancelSlot15Allow && cancelSlot30Allow) {
                                                    tvMinutes0.setEnabled(true);
                                                    tvMinutes0.setClickable(true);
                                                    tvMinutes0.setTextColor(getResources().getColor(R.color.textPrimaryDark));
                                                    tvMinutes0.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.meeting_dotted_background));
                                                    tvMinutes0.setTag("clickable");
                                                    tvMinutes15.setEnabled(true);
                                                    tvMinutes15.setClickable(true);
                                                    tvMinutes15.setTextColor(getResources().getColor(R.color.textPrimaryDark));
                                                    tvMinutes15.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.meeting_dotted_background));
                                                    tvMinutes15.setTag("clickable");
                                                } else {
                                                    tvMinutes0.setEnabled(false);
                                                    tvMinutes0.setClickable(true);
                                                    tvMinutes0.setTextColor(getResources().getColor(R.color.textLight));
                                                    tvMinutes15.setEnabled(false);
                                                    tvMinutes15.setClickable(true);
                                                    tvMinutes15.setTextColor(getResources().getColor(R.color.textLight));
                                                }
                                            }
                                            // This is true whenever cancelSlot45 is set. The
                                            // cancelSlot30 term does not change the result.
                                            if (cancelSlot30 && cancelSlot45 || cancelSlot45) {
                                                if (cancelSlot30Allow && cancelSlot45Allow || cancelSlot45Allow) {
                                                    tvMinutes15.setEnabled(true);
                                                    tvMinutes15.setClickable(true);
                                                    tvMinutes15.setTextColor(getResources().getColor(R.color.textPrimaryDark));
                                                    tvMinutes15.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.meeting_dotted_background));
                                                    tvMinutes15.setTag("clickable");
                                                    tvMinutes30.setEnabled(true);
                                                    tvMinutes30.setClickable(true);
                                                    tvMinutes30.setTextColor(getResources().getColor(R.color.textPrimaryDark));
                                                    tvMinutes30.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.meeting_dotted_background));
                                                    tvMinutes30.setTag("clickable");
                                                } else {
                                                    tvMinutes15.setEnabled(false);
                                                    tvMinutes15.setClickable(true);
                                                    tvMinutes15.setTextColor(getResources().getColor(R.color.textLight));
                                                    tvMinutes30.setEnabled(false);
                                                    tvMinutes30.setClickable(true);
                                                    tvMinutes30.setTextColor(getResources().getColor(R.color.textLight));
                                                }
                                            }

                                            if (cancelSlotEndAll) {
                                                if (cancelSlotEndAllAllow) {
                                                    tvMinutes0.setEnabled(true);
                                                    tvMinutes0.setClickable(true);
                                                    tvMinutes0.setTextColor(getResources().getColor(R.color.textPrimaryDark));
                                                    tvMinutes0.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.meeting_dotted_background));
                                                    tvMinutes0.setTag("clickable");
                                                    tvMinutes15.setEnabled(true);
                                                    tvMinutes15.setClickable(true);
                                                    tvMinutes15.setTextColor(getResources().getColor(R.color.textPrimaryDark));
                                                    tvMinutes15.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.meeting_dotted_background));
                                                    tvMinutes15.setTag("clickable");
                                                    tvMinutes30.setEnabled(true);
                                                    tvMinutes30.setClickable(true);
                                                    tvMinutes30.setTextColor(getResources().getColor(R.color.textPrimaryDark));
                                                    tvMinutes30.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.meeting_dotted_background));
                                                    tvMinutes30.setTag("clickable");
                                                    tvMinutes45.setEnabled(true);
                                                    tvMinutes45.setClickable(false);
                                                    tvMinutes45.setTextColor(getResources().getColor(R.color.textPrimaryDark));
                                                    tvMinutes45.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.meeting_dotted_background));
                                                    tvMinutes45.setTag("clickable");
                                                    etMeetingTitle.setEnabled(true);
                                                    etMeetingLocation.setEnabled(true);
                                                } else {
                                                    tvMinutes0.setEnabled(false);
                                                    tvMinutes0.setClickable(true);
                                                    tvMinutes0.setTextColor(getResources().getColor(R.color.textLight));
                                                    tvMinutes15.setEnabled(false);
                                                    tvMinutes15.setClickable(true);
                                                    tvMinutes15.setTextColor(getResources().getColor(R.color.textLight));
                                                    tvMinutes30.setEnabled(false);
                                                    tvMinutes30.setClickable(true);
                                                    tvMinutes30.setTextColor(getResources().getColor(R.color.textLight));
                                                    tvMinutes45.setEnabled(false);
                                                    tvMinutes45.setClickable(false);
                                                    tvMinutes45.setTextColor(getResources().getColor(R.color.textLight));
                                                }
                                            }
                                        }

                                        // With all four quarters marked, the hour as a whole is
                                        // decided by a probe at :50. A busy slot ending at :45
                                        // therefore leaves the hour selectable.
                                        if (cancelSlot00 && cancelSlot15 && cancelSlot30 && cancelSlot45) {
                                            cancelSlot45 = false;
                                            cancelSlot45Allow = false;
                                            for (int n = 0; n < busySlots.size(); n++) {
                                                String meetingStartTimeMilli_BusySlot = busySlots.get(n).getMeetingStartTimeMilli();
                                                String meetingEndTimeMilli_BusySlot = busySlots.get(n).getMeetingEndTimeMilli();
                                                String timezone = generalHelper.loadPreferences(Utility.TIMEZONE_NAME);
                                                long busySlotStartTime = generalHelper.getMillisFormatFromMillisEventInfo(Long.parseLong(meetingStartTimeMilli_BusySlot), timezone);
                                                long busySlotEndTime = generalHelper.getMillisFormatFromMillisEventInfo(Long.parseLong(meetingEndTimeMilli_BusySlot), timezone);
                                                String currentSlotTime = DateFormat.format("dd/MM/yyyy", lastSelectedDateTime) + " " + hourListArray.get(i1) + ":50";
                                                java.text.DateFormat sdf = new SimpleDateFormat("dd/MM/yyyy kk:mm");
                                                try {
                                                    Date date = sdf.parse(currentSlotTime);
                                                    long slotTimeConverted = date.getTime();
                                                    if (busySlotStartTime <= slotTimeConverted && slotTimeConverted <= busySlotEndTime) {
                                                        cancelSlot45 = true;
                                                        if (allowOverBooking.equalsIgnoreCase("YES")) {
                                                            if (busySlots.get(n).getIsVenueAllocated() != null) {
                                                                if (busySlots.get(n).getIsVenueAllocated().equalsIgnoreCase("YES")) {
                                                                    cancelSlot45Allow = true;
                                                                }
                                                            }
                                                        }
                                                    }
                                                } catch (ParseException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                            if (cancelSlot45) {
                                                if (cancelSlot45Allow) {
                                                    textViewsHours[i1].setClickable(true);
                                                    textViewsHours[i1].setEnabled(true);
                                                    textViewsHours[i1].setTextColor(getResources().getColor(R.color.textPrimaryDark));
                                                    // The hour itself can be booked anyway, so minute
                                                    // tiles tagged "clickable" in this pass are switched
                                                    // off again.
                                                    if (tvMinutes0.getTag() != null) {
                                                        if (tvMinutes0.getTag().toString().equalsIgnoreCase("clickable")) {
                                                            tvMinutes0.setClickable(false);
                                                            tvMinutes0.setEnabled(false);
                                                        }
                                                    }
                                                    if (tvMinutes15.getTag() != null) {
                                                        if (tvMinutes15.getTag().toString().equalsIgnoreCase("clickable")) {
                                                            tvMinutes15.setClickable(false);
                                                            tvMinutes15.setEnabled(false);
                                                        }
                                                    }
                                                    if (tvMinutes30.getTag() != null) {
                                                        if (tvMinutes30.getTag().toString().equalsIgnoreCase("clickable")) {
                                                            tvMinutes30.setClickable(false);
                                                            tvMinutes30.setEnabled(false);
                                                        }
                                                    }
                                                    if (tvMinutes45.getTag() != null) {
                                                        if (tvMinutes45.getTag().toString().equalsIgnoreCase("clickable")) {
                                                            tvMinutes45.setClickable(false);
                                                            tvMinutes45.setEnabled(false);
                                                        }
                                                    }

                                                    // A tile that already shows the dotted background
                                                    // from the row build opens openBookAnywayPopup with
                                                    // "hourSelection". A tile without that background
                                                    // only gets it now.
                                                    if (textViewsHours[i1].getBackground() != null) {
                                                        textViewsHours[i1].setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.meeting_dotted_background));
                                                        String book_room = "hourSelection";
                                                        openBookAnywayPopup(textViewsHours[i1], book_room);
                                                    } else {
                                                        textViewsHours[i1].setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.meeting_dotted_background));
                                                    }
                                                } else {
                                                    textViewsHours[i1].setClickable(false);
                                                    textViewsHours[i1].setEnabled(false);
                                                    textViewsHours[i1].setTextColor(getResources().getColor(R.color.textLight));
                                                    textViewsHours[i1].setBackground(null);

                                                    tvMinutes0.setEnabled(false);
                                                    tvMinutes0.setClickable(false);
                                                    tvMinutes0.setTextColor(getResources().getColor(R.color.textLight));

                                                    tvMinutes15.setEnabled(false);
                                                    tvMinutes15.setClickable(false);
                                                    tvMinutes15.setTextColor(getResources().getColor(R.color.textLight));

                                                    tvMinutes30.setEnabled(false);
                                                    tvMinutes30.setClickable(false);
                                                    tvMinutes30.setTextColor(getResources().getColor(R.color.textLight));

                                                    tvMinutes45.setEnabled(false);
                                                    tvMinutes45.setClickable(false);
                                                    tvMinutes45.setTextColor(getResources().getColor(R.color.textLight));

                                                    tvMinutes0.setBackground(null);
                                                    tvMinutes15.setBackground(null);
                                                    tvMinutes30.setBackground(null);
                                                    tvMinutes45.setBackground(null);
                                                }
                                            } else {
                                                // Text colour doubles as state. A tile greyed with
                                                // textLight was blocked when the row was built and
                                                // is left untouched. Any other tile gets plain
                                                // styling back.
                                                if (textViewsHours[i1].getCurrentTextColor() != getResources().getColor(R.color.textLight)) {
                                                    textViewsHours[i1].setClickable(true);
                                                    textViewsHours[i1].setEnabled(true);
                                                    textViewsHours[i1].setTextColor(getResources().getColor(R.color.textPrimaryDark));
                                                    textViewsHours[i1].setBackground(null);
                                                }
                                            }
                                            cancelSlot = false;
                                        } else {
                                            // A clicked hour that is not fully blocked is drawn as
                                            // a white number on the circle drawable, tinted with
                                            // EventColor through SRC_IN.
                                            textViewsHours[i1].setClickable(true);
                                            textViewsHours[i1].setEnabled(true);
                                            textViewsHours[i1].setTextColor(getResources().getColor(R.color.white));
                                            textViewsHours[i1].setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.circle));
                                            textViewsHours[i1].getBackground().setColorFilter(Color.parseColor(EventColor), PorterDuff.Mode.SRC_IN);
                                        }

                                        if (cancelSlotEndAll) {
                                            if (cancelSlotEndAll) {
                                                tvMinutes0.setEnabled(true);
                                                tvMinutes0.setClickable(true);
                                                tvMinutes0.setTextColor(getResources().getColor(R.color.textPrimaryDark));
                                                tvMinutes0.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.meeting_dotted_background));
                                                tvMinutes0.setTag("clickable");
                                                tvMinutes15.setEnabled(true);
                                                tvMinutes15.setClickable(true);
                                                tvMinutes15.setTextColor(getResources().getColor(R.color.textPrimaryDark));
                                                tvMinutes15.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.meeting_dotted_background));
                                                tvMinutes15.setTag("clickable");
                                                tvMinutes30.setEnabled(true);
                                                tvMinutes30.setClickable(true);
                                                tvMinutes30.setTextColor(getResources().getColor(R.color.textPrimaryDark));
                                                tvMinutes30.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.meeting_dotted_background));
                                                tvMinutes30.setTag("clickable");
                                                tvMinutes45.setEnabled(true);
                                                tvMinutes45.setClickable(true);
                                                tvMinutes45.setTextColor(getResources().getColor(R.color.textPrimaryDark));
                                                tvMinutes45.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.meeting_dotted_background));
                                                tvMinutes45.setTag("clickable");
                                                etMeetingTitle.setEnabled(true);
                                                etMeetingLocation.setEnabled(true);
                                            } else {
                                                tvMinutes0.setEnabled(false);
                                                tvMinutes0.setClickable(true);
                                                tvMinutes0.setTextColor(getResources().getColor(R.color.textLight));
                                                tvMinutes15.setEnabled(false);
                                                tvMinutes15.setClickable(true);
                                                tvMinutes15.setTextColor(getResources().getColor(R.color.textLight));
                                                tvMinutes30.setEnabled(false);
                                                tvMinutes30.setClickable(true);
                                                tvMinutes30.setTextColor(getResources().getColor(R.color.textLight));

                                                tvMinutes45.setEnabled(false);
                                                tvMinutes45.setClickable(false);
                                                tvMinutes45.setTextColor(getResources().getColor(R.color.textLight));
                                                tvMinutes0.setBackground(null);
                                                tvMinutes15.setBackground(null);
                                                tvMinutes30.setBackground(null);
                                                tvMinutes45.setBackground(null);
                                            }
                                        }

                                        if (cancelSlotEnd0_15) {
                                            if (cancelSlotEnd0_15Allow) {
                                                tvMinutes15.setEnabled(true);
                                                tvMinutes15.setClickable(true);
                                                tvMinutes15.setTextColor(getResources().getColor(R.color.textPrimaryDark));
                                                tvMinutes15.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.meeting_dotted_background));
                                                tvMinutes15.setTag("clickable");
                                                tvMinutes30.setEnabled(true);
                                                tvMinutes30.setClickable(true);
                                                tvMinutes30.setTextColor(getResources().getColor(R.color.textPrimaryDark));
                                                tvMinutes30.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.meeting_dotted_background));
                                                tvMinutes30.setTag("clickable");
                                                tvMinutes45.setEnabled(true);
                                                tvMinutes45.setClickable(true);
                                                tvMinutes45.setTextColor(getResources().getColor(R.color.textPrimaryDark));
                                                tvMinutes45.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.meeting_dotted_background));
                                                tvMinutes45.setTag("clickable");
                                                etMeetingTitle.setEnabled(true);
                                                etMeetingLocation.setEnabled(true);
                                            } else {
                                                tvMinutes15.setEnabled(false);
                                                tvMinutes15.setClickable(true);
                                                tvMinutes15.setTextColor(getResources().getColor(R.color.textLight));
                                                tvMinutes30.setEnabled(false);
                                                tvMinutes30.setClickable(true);
                                                tvMinutes30.setTextColor(getResources().getColor(R.color.textLight));
                                                tvMinutes45.setEnabled(false);
                                                tvMinutes45.setClickable(false);
                                                tvMinutes45.setTextColor(getResources().getColor(R.color.textLight));
                                            }
                                        }

                                        if (cancelSlotEnd30less) {
                                            if (cancelSlotEnd30lessAllow) {
                                                tvMinutes15.setEnabled(true);
                                                tvMinutes15.setClickable(true);
                                                tvMinutes15.setTextColor(getResources().getColor(R.color.textPrimaryDark));
                                                tvMinutes15.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.meeting_dotted_background));
                                                tvMinutes15.setTag("clickable");
                                                tvMinutes30.setEnabled(true);
                                                tvMinutes30.setClickable(true);
                                                tvMinutes30.setTextColor(getResources().getColor(R.color.textPrimaryDark));
                                                tvMinutes30.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.meeting_dotted_background));
                                                tvMinutes30.setTag("clickable");
                                                tvMinutes45.setEnabled(true);
                                                tvMinutes45.setClickable(true);
                                                tvMinutes45.setTextColor(getResources().getColor(R.color.textPrimaryDark));
                                                tvMinutes45.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.meeting_dotted_background));
                                                tvMinutes45.setTag("clickable");
                                                etMeetingTitle.setEnabled(true);
                                                etMeetingLocation.setEnabled(true);
                                            } else {
                                                tvMinutes15.setEnabled(false);
                                                tvMinutes15.setClickable(true);
                                                tvMinutes15.setTextColor(getResources().getColor(R.color.textLight));
                                                tvMinutes30.setEnabled(false);
                                                tvMinutes30.setClickable(true);
                                                tvMinutes30.setTextColor(getResources().getColor(R.color.textLight));
                                                tvMinutes45.setEnabled(false);
                                                tvMinutes45.setClickable(false);
                                                tvMinutes45.setTextColor(getResources().getColor(R.color.textLight));
                                            }
                                        }

                                        if (cancelSlotEnd0_30) {
                                            if (cancelSlotEnd0_30Allow) {
                                                tvMinutes30.setEnabled(true);
                                                tvMinutes30.setClickable(true);
                                                tvMinutes30.setTextColor(getResources().getColor(R.color.textPrimaryDark));
                                                tvMinutes30.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.meeting_dotted_background));
                                                tvMinutes30.setTag("clickable");
                                                tvMinutes45.setEnabled(true);
                                                tvMinutes45.setClickable(true);
                                                tvMinutes45.setTextColor(getResources().getColor(R.color.textPrimaryDark));
                                                tvMinutes45.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.meeting_dotted_background));
                                                tvMinutes45.setTag("clickable");
                                                etMeetingTitle.setEnabled(true);
                                                etMeetingLocation.setEnabled(true);
                                            } else {
                                                tvMinutes30.setEnabled(false);
                                                tvMinutes30.setClickable(true);
                                                tvMinutes30.setTextColor(getResources().getColor(R.color.textLight));
                                                tvMinutes45.setEnabled(false);
                                                tvMinutes45.setClickable(false);
                                                tvMinutes45.setTextColor(getResources().getColor(R.color.textLight));
                                            }
                                        }

                                        if (cancelSlotEnd0_45) {
                                            if (cancelSlotEnd0_45Allow) {
                                                tvMinutes45.setEnabled(true);
                                                tvMinutes45.setClickable(true);
                                                tvMinutes45.setTextColor(getResources().getColor(R.color.textPrimaryDark));
                                                tvMinutes45.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.meeting_dotted_background));
                                                tvMinutes45.setTag("clickable");
                                                etMeetingTitle.setEnabled(true);
                                                etMeetingLocation.setEnabled(true);
                                            } else {
                                                tvMinutes45.setEnabled(false);
                                                tvMinutes45.setClickable(false);
                                                tvMinutes45.setTextColor(getResources().getColor(R.color.textLight));
                                            }
                                        }

                                        if (cancelSlotEnd45less) {
                                            if (cancelSlotEnd45less) {
                                                tvMinutes30.setEnabled(true);
                                                tvMinutes30.setClickable(true);
                                                tvMinutes30.setTextColor(getResources().getColor(R.color.textPrimaryDark));
                                                tvMinutes30.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.meeting_dotted_background));
                                                tvMinutes30.setTag("clickable");
                                                tvMinutes45.setEnabled(true);
                                                tvMinutes45.setClickable(true);
                                                tvMinutes45.setTextColor(getResources().getColor(R.color.textPrimaryDark));
                                                tvMinutes45.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.meeting_dotted_background));
                                                tvMinutes45.setTag("clickable");
                                                etMeetingTitle.setEnabled(true);
                                                etMeetingLocation.setEnabled(true);
                                            } else {
                                                tvMinutes30.setEnabled(false);
                                                tvMinutes30.setClickable(true);
                                                tvMinutes30.setTextColor(getResources().getColor(R.color.textLight));
                                                tvMinutes45.setEnabled(false);
                                                tvMinutes45.setClickable(false);
                                                tvMinutes45.setTextColor(getResources().getColor(R.color.textLight));
                                            }
                                        }

                                        if (cancelSlotEnd45_more) {
                                            if (cancelSlotEnd45_moreAllow) {
                                                tvMinutes45.setEnabled(true);
                                                tvMinutes45.setClickable(true);
                                                tvMinutes45.setTextColor(getResources().getColor(R.color.textPrimaryDark));
                                                tvMinutes45.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.meeting_dotted_background));
                                                tvMinutes45.setTag("clickable");
                                                etMeetingTitle.setEnabled(true);
                                                etMeetingLocation.setEnabled(true);
                                            } else {
                                                tvMinutes45.setEnabled(false);
                                                tvMinutes45.setClickable(false);
                                                tvMinutes45.setTextColor(getResources().getColor(R.color.textLight));
                                            }
                                        }
                                    } else if (cancelSlot00 && cancelSlot15 && cancelSlot30 && cancelSlot45) {
                                        cancelSlot45 = false;
                                        cancelSlot45Allow = false;
                                        for (int n = 0; n < busySlots.size(); n++) {
                                            String meetingStartTimeMilli_BusySlot = busySlots.get(n).getMeetingStartTimeMilli();
                                            String meetingEndTimeMilli_BusySlot = busySlots.get(n).getMeetingEndTimeMilli();
                                            String timezone = generalHelper.loadPreferences(Utility.TIMEZONE_NAME);
                                            long busySlotStartTime = generalHelper.getMillisFormatFromMillisEventInfo(Long.parseLong(meetingStartTimeMilli_BusySlot), timezone);
                                            long busySlotEndTime = generalHelper.getMillisFormatFromMillisEventInfo(Long.parseLong(meetingEndTimeMilli_BusySlot), timezone);
                                            String currentSlotTime = DateFormat.format("dd/MM/yyyy", lastSelectedDateTime) + " " + hourListArray.get(i1) + ":50";
                                            java.text.DateFormat sdf = new SimpleDateFormat("dd/MM/yyyy kk:mm");
                                            try {
                                                Date date = sdf.parse(currentSlotTime);
                                                long slotTimeConverted = date.getTime();
                                                if (busySlotStartTime <= slotTimeConverted && slotTimeConverted <= busySlotEndTime) {
                                                    cancelSlot45 = true;
                                                    if (allowOverBooking.equalsIgnoreCase("YES")) {
                                                        if (busySlots.get(n).getIsVenueAllocated() != null) {
                                                            if (busySlots.get(n).getIsVenueAllocated().equalsIgnoreCase("YES")) {
                                                                cancelSlot45Allow = true;
                                                            }
                                                        }
                                                    }
                                                }
                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        if (cancelSlot45) {
                                            if (cancelSlot45Allow) {
                                                textViewsHours[i1].setClickable(true);
                                                textViewsHours[i1].setEnabled(true);
                                                textViewsHours[i1].setTextColor(getResources().getColor(R.color.textPrimaryDark));
                                                textViewsHours[i1].setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.meeting_dotted_background));
                                            } else {
                                                textViewsHours[i1].setClickable(false);
                                                textViewsHours[i1].setEnabled(false);
                                                textViewsHours[i1].setTextColor(getResources().getColor(R.color.textLight));
                                                textViewsHours[i1].setBackground(null);

                                                tvMinutes0.setBackground(null);
                                                tvMinutes15.setBackground(null);
                                                tvMinutes30.setBackground(null);
                                                tvMinutes45.setBackground(null);

                                                tvMinutes0.setEnabled(false);
                                                tvMinutes0.setClickable(false);
                                                tvMinutes0.setTextColor(getResources().getColor(R.color.textLight));

                                                tvMinutes15.setEnabled(false);
                                                tvMinutes15.setClickable(false);
                                                tvMinutes15.setTextColor(getResources().getColor(R.color.textLight));

                                                tvMinutes30.setEnabled(false);
                                                tvMinutes30.setClickable(false);
                                                tvMinutes30.setTextColor(getResources().getColor(R.color.textLight));

                                                tvMinutes45.setEnabled(false);
                                                tvMinutes45.setClickable(false);
                                                tvMinutes45.setTextColor(getResources().getColor(R.color.textLight));
                                            }
                                        } else if (textViewsHours[i1].getCurrentTextColor() != getResources().getColor(R.color.textLight)) {
                                            textViewsHours[i1].setClickable(true);
                                            textViewsHours[i1].setEnabled(true);
                                            textViewsHours[i1].setTextColor(getResources().getColor(R.color.textPrimaryDark));
                                            textViewsHours[i1].setBackground(null);
                                        }
                                        cancelSlot = false;
                                    } else if (textViewsHours[i1].getCurrentTextColor() != getResources().getColor(R.color.textLight)) {
                                        textViewsHours[i1].setClickable(true);
                                        textViewsHours[i1].setEnabled(true);
                                        textViewsHours[i1].setTextColor(getResources().getColor(R.color.textPrimaryDark));
                                        textViewsHours[i1].setBackground(null);
                                    }
                                }
                            } else {
                                // Start and middle dates follow the same structure, but the event
                                // start minute closes the quarters before it.
                                for (int i1 = 0; i1 < hourListArray.size(); i1++) {
                                    String hourToCheck;
                                    if (textViewsHours[finalI].getText().toString().length() == 1)
                                        hourToCheck = "0" + textViewsHours[finalI].getText().toString();
                                    else
                                        hourToCheck = textViewsHours[finalI].getText().toString();

                                    cancelSlot00 = false;
                                    cancelSlot15 = false;
                                    cancelSlot30 = false;
                                    cancelSlot45 = false;
                                    cancelAllSlot = false;
                                    cancelStartTime15 = false;

                                    cancelSlot00Allow = false;
                                    cancelSlot15Allow = false;
                                    cancelSlot30Allow = false;
                                    cancelSlot45Allow = false;
                                    cancelAllSlotAllow = false;
                                    cancelStartTime15Allow = false;

                                    cancelSlotEnd0_30 = false;
                                    cancelSlotEnd0_15 = false;
                                    cancelSlotEnd0_45 = false;
                                    cancelSlotEnd45_more = false;
                                    cancelSlotEndAll = false;
                                    cancelSlotEnd0_30Allow = false;
                                    cancelSlotEnd0_15Allow = false;
                                    cancelSlotEnd0_45Allow = false;
                                    cancelSlotEnd45_moreAllow = false;
                                    cancelSlotEndAllAllow = false;

                                    if (hourListArray.get(i1).equalsIgnoreCase(textViewsHours[finalI].getText().toString())) {
                                        tvMinutes0.setTag("");
                                        tvMinutes15.setTag("");
                                        tvMinutes30.setTag("");
                                        tvMinutes45.setTag("");

                                        if (!busySlots.isEmpty()) {
                                            for (int n = 0; n < busySlots.size(); n++) {
                                                for (int m = 0; m < minuteListArray.length; m++) {
                                                    String meetingStartTimeMilli_BusySlot = busySlots.get(n).getMeetingStartTimeMilli();
                                                    String meetingEndTimeMilli_BusySlot = busySlots.get(n).getMeetingEndTimeMilli();
                                                    String timezone = generalHelper.loadPreferences(Utility.TIMEZONE_NAME);
                                                    long busySlotStartTime = generalHelper.getMillisFormatFromMillisEventInfo(Long.parseLong(meetingStartTimeMilli_BusySlot), timezone);
                                                    long busySlotEndTime = generalHelper.getMillisFormatFromMillisEventInfo(Long.parseLong(meetingEndTimeMilli_BusySlot), timezone);

                                                    String selectedDate = (String) DateFormat.format("dd/MM/yyyy", lastSelectedDateTime);
                                                    String currentSlotTime = selectedDate + " " + textViewsHours[i1].getText().toString() + ":" + minuteListArray[m];

                                                    java.text.DateFormat sdf = new SimpleDateFormat("dd/MM/yyyy kk:mm");
                                                    try {
                                                        Date date = sdf.parse(currentSlotTime);
                                                        long slotTimeConverted = date.getTime();
                                                        // On the start date, when the clicked hour is the
                                                        // event start hour, the start minute picks which
                                                        // quarters lie before the start. 1 to 15 gives
                                                        // End0_15, 16 to 30 gives End0_30, 31 to 45 gives
                                                        // End0_45, and above 45 gives End45_more.
                                                        if (finalStartDateSelectedToShow.equalsIgnoreCase(selectedDate)) {
                                                            String finalStartDateTimehhToMatch;
                                                            if (textViewsHours[finalI].getText().toString().length() == 1)
                                                                finalStartDateTimehhToMatch = "0" + textViewsHours[finalI].getText().toString();
                                                            else
                                                                finalStartDateTimehhToMatch = textViewsHours[finalI].getText().toString();

                                                            if (finalStartDateTimekkToMatch.equalsIgnoreCase(finalStartDateTimehhToMatch)) {
                                                                int meetingStartMinute = Integer.parseInt(finalStartDateTimeMMToMatch);
                                                                // A start minute of 0 leaves every quarter of the
                                                                // start hour open.
                                                                if (meetingStartMinute == 0) {
                                                                    //Do nothing
                                                                } else if (meetingStartMinute <= 15) {
                                                                    cancelSlotEnd0_15 = true;
                                                                } else if (meetingStartMinute <= 30) {
                                                                    cancelSlotEnd0_30 = true;
                                                                } else if (meetingStartMinute <= 45) {
                                                                    cancelSlotEnd0_45 = true;
                                                                } else if (meetingStartMinute > 45) {
                                                                    cancelSlotEnd45_more = true;
                                                                }
                                                            }
                                                        }

                                                        String busySlotStartTimeHour = generalHelper.getDateFormatForMeetingCheckkkNoTimezone(meetingStartTimeMilli_BusySlot);
                                                        generalHelper.getDateFormatForMeetingCheckkkNoTimezone(meetingEndTimeMilli_BusySlot);
                                                        System.out.println("busySlotStartTimeHour busySlotStartTimeHour -- " + busySlotStartTimeHour);

                                                        if (busySlotStartTime <= slotTimeConverted && slotTimeConverted <= busySlotEndTime) {
                                                            if (m == 0) {
                                                                cancelSlot00 = true;
                                                                if (allowOverBooking.equalsIgnoreCase("YES")) {
                                                                    if (busySlots.get(n).getIsVenueAllocated() != null) {
                                                                        if (busySlots.get(n).getIsVenueAllocated().equalsIgnoreCase("YES")) {
                                                                            cancelSlot00Allow = true;
                                                                        }
                                                                    }
                                                                }
                                                            } else if (m == 1) {
                                                                cancelSlot15 = true;
                                                                if (allowOverBooking.equalsIgnoreCase("YES")) {
                                                                    if (busySlots.get(n).getIsVenueAllocated() != null) {
                                                                        if (busySlots.get(n).getIsVenueAllocated().equalsIgnoreCase("YES")) {
                                                                            cancelSlot15Allow = true;
                                                                        }
                                                                    }
                                                                }
                                                            } else if (m == 2) {
                                                                cancelSlot30 = true;
                                                                if (allowOverBooking.equalsIgnoreCase("YES")) {
                                                                    if (busySlots.get(n).getIsVenueAllocated() != null) {
                                                                        if (busySlots.get(n).getIsVenueAllocated().equalsIgnoreCase("YES")) {
                                                                            cancelSlot30Allow = true;
                                                                        }
                                                                    }
                                                                }
                                                            } else if (m == 3) {
                                                                cancelSlot45 = true;
                                                                if (allowOverBooking.equalsIgnoreCase("YES")) {
                                                                    if (busySlots.get(n).getIsVenueAllocated() != null) {
                                                                        if (busySlots.get(n).getIsVenueAllocated().equalsIgnoreCase("YES")) {
                                                                            cancelSlot45Allow = true;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    } catch (ParseException e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            }
                                        } else {
                                            for (int i2 = 0; i2 < minuteListArray.length; i2++) {
                                                String selectedDate = (String) DateFormat.format("dd/MM/yyyy", lastSelectedDateTime);
                                                String currentSlotTime = selectedDate + " " + textViewsHours[i1].getText().toString() + ":" + minuteListArray[i2];
                                                java.text.DateFormat sdf = new SimpleDateFormat("dd/MM/yyyy kk:mm");
                                                try {
                                                    Date date = sdf.parse(currentSlotTime);
                                                    long slotTimeConverted = date.getTime();

                                                    if (finalStartDateSelectedToShow.equalsIgnoreCase(selectedDate)) {
                                                        String finalStartDateTimehhToMatch;
                                                        if (textViewsHours[finalI].getText().toString().length() == 1)
                                                            finalStartDateTimehhToMatch = "0" + textViewsHours[finalI].getText().toString();
                                                        else
                                                            finalStartDateTimehhToMatch = textViewsHours[finalI].getText().toString();

                                                        if (finalStartDateTimekkToMatch.equalsIgnoreCase(finalStartDateTimehhToMatch)) {
                                                            int meetingStartMinute = Integer.parseInt(finalStartDateTimeMMToMatch);
                                                            // Without busy slots, a start minute of 1 to 15
                                                            // marks :00 and :15 directly rather than through
                                                            // End0_15.
                                                            if (meetingStartMinute == 0) {
                                                                //Do nothing
                                                            } else if (meetingStartMinute <= 15) {
                                                                cancelSlot00 = true;
                                                                cancelSlot15 = true;
                                                            } else if (meetingStartMinute <= 30) {
                                                                cancelSlotEnd0_30 = true;
                                                            } else if (meetingStartMinute <= 45) {
                                                                cancelSlotEnd0_45 = true;
                                                            } else if (meetingStartMinute > 45) {
                                                                cancelSlotEnd45_more = true;
                                                            }
                                                        }
                                                    }
                                                } catch (ParseException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                                    }


                                    if (textViewsHours[i1].getId() == view.getId()) {
                                        tvMinutes0.setEnabled(true);
                                        tvMinutes15.setEnabled(true);
                                        tvMinutes30.setEnabled(true);
                                        tvMinutes45.setEnabled(true);

                                        tvMinutes0.setClickable(true);
                                        tvMinutes15.setClickable(true);
                                        tvMinutes30.setClickable(true);
                                        tvMinutes45.setClickable(true);

                                        tvMinutes0.setTextColor(getResources().getColor(R.color.textPrimaryDark));
                                        tvMinutes15.setTextColor(getResources().getColor(R.color.textPrimaryDark));
                                        tvMinutes30.setTextColor(getResources().getColor(R.color.textPrimaryDark));
                                        tvMinutes45.setTextColor(getResources().getColor(R.color.textPrimaryDark));

                                        tvMinutes0.setBackground(null);
                                        tvMinutes15.setBackground(null);
                                        tvMinutes30.setBackground(null);
                                        tvMinutes45.setBackground(null);

                                        selectedTimeToShowStart = textViewsHours[i1].getText().toString();
                                        tvSendMeeting.setText("");
                                        tvSendMeeting.setVisibility(View.INVISIBLE);
                                        btnApply.setTextColor(getResources().getColor(R.color.textLight1));
                                        btnApply.setBackgroundColor(Color.parseColor("#33999999"));
                                        hourSelected = true;


                                        // Uses the same inside-the-quarter probes as the end-date
                                        // branch.
                                        if (slotDuration == 15) {

                                            if (!(cancelSlot00 && cancelSlot15)) {
                                                //Do nothing.
                                            } else {
                                                cancelSlot00 = false;
                                                cancelSlot00Allow = false;
                                                System.out.println("Something with time 00 ---------- ");
                                                for (int n = 0; n < busySlots.size(); n++) {
                                                    String meetingStartTimeMilli_BusySlot = busySlots.get(n).getMeetingStartTimeMilli();
                                                    String meetingEndTimeMilli_BusySlot = busySlots.get(n).getMeetingEndTimeMilli();
                                                    String timezone = generalHelper.loadPreferences(Utility.TIMEZONE_NAME);
                                                    long busySlotStartTime = generalHelper.getMillisFormatFromMillisEventInfo(Long.parseLong(meetingStartTimeMilli_BusySlot), timezone);
                                                    long busySlotEndTime = generalHelper.getMillisFormatFromMillisEventInfo(Long.parseLong(meetingEndTimeMilli_BusySlot), timezone);
                                                    String currentSlotTime = DateFormat.format("dd/MM/yyyy", lastSelectedDateTime) + " " + hourListArray.get(i1) + ":05";
                                                    java.text.DateFormat sdf = new SimpleDateFormat("dd/MM/yyyy kk:mm");
                                                    try {
                                                        Date date = sdf.parse(currentSlotTime);
                                                        long slotTimeConverted = date.getTime();
                                                        if (busySlotStartTime <= slotTimeConverted && slotTimeConverted <= busySlotEndTime) {
                                                            System.out.println("Something with time 00 ---------- " + currentSlotTime);
                                                            cancelSlot00 = true;
                                                            if (allowOverBooking.equalsIgnoreCase("YES")) {
                                                                if (busySlots.get(n).getIsVenueAllocated() != null) {
                                                                    if (busySlots.get(n).getIsVenueAllocated().equalsIgnoreCase("YES")) {
                                                                        cancelSlot00Allow = true;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    } catch (ParseException e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                                if (cancelSlot00) {
                                                    if (cancelSlot00Allow && cancelSlot15Allow) {
                                                        tvMinutes0.setEnabled(true);
                                                        tvMinutes0.setClickable(true);
                                                        tvMinutes0.setTextColor(getResources().getColor(R.color.textPrimaryDark));
                                                        tvMinutes0.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.meeting_dotted_background));
                                                        tvMinutes0.setTag("clickable");
                                                    } else {
                                                        tvMinutes0.setEnabled(false);
                                                        tvMinutes0.setClickable(true);
                                                        tvMinutes0.setTextColor(getResources().getColor(R.color.textLight));
                                                    }
                                                } else {
                                                    tvMinutes0.setEnabled(true);
                                                    tvMinutes0.setClickable(true);
                                                    tvMinutes0.setTextColor(getResources().getColor(R.color.textPrimaryDark));
                                                    tvMinutes0.setTag("clickable");
                                                }
                                            }

                                            if (!(cancelSlot15 && cancelSlot30)) {
                                                //Do nothing.
                                            } else {
                                                cancelSlot15 = false;
                                                cancelSlot15Allow = false;
                                                for (int n = 0; n < busySlots.size(); n++) {
                                                    String meetingStartTimeMilli_BusySlot = busySlots.get(n).getMeetingStartTimeMilli();
                                                    String meetingEndTimeMilli_BusySlot = busySlots.get(n).getMeetingEndTimeMilli();
                                                    String timezone = generalHelper.loadPreferences(Utility.TIMEZONE_NAME);
                                                    long busySlotStartTime = generalHelper.getMillisFormatFromMillisEventInfo(Long.parseLong(meetingStartTimeMilli_BusySlot), timezone);
                                                    long busySlotEndTime = generalHelper.getMillisFormatFromMillisEventInfo(Long.parseLong(meetingEndTimeMilli_BusySlot), timezone);
                                                    String currentSlotTime = DateFormat.format("dd/MM/yyyy", lastSelectedDateTime) + " " + hourListArray.get(i1) + ":25";
                                                    java.text.DateFormat sdf = new SimpleDateFormat("dd/MM/yyyy kk:mm");
                                                    try {
                                                        Date date = sdf.parse(currentSlotTime);
                                                        long slotTimeConverted = date.getTime();
                                                        if (busySlotStartTime <= slotTimeConverted && slotTimeConverted <= busySlotEndTime) {
                                                            cancelSlot15 = true;
                                                            if (allowOverBooking.equalsIgnoreCase("YES")) {
                                                                if (busySlots.get(n).getIsVenueAllocated() != null) {
                                                                    if (busySlots.get(n).getIsVenueAllocated().equalsIgnoreCase("YES")) {
                                                                        cancelSlot15Allow = true;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    } catch (ParseException e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                                if (cancelSlot15) {
                                                    if (cancelSlot15Allow) {
                                                        tvMinutes15.setEnabled(true);
                                                        tvMinutes15.setClickable(true);
                                                        tvMinutes15.setTextColor(getResources().getColor(R.color.textPrimaryDark));
                                                        tvMinutes15.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.meeting_dotted_background));
                                                        tvMinutes15.setTag("clickable");
                                                    } else {
                                                        tvMinutes15.setEnabled(false);
                                                        tvMinutes15.setClickable(true);
                                                        tvMinutes15.setTextColor(getResources().getColor(R.color.textLight));
                                                    }
                                                } else {
                                                    tvMinutes15.setEnabled(true);
                                                    tvMinutes15.setClickable(true);
                                                    tvMinutes15.setTextColor(getResources().getColor(R.color.textPrimaryDark));
                                                }
                                            }

                                            if (!(!cancelSlot15 && cancelSlot30 && cancelSlot45)) {
                                                //Do nothing.
                                            } else {
                                                if (!cancelSlot15Allow && cancelSlot30Allow && cancelSlot45Allow) {
                                                    tvMinutes30.setEnabled(true);
                                                    tvMinutes30.setClickable(true);
                                                    tvMinutes30.setTextColor(getResources().getColor(R.color.textPrimaryDark));
                                                    tvMinutes30.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.meeting_dotted_background));
                                                    tvMinutes30.setTag("clickable");
                                                } else {
                                                    tvMinutes30.setEnabled(false);
                                                    tvMinutes30.setClickable(true);
                                                    tvMinutes30.setTextColor(getResources().getColor(R.color.textLight));
                                                }
                                            }

                                            if (!(cancelSlot15 && cancelSlot30 && cancelSlot45)) {
                                                //Do nothing.
                                            } else {
                                                cancelSlot30 = false;
                                                cancelSlot30Allow = false;
                                                for (int n = 0; n < busySlots.size(); n++) {
                                                    String meetingStartTimeMilli_BusySlot = busySlots.get(n).getMeetingStartTimeMilli();
                                                    String meetingEndTimeMilli_BusySlot = busySlots.get(n).getMeetingEndTimeMilli();
                                                    String timezone = generalHelper.loadPreferences(Utility.TIMEZONE_NAME);
                                                    long busySlotStartTime = generalHelper.getMillisFormatFromMillisEventInfo(Long.parseLong(meetingStartTimeMilli_BusySlot), timezone);
                                                    long busySlotEndTime = generalHelper.getMillisFormatFromMillisEventInfo(Long.parseLong(meetingEndTimeMilli_BusySlot), timezone);
                                                    String currentSlotTime = DateFormat.format("dd/MM/yyyy", lastSelectedDateTime) + " " + hourListArray.get(i1) + ":35";
                                                    java.text.DateFormat sdf = new SimpleDateFormat("dd/MM/yyyy kk:mm");
                                                    try {
                                                        Date date = sdf.parse(currentSlotTime);
                                                        long slotTimeConverted = date.getTime();
                                                        if (busySlotStartTime <= slotTimeConverted && slotTimeConverted <= busySlotEndTime) {
                                                            cancelSlot30 = true;
                                                            if (allowOverBooking.equalsIgnoreCase("YES")) {
                                                                if (busySlots.get(n).getIsVenueAllocated() != null) {
                                                                    if (busySlots.get(n).getIsVenueAllocated().equalsIgnoreCase("YES")) {
                                                                        cancelSlot30Allow = true;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    } catch (ParseException e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                                if (cancelSlot30) {
                                                    if (cancelSlot30Allow) {
                                                        tvMinutes30.setEnabled(true);
                                                        tvMinutes30.setClickable(true);
                                                        tvMinutes30.setTextColor(getResources().getColor(R.color.textPrimaryDark));
                                                        tvMinutes30.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.meeting_dotted_background));
                                                        tvMinutes30.setTag("clickable");
                                                    } else {
                                                        tvMinutes30.setEnabled(false);
                                                        tvMinutes30.setClickable(true);
                                                        tvMinutes30.setTextColor(getResources().getColor(R.color.textLight));
                                                    }
                                                } else {
                                                    tvMinutes30.setEnabled(true);
                                                    tvMinutes30.setClickable(true);
                                                    tvMinutes30.setTextColor(getResources().getColor(R.color.textPrimaryDark));
                                                }
                                            }

                                            // Greys the quarters before the start minute. End0_15
                                            // covers :00, End0_30 covers :00 and :15, and End0_45
                                            // covers :00 to :30.
                                            if (cancelSlotEnd0_15) {
                                                if (cancelSlotEnd0_15Allow) {
                                                    tvMinutes0.setEnabled(true);
                                                    tvMinutes0.setClickable(true);
                                                    tvMinutes0.setTextColor(getResources().getColor(R.color.textPrimaryDark));
                                                    tvMinutes0.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.meeting_dotted_background));
                                                    tvMinutes0.setTag("clickable");
                                                } else {
                                                    tvMinutes0.setEnabled(false);
                                                    tvMinutes0.setClickable(true);
                                                    tvMinutes0.setTextColor(getResources().getColor(R.color.textLight));
                                                }
                                            }

                                            if (cancelSlotEnd0_30) {
                                                if (cancelSlotEnd0_30Allow) {
                                                    tvMinutes0.setEnabled(true);
                                                    tvMinutes0.setClickable(true);
                                                    tvMinutes0.setTextColor(getResources().getColor(R.color.textPrimaryDark));
                                                    tvMinutes0.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.meeting_dotted_background));
                                                    tvMinutes0.setTag("clickable");
                                                    tvMinutes15.setEnabled(true);
                                                    tvMinutes15.setClickable(true);
                                                    tvMinutes15.setTextColor(getResources().getColor(R.color.textPrimaryDark));
                                                    tvMinutes15.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.meeting_dotted_background));
                                                    tvMinutes15.setTag("clickable");
                                                } else {
                                                    tvMinutes0.setEnabled(false);
                                                    tvMinutes0.setClickable(true);
                                                    tvMinutes0.setTextColor(getResources().getColor(R.color.textLight));
                                                    tvMinutes15.setEnabled(false);
                                                    tvMinutes15.setClickable(true);
                                                    tvMinutes15.setTextColor(getResources().getColor(R.color.textLight));
                                                }
                                            }

                                            if (cancelSlotEnd0_45) {
                                                if (cancelSlotEnd0_45Allow) {
                                                    tvMinutes0.setEnabled(true);
                                                    tvMinutes0.setClickable(true);
                                                    tvMinutes0.setTextColor(getResources().getColor(R.color.textPrimaryDark));
                                                    tvMinutes0.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.meeting_dotted_background));
                                                    tvMinutes0.setTag("clickable");
                                                    tvMinutes15.setEnabled(true);
                                                    tvMinutes15.setClickable(true);
                                                    tvMinutes15.setTextColor(getResources().getColor(R.color.textPrimaryDark));
                                                    tvMinutes15.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.meeting_dotted_background));
                                                    tvMinutes15.setTag("clickable");
                                                    tvMinutes30.setEnabled(true);
                                                    tvMinutes30.setClickable(true);
                                                    tvMinutes30.setTextColor(getResources().getColor(R.color.textPrimaryDark));
                                                    tvMinutes30.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.meeting_dotted_background));
                                                    tvMinutes30.setTag("clickable");
                                                } else {
                                                    tvMinutes0.setEnabled(false);
                                                    tvMinutes0.setClickable(false);
                                                    tvMinutes0.setTextColor(getResources().getColor(R.color.textLight));
                                                    tvMinutes15.setEnabled(false);
                                                    tvMinutes15.setClickable(true);
                                                    tvMinutes15.setTextColor(getResources().getColor(R.color.textLight));
                                                    tvMinutes30.setEnabled(false);
                                                    tvMinutes30.setClickable(true);
                                                    tvMinutes30.setTextColor(getResources().getColor(R.color.textLight));
                                                }
                                            }

                                            if (cancelSlotEnd45_more) {
                                                if (cancelSlotEnd45_more) {
                                                    tvMinutes45.setEnabled(true);
                                                    tvMinutes45.setClickable(true);
                                                    tvMinutes45.setTextColor(getResources().getColor(R.color.textPrimaryDark));
                                                    tvMinutes45.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.meeting_dotted_background));
                                                    tvMinutes45.setTag("clickable");
                                                } else {
                                                    tvMinutes45.setEnabled(false);
                                                    tvMinutes45.setClickable(false);
                                                    tvMinutes45.setTextColor(getResources().getColor(R.color.textLight));
                                                }
                                            } else {
                                                // With a start minute of 45 or below, the :45 tile
                                                // is reopened here. The :45 busy check that follows
                                                // can close it again.
                                                tvMinutes45.setEnabled(true);
                                                tvMinutes45.setClickable(true);
                                                tvMinutes45.setTextColor(getResources().getColor(R.color.textPrimaryDark));
                                            }

                                            if (cancelAllSlot) {
                                                if (cancelAllSlotAllow) {
                                                    tvMinutes0.setEnabled(true);
                                                    tvMinutes0.setClickable(true);
                                                    tvMinutes0.setTextColor(getResources().getColor(R.color.textPrimaryDark));
                                                    tvMinutes0.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.meeting_dotted_background));
                                                    tvMinutes0.setTag("clickable");
                                                    tvMinutes15.setEnabled(true);
                                                    tvMinutes15.setClickable(true);
                                                    tvMinutes15.setTextColor(getResources().getColor(R.color.textPrimaryDark));
                                                    tvMinutes15.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.meeting_dotted_background));
                                                    tvMinutes15.setTag("clickable");
                                                    tvMinutes30.setEnabled(true);
                                                    tvMinutes30.setClickable(true);
                                                    tvMinutes30.setTextColor(getResources().getColor(R.color.textPrimaryDark));
                                                    tvMinutes30.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.meeting_dotted_background));
                                                    tvMinutes30.setTag("clickable");
                                                    tvMinutes45.setEnabled(true);
                                                    tvMinutes45.setClickable(true);
                                                    tvMinutes45.setTextColor(getResources().getColor(R.color.textPrimaryDark));
                                                    tvMinutes45.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.meeting_dotted_background));
                                                    tvMinutes45.setTag("clickable");
                                                } else {
                                                    tvMinutes0.setBackground(null);
                                                    tvMinutes15.setBackground(null);
                                                    tvMinutes30.setBackground(null);
                                                    tvMinutes45.setBackground(null);
                                                    tvMinutes0.setEnabled(false);
                                                    tvMinutes0.setClickable(true);
                                                    tvMinutes0.setTextColor(getResources().getColor(R.color.textLight));
                                                    tvMinutes15.setEnabled(false);
                                                    tvMinutes15.setClickable(true);
                                                    tvMinutes15.setTextColor(getResources().getColor(R.color.textLight));
                                                    tvMinutes30.setEnabled(false);
                                                    tvMinutes30.setClickable(true);
                                                    tvMinutes30.setTextColor(getResources().getColor(R.color.textLight));
                                                    tvMinutes45.setEnabled(false);
                                                    tvMinutes45.setClickable(false);
                                                    tvMinutes45.setTextColor(getResources().getColor(R.color.textLight));
                                                }
                                            } else if (cancelSlot45) {
                                                cancelSlot45 = false;
                                                cancelSlot45Allow = false;
                                                for (int n = 0; n < busySlots.size(); n++) {
                                                    String meetingStartTimeMilli_BusySlot = busySlots.get(n).getMeetingStartTimeMilli();
                                                    String meetingEndTimeMilli_BusySlot = busySlots.get(n).getMeetingEndTimeMilli();
                                                    String timezone = generalHelper.loadPreferences(Utility.TIMEZONE_NAME);
                                                    long busySlotStartTime = generalHelper.getMillisFormatFromMillisEventInfo(Long.parseLong(meetingStartTimeMilli_BusySlot), timezone);
                                                    long busySlotEndTime = generalHelper.getMillisFormatFromMillisEventInfo(Long.parseLong(meetingEndTimeMilli_BusySlot), timezone);
                                                    String currentSlotTime = DateFormat.format("dd/MM/yyyy", lastSelectedDateTime) + " " + hourListArray.get(i1) + ":50";
                                                    java.text.DateFormat sdf = new SimpleDateFormat("dd/MM/yyyy kk:mm");
                                                    try {
                                                        Date date = sdf.parse(currentSlotTime);
                                                        long slotTimeConverted = date.getTime();
                                                        if (busySlotStartTime <= slotTimeConverted && slotTimeConverted <= busySlotEndTime) {
                                                            cancelSlot45 = true;
                                                            if (allowOverBooking.equalsIgnoreCase("YES")) {
                                                                if (busySlots.get(n).getIsVenueAllocated() != null) {
                                                                    if (busySlots.get(n).getIsVenueAllocated().equalsIgnoreCase("YES")) {
                                                                        cancelSlot45Allow = true;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    } catch (ParseException e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                                if (cancelSlot45) {
                                                    if (cancelSlot45Allow) {
                                                        tvMinutes45.setEnabled(true);
                                                        tvMinutes45.setClickable(true);
                                                        tvMinutes45.setTextColor(getResources().getColor(R.color.textPrimaryDark));
                                                        tvMinutes45.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.meeting_dotted_background));
                                                        tvMinutes45.setTag("clickable");
                                                    } else {
                                                        tvMinutes45.setEnabled(false);
                                                        tvMinutes45.setClickable(false);
                                                        tvMinutes45.setTextColor(getResources().getColor(R.color.textLight));
                                                    }
                                                } else {
                                                    tvMinutes45.setEnabled(true);
                                                    tvMinutes45.setClickable(true);
                                                    tvMinutes45.setTextColor(getResources().getColor(R.color.textPrimaryDark));
                                                }
                                            }
                                        } else {
                                            if (cancelSlot00 && cancelSlot15) {
                                                if (cancelSlot00Allow && cancelSlot15Allow) {
                                                    tvMinutes0.setEnabled(true);
                                                    tvMinutes0.setClickable(true);
                                                    tvMinutes0.setTextColor(getResources().getColor(R.color.textPrimaryDark));
                                                    tvMinutes0.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.meeting_dotted_background));
                                                    tvMinutes0.setTag("clickable");
                                                    tvMinutes15.setEnabled(true);
                                                    tvMinutes15.setClickable(true);
                                                    tvMinutes15.setTextColor(getResources().getColor(R.color.textPrimaryDark));
                                                    tvMinutes15.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.meeting_dotted_background));
                                                    tvMinutes15.setTag("clickable");
                                                } else {
                                                    tvMinutes0.setEnabled(false);
                                                    tvMinutes0.setClickable(true);
                                                    tvMinutes0.setTextColor(getResources().getColor(R.color.textLight));
                                                    tvMinutes15.setEnabled(false);
                                                    tvMinutes15.setClickable(true);
                                                    tvMinutes15.setTextColor(getResources().getColor(R.color.textLight));
                                                }
                                            }
                                            if (cancelSlot00 && cancelSlot15 && cancelSlot30) {
                                                if (cancelSlot00Allow && cancelSlot15Allow && cancelSlot30Allow) {
                                                    tvMinutes0.setEnabled(true);
                                                    tvMinutes0.setClickable(true);
                                                    tvMinutes0.setTextColor(getResources().getColor(R.color.textPrimaryDark));
                                                    tvMinutes0.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.meeting_dotted_background));
                                                    tvMinutes0.setTag("clickable");
                                                    tvMinutes15.setEnabled(true);
                                                    tvMinutes15.setClickable(true);
                                                    tvMinutes15.setTextColor(getResources().getColor(R.color.textPrimaryDark));
                                                    tvMinutes15.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.meeting_dotted_background));
                                                    tvMinutes15.setTag("clickable");
                                                } else {
                                                    tvMinutes0.setEnabled(false);
                                                    tvMinutes0.setClickable(true);
                                                    tvMinutes0.setTextColor(getResources().getColor(R.color.textLight));
                                                    tvMinutes15.setEnabled(false);
                                                    tvMinutes15.setClickable(true);
                                                    tvMinutes15.setTextColor(getResources().getColor(R.color.textLight));
                                                }
                                            }
                                            if (cancelSlot15 && cancelSlot30) {
                                                if (cancelSlot15Allow && cancelSlot30Allow) {
                                                    tvMinutes0.setEnabled(true);
                                                    tvMinutes0.setClickable(true);
                                                    tvMinutes0.setTextColor(getResources().getColor(R.color.textPrimaryDark));
                                                    tvMinutes0.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.meeting_dotted_background));
                                                    tvMinutes0.setTag("clickable");
                                                    tvMinutes15.setEnabled(true);
                                                    tvMinutes15.setClickable(true);
                                                    tvMinutes15.setTextColor(getResources().getColor(R.color.textPrimaryDark));
                                                    tvMinutes15.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.meeting_dotted_background));
                                                    tvMinutes15.setTag("clickable");
                                                } else {
                                                    tvMinutes0.setEnabled(false);
                                                    tvMinutes0.setClickable(true);
                                                    tvMinutes0.setTextColor(getResources().getColor(R.color.textLight));
                                                    tvMinutes15.setEnabled(false);
                                                    tvMinutes15.setClickable(true);
                                                    tvMinutes15.setTextColor(getResources().getColor(R.color.textLight));
                                                }
                                            }
                                            if (cancelSlot30 && cancelSlot45 || cancelSlot45) {
                                                if (cancelSlot30Allow && cancelSlot45Allow || cancelSlot45Allow) {
                                                    tvMinutes15.setEnabled(true);
                                                    tvMinutes15.setClickable(true);
                                                    tvMinutes15.setTextColor(getResources().getColor(R.color.textPrimaryDark));
                                                    tvMinutes15.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.meeting_dotted_background));
                                                    tvMinutes15.setTag("clickable");
                                                    tvMinutes30.setEnabled(true);
                                                    tvMinutes30.setClickable(true);
                                                    tvMinutes30.setTextColor(getResources().getColor(R.color.textPrimaryDark));
                                                    tvMinutes30.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.meeting_dotted_background));
                                                    tvMinutes30.setTag("clickable");
                                                } else {
                                                    tvMinutes15.setEnabled(false);
                                                    tvMinutes15.setClickable(true);
                                                    tvMinutes15.setTextColor(getResources().getColor(R.color.textLight));
                                                    tvMinutes30.setEnabled(false);
                                                    tvMinutes30.setClickable(true);
                                                    tvMinutes30.setTextColor(getResources().getColor(R.color.textLight));
                                                }
                                            }
                                            if (cancelSlotEnd0_15) {
                                                if (cancelSlotEnd0_15Allow) {
                                                    tvMinutes0.setEnabled(true);
                                                    tvMinutes0.setClickable(true);
                                                    tvMinutes0.setTextColor(getResources().getColor(R.color.textPrimaryDark));
                                                    tvMinutes0.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.meeting_dotted_background));
                                                    tvMinutes0.setTag("clickable");
                                                } else {
                                                    tvMinutes0.setEnabled(false);
                                                    tvMinutes0.setClickable(true);
                                                    tvMinutes0.setTextColor(getResources().getColor(R.color.textLight));
                                                }
                                            }
                                            if (cancelSlotEnd0_30) {
                                                if (cancelSlotEnd0_30Allow) {
                                                    tvMinutes0.setEnabled(true);
                                                    tvMinutes0.setClickable(true);
                                                    tvMinutes0.setTextColor(getResources().getColor(R.color.textPrimaryDark));
                                                    tvMinutes0.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.meeting_dotted_background));
                                                    tvMinutes0.setTag("clickable");
                                                    tvMinutes15.setEnabled(true);
                                                    tvMinutes15.setClickable(true);
                                                    tvMinutes15.setTextColor(getResources().getColor(R.color.textPrimaryDark));
                                                    tvMinutes15.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.meeting_dotted_background));
                                                    tvMinutes15.setTag("clickable");
                                                } else {
                                                    tvMinutes0.setEnabled(false);
                                                    tvMinutes0.setClickable(true);
                                                    tvMinutes0.setTextColor(getResources().getColor(R.color.textLight));
                                                    tvMinutes15.setEnabled(false);
                                                    tvMinutes15.setClickable(true);
                                                    tvMinutes15.setTextColor(getResources().getColor(R.color.textLight));
                                                }
                                            }
                                            if (cancelSlotEnd0_45) {
                                                if (cancelSlotEnd0_45Allow) {
                                                    tvMinutes0.setEnabled(true);
                                                    tvMinutes0.setClickable(true);
                                                    tvMinutes0.setTextColor(getResources().getColor(R.color.textPrimaryDark));
                                                    tvMinutes0.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.meeting_dotted_background));
                                                    tvMinutes0.setTag("clickable");
                                                    tvMinutes15.setEnabled(true);
                                                    tvMinutes15.setClickable(true);
                                                    tvMinutes15.setTextColor(getResources().getColor(R.color.textPrimaryDark));
                                                    tvMinutes15.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.meeting_dotted_background));
                                                    tvMinutes15.setTag("clickable");
                                                    tvMinutes30.setEnabled(true);
                                                    tvMinutes30.setClickable(true);
                                                    tvMinutes30.setTextColor(getResources().getColor(R.color.textPrimaryDark));
                                                    tvMinutes30.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.meeting_dotted_background));
                                                    tvMinutes30.setTag("clickable");
                                                } else {
                                                    tvMinutes0.setEnabled(false);
                                                    tvMinutes0.setClickable(false);
                                                    tvMinutes0.setTextColor(getResources().getColor(R.color.textLight));
                                                    tvMinutes15.setEnabled(false);
                                                    tvMinutes15.setClickable(true);
                                                    tvMinutes15.setTextColor(getResources().getColor(R.color.textLight));
                                                    tvMinutes30.setEnabled(false);
                                                    tvMinutes30.setClickable(true);
                                                    tvMinutes30.setTextColor(getResources().getColor(R.color.textLight));
                                                }
                                            }
                                        }

                                        // As with the end-date branch, a fully marked hour is
                                        // confirmed or released by a probe at :50.
                                        if (cancelSlot00 && cancelSlot15 && cancelSlot30 && cancelSlot45) {
                                            cancelSlot45 = false;
                                            cancelSlot45Allow = false;
                                            for (int n = 0; n < busySlots.size(); n++) {
                                                String meetingStartTimeMilli_BusySlot = busySlots.get(n).getMeetingStartTimeMilli();
                                                String meetingEndTimeMilli_BusySlot = busySlots.get(n).getMeetingEndTimeMilli();
                                                String timezone = generalHelper.loadPreferences(Utility.TIMEZONE_NAME);
                                                long busySlotStartTime = generalHelper.getMillisFormatFromMillisEventInfo(Long.parseLong(meetingStartTimeMilli_BusySlot), timezone);
                                                long busySlotEndTime = generalHelper.getMillisFormatFromMillisEventInfo(Long.parseLong(meetingEndTimeMilli_BusySlot), timezone);
                                                String currentSlotTime = DateFormat.format("dd/MM/yyyy", lastSelectedDateTime) + " " + hourListArray.get(i1) + ":50";
                                                java.text.DateFormat sdf = new SimpleDateFormat("dd/MM/yyyy kk:mm");
                                                try {
                                                    Date date = sdf.parse(currentSlotTime);
                                                    long slotTimeConverted = date.getTime();
                                                    if (busySlotStartTime <= slotTimeConverted && slotTimeConverted <= busySlotEndTime) {
                                                        cancelSlot45 = true;
                                                        if (allowOverBooking.equalsIgnoreCase("YES")) {
                                                            if (busySlots.get(n).getIsVenueAllocated() != null) {
                                                                if (busySlots.get(n).getIsVenueAllocated().equalsIgnoreCase("YES")) {
                                                                    cancelSlot45Allow = true;
                                                                }
                                                            }
                                                        }
                                                    }
                                                } catch (ParseException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                            if (cancelSlot45) {
                                                if (cancelSlot45Allow) {
                                                    textViewsHours[i1].setClickable(true);
                                                    textViewsHours[i1].setEnabled(true);
                                                    textViewsHours[i1].setTextColor(getResources().getColor(R.color.textPrimaryDark));
                                                    if (tvMinutes0.getTag() != null) {
                                                        if (tvMinutes0.getTag().toString().equalsIgnoreCase("clickable")) {
                                                            tvMinutes0.setClickable(false);
                                                            tvMinutes0.setEnabled(false);
                                                        }
                                                    }
                                                    if (tvMinutes15.getTag() != null) {
                                                        if (tvMinutes15.getTag().toString().equalsIgnoreCase("clickable")) {
                                                            tvMinutes15.setClickable(false);
                                                            tvMinutes15.setEnabled(false);
                                                        }
                                                    }
                                                    if (tvMinutes30.getTag() != null) {
                                                        if (tvMinutes30.getTag().toString().equalsIgnoreCase("clickable")) {
                                                            tvMinutes30.setClickable(false);
                                                            tvMinutes30.setEnabled(false);
                                                        }
                                                    }
                                                    if (tvMinutes45.getTag() != null) {
                                                        if (tvMinutes45.getTag().toString().equalsIgnoreCase("clickable")) {
                                                            tvMinutes45.setClickable(false);
                                                            tvMinutes45.setEnabled(false);
                                                        }
                                                    }

                                                    if (textViewsHours[i1].getBackground() != null) {
                                                        textViewsHours[i1].setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.meeting_dotted_background));
                                                        String book_room = "hourSelection";
                                                        openBookAnywayPopup(textViewsHours[i1], book_room);
                                                    } else {
                                                        textViewsHours[i1].setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.meeting_dotted_background));
                                                    }
                                                } else {
                                                    textViewsHours[i1].setClickable(false);
                                                    textViewsHours[i1].setEnabled(false);
                                                    textViewsHours[i1].setTextColor(getResources().getColor(R.color.textLight));
                                                    textViewsHours[i1].setBackground(null);

                                                    tvMinutes0.setBackground(null);
                                                    tvMinutes15.setBackground(null);
                                                    tvMinutes30.setBackground(null);
                                                    tvMinutes45.setBackground(null);

                                                    tvMinutes0.setEnabled(false);
                                                    tvMinutes0.setClickable(false);
                                                    tvMinutes0.setTextColor(getResources().getColor(R.color.textLight));

                                                    tvMinutes15.setEnabled(false);
                                                    tvMinutes15.setClickable(false);
                                                    tvMinutes15.setTextColor(getResources().getColor(R.color.textLight));

                                                    tvMinutes30.setEnabled(false);
                                                    tvMinutes30.setClickable(false);
                                                    tvMinutes30.setTextColor(getResources().getColor(R.color.textLight));

                                                    tvMinutes45.setEnabled(false);
                                                    tvMinutes45.setClickable(false);
                                                    tvMinutes45.setTextColor(getResources().getColor(R.color.textLight));
                                                }
                                            } else {
                                                if (textViewsHours[i1].getCurrentTextColor() != getResources().getColor(R.color.textLight)) {
                                                    textViewsHours[i1].setClickable(true);
                                                    textViewsHours[i1].setEnabled(true);
                                                    textViewsHours[i1].setTextColor(getResources().getColor(R.color.textPrimaryDark));
                                                    textViewsHours[i1].setBackground(null);
                                                }
                                            }
                                            cancelSlot = false;
                                        } else {
                                            textViewsHours[i1].setClickable(true);
                                            textViewsHours[i1].setEnabled(true);
                                            textViewsHours[i1].setTextColor(getResources().getColor(R.color.white));
                                            textViewsHours[i1].setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.circle));
                                            textViewsHours[i1].getBackground().setColorFilter(Color.parseColor(EventColor), PorterDuff.Mode.SRC_IN);
                                        }
                                    } else if (cancelSlot00 && cancelSlot15 && cancelSlot30 && cancelSlot45) {
                                        cancelSlot45 = false;
                                        cancelSlot45Allow = false;
                                        for (int n = 0; n < busySlots.size(); n++) {
                                            String meetingStartTimeMilli_BusySlot = busySlots.get(n).getMeetingStartTimeMilli();
                                            String meetingEndTimeMilli_BusySlot = busySlots.get(n).getMeetingEndTimeMilli();
                                            String timezone = generalHelper.loadPreferences(Utility.TIMEZONE_NAME);
                                            long busySlotStartTime = generalHelper.getMillisFormatFromMillisEventInfo(Long.parseLong(meetingStartTimeMilli_BusySlot), timezone);
                                            long busySlotEndTime = generalHelper.getMillisFormatFromMillisEventInfo(Long.parseLong(meetingEndTimeMilli_BusySlot), timezone);
                                            String currentSlotTime = DateFormat.format("dd/MM/yyyy", lastSelectedDateTime) + " " + hourListArray.get(i1) + ":50";
                                            java.text.DateFormat sdf = new SimpleDateFormat("dd/MM/yyyy kk:mm");
                                            try {
                                                Date date = sdf.parse(currentSlotTime);
                                                long slotTimeConverted = date.getTime();
                                                if (busySlotStartTime <= slotTimeConverted && slotTimeConverted <= busySlotEndTime) {
                                                    cancelSlot45 = true;
                                                    if (allowOverBooking.equalsIgnoreCase("YES")) {
                                                        if (busySlots.get(n).getIsVenueAllocated() != null) {
                                                            if (busySlots.get(n).getIsVenueAllocated().equalsIgnoreCase("YES")) {
                                                                cancelSlot45Allow = true;
                                                            }
                                                        }
                                                    }
                                                }
                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        if (cancelSlot45) {
                                            if (cancelSlot45Allow) {
                                                textViewsHours[i1].setClickable(true);
                                                textViewsHours[i1].setEnabled(true);
                                                textViewsHours[i1].setTextColor(getResources().getColor(R.color.textPrimaryDark));
                                                textViewsHours[i1].setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.meeting_dotted_background));
                                                if (textViewsHours[i1].getBackground() == null) {
                                                    textViewsHours[i1].setBackground(null);
                                                }
                                            } else {
                                                textViewsHours[i1].setClickable(false);
                                                textViewsHours[i1].setEnabled(false);
                                                textViewsHours[i1].setTextColor(getResources().getColor(R.color.textLight));
                                                textViewsHours[i1].setBackground(null);

                                                tvMinutes0.setBackground(null);
                                                tvMinutes15.setBackground(null);
                                                tvMinutes30.setBackground(null);
                                                tvMinutes45.setBackground(null);

                                                tvMinutes0.setEnabled(false);
                                                tvMinutes0.setClickable(false);
                                                tvMinutes0.setTextColor(getResources().getColor(R.color.textLight));

                                                tvMinutes15.setEnabled(false);
                                                tvMinutes15.setClickable(false);
                                                tvMinutes15.setTextColor(getResources().getColor(R.color.textLight));

                                                tvMinutes30.setEnabled(false);
                                                tvMinutes30.setClickable(false);
                                                tvMinutes30.setTextColor(getResources().getColor(R.color.textLight));

                                                tvMinutes45.setEnabled(false);
                                                tvMinutes45.setClickable(false);
                                                tvMinutes45.setTextColor(getResources().getColor(R.color.textLight));
                                            }
                                        } else if (textViewsHours[i1].getCurrentTextColor() != getResources().getColor(R.color.textLight)) {
                                            textViewsHours[i1].setClickable(true);
                                            textViewsHours[i1].setEnabled(true);
                                            textViewsHours[i1].setTextColor(getResources().getColor(R.color.textPrimaryDark));
                                            textViewsHours[i1].setBackground(null);
                                        }
                                        cancelSlot = false;
                                    } else if (textViewsHours[i1].getCurrentTextColor() != getResources().getColor(R.color.textLight)) {
                                        textViewsHours[i1].setClickable(true);
                                        textViewsHours[i1].setEnabled(true);
                                        textViewsHours[i1].setTextColor(getResources().getColor(R.color.textPrimaryDark));
                                        textViewsHours[i1].setBackground(null);
                                    }
                                }
                            }
                        }
                    });

                    // The tile is added before its state is worked out. The remaining steps only
                    // restyle it.
                    rowHour.addView(textViewsHours[i]);
                    // Shared tags and flags are cleared so this hour's scan starts from nothing.
                    // The listener above reads these fields only when tapped, and it resets them
                    // itself.
                    tvMinutes0.setTag("");
                    tvMinutes15.setTag("");
                    tvMinutes30.setTag("");
                    tvMinutes45.setTag("");

                    cancelSlot00 = false;
                    cancelSlot15 = false;
                    cancelSlot30 = false;
                    cancelSlot45 = false;
                    cancelAllSlot = false;
                    // Set only by this hour's scan, when a covering busy slot ends at minute 45.
                    isTheLastHourMinis45 = false;


                    cancelSlot00Allow = false;
                    cancelSlot15Allow = false;
                    cancelSlot30Allow = false;
                    cancelSlot45Allow = false;
                    cancelAllSlotAllow = false;
                    cancelSlotEnd0_30 = false;
                    cancelSlotEnd0_15 = false;
                    cancelSlotEnd0_45 = false;
                    cancelSlotEnd45_more = false;
                    cancelSlotEndAll = false;
                    cancelSlotEnd0_30Allow = false;
                    cancelSlotEnd0_15Allow = false;
                    cancelSlotEnd0_45Allow = false;
                    cancelSlotEnd45_moreAllow = false;
                    cancelSlotEndAllAllow = false;

                    counter = 0;
                    for (int n = 0; n < busySlots.size(); n++) {
                        for (int m = 0; m < minuteListArray.length; m++) {
                            counter = counter + 1;
                            String meetingStartTimeMilli_BusySlot = busySlots.get(n).getMeetingStartTimeMilli();
                            String meetingEndTimeMilli_BusySlot = busySlots.get(n).getMeetingEndTimeMilli();
                            String timezone = generalHelper.loadPreferences(Utility.TIMEZONE_NAME);
                            long busySlotStartTime = generalHelper.getMillisFormatFromMillisEventInfo(Long.parseLong(meetingStartTimeMilli_BusySlot), timezone);
                            long busySlotEndTime = generalHelper.getMillisFormatFromMillisEventInfo(Long.parseLong(meetingEndTimeMilli_BusySlot), timezone);
                            String currentSlotTime = DateFormat.format("dd/MM/yyyy", lastSelectedDateTime) + " " + textViewsHours[i].getText().toString() + ":" + minuteListArray[m];
                            java.text.DateFormat sdf = new SimpleDateFormat("dd/MM/yyyy kk:mm");
                            try {
                                Date date = sdf.parse(currentSlotTime);
                                long slotTimeConverted = date.getTime();
                                // Both bounds are exclusive here. For a single busy slot from
                                // 10:00 to 11:00, hour 10 gets :15, :30 and :45 marked but not
                                // :00, so that hour is not treated as fully busy.
                                if (busySlotStartTime < slotTimeConverted && slotTimeConverted < busySlotEndTime) {
                                    // The busy slot's end millis are formatted with the stored
                                    // zone. A minute of "45" lets the last hour stay selectable
                                    // below.
                                    if (generalHelper.getDateFormatForMeetingCheckMM(String.valueOf(busySlotEndTime), generalHelper.loadPreferences(Utility.TIMEZONE_NAME)).equalsIgnoreCase("45"))
                                        isTheLastHourMinis45 = true;

                                    if (m == 0) {
                                        cancelSlot00 = true;
                                        if (allowOverBooking.equalsIgnoreCase("YES")) {
                                            if (busySlots.get(n).getIsVenueAllocated() != null) {
                                                if (busySlots.get(n).getIsVenueAllocated().equalsIgnoreCase("YES")) {
                                                    cancelSlot00Allow = true;
                                                }
                                            }
                                        }
                                    } else if (m == 1) {
                                        cancelSlot15 = true;
                                        if (allowOverBooking.equalsIgnoreCase("YES")) {
                                            if (busySlots.get(n).getIsVenueAllocated() != null) {
                                                if (busySlots.get(n).getIsVenueAllocated().equalsIgnoreCase("YES")) {
                                                    cancelSlot15Allow = true;
                                                }
                                            }
                                        }
                                    } else if (m == 2) {
                                        cancelSlot30 = true;
                                        if (allowOverBooking.equalsIgnoreCase("YES")) {
                                            if (busySlots.get(n).getIsVenueAllocated() != null) {
                                                if (busySlots.get(n).getIsVenueAllocated().equalsIgnoreCase("YES")) {
                                                    cancelSlot30Allow = true;
                                                }
                                            }
                                        }
                                    } else if (m == 3) {
                                        cancelSlot45 = true;
                                        if (allowOverBooking.equalsIgnoreCase("YES")) {
                                            if (busySlots.get(n).getIsVenueAllocated() != null) {
                                                if (busySlots.get(n).getIsVenueAllocated().equalsIgnoreCase("YES")) {
                                                    cancelSlot45Allow = true;
                                                }
                                            }
                                        }
                                    }
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }

                    }

                    System.out.println("Something with loop counter - " + counter);

                    // An hour is blocked only when all four quarters are marked. Before the last
                    // hour, an inclusive probe at :50 confirms the block, so a busy slot ending at
                    // :45 leaves the hour open. On the last hour, the same end-at-:45 case is
                    // caught through isTheLastHourMinis45.
                    if (cancelSlot00 && cancelSlot15 && cancelSlot30 && cancelSlot45) {
                        // The :50 probe is skipped for the final entry of hourListArray, which
                        // relies on isTheLastHourMinis45 instead.
                        if (i < hourListArray.size() - 1) {
                            cancelSlot45 = false;
                            cancelSlot45Allow = false;
                            for (int n = 0; n < busySlots.size(); n++) {
                                String meetingStartTimeMilli_BusySlot = busySlots.get(n).getMeetingStartTimeMilli();
                                String meetingEndTimeMilli_BusySlot = busySlots.get(n).getMeetingEndTimeMilli();
                                String timezone = generalHelper.loadPreferences(Utility.TIMEZONE_NAME);
                                long busySlotStartTime = generalHelper.getMillisFormatFromMillisEventInfo(Long.parseLong(meetingStartTimeMilli_BusySlot), timezone);
                                long busySlotEndTime = generalHelper.getMillisFormatFromMillisEventInfo(Long.parseLong(meetingEndTimeMilli_BusySlot), timezone);
                                String currentSlotTime = DateFormat.format("dd/MM/yyyy", lastSelectedDateTime) + " " + hourListArray.get(i) + ":50";
                                java.text.DateFormat sdf = new SimpleDateFormat("dd/MM/yyyy kk:mm");
                                try {
                                    Date date = sdf.parse(currentSlotTime);
                                    long slotTimeConverted = date.getTime();
                                    if (busySlotStartTime <= slotTimeConverted && slotTimeConverted <= busySlotEndTime) {
                                        cancelSlot45 = true;
                                        if (allowOverBooking.equalsIgnoreCase("YES")) {
                                            if (busySlots.get(n).getIsVenueAllocated() != null) {
                                                if (busySlots.get(n).getIsVenueAllocated().equalsIgnoreCase("YES")) {
                                                    cancelSlot45Allow = true;
                                                }
                                            }
                                        }
                                    }
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            // On the last hour, a covering slot that ends at :45 releases the :45
                            // quarter, so the hour stays open.
                            if (isTheLastHourMinis45) {
                                cancelSlot45 = false;
                                cancelSlot45Allow = false;
                            }
                        }


                        // For a blocked hour, the tile stays dotted and tappable when the covering
                        // slot may be overbooked. Otherwise the hour and all minute tiles are
                        // greyed and disabled.
                        if (cancelSlot45) {
                            if (cancelSlot45Allow) {
                                textViewsHours[i].setClickable(true);
                                textViewsHours[i].setEnabled(true);
                                textViewsHours[i].setTextColor(getResources().getColor(R.color.textPrimaryDark));
                                textViewsHours[i].setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.meeting_dotted_background));
                            } else {
                                textViewsHours[i].setClickable(false);
                                textViewsHours[i].setEnabled(false);
                                textViewsHours[i].setTextColor(getResources().getColor(R.color.textLight));
                                textViewsHours[i].setBackground(null);

                                tvMinutes0.setBackground(null);
                                tvMinutes15.setBackground(null);
                                tvMinutes30.setBackground(null);
                                tvMinutes45.setBackground(null);

                                tvMinutes0.setEnabled(false);
                                tvMinutes0.setClickable(false);
                                tvMinutes0.setTextColor(getResources().getColor(R.color.textLight));

                                tvMinutes15.setEnabled(false);
                                tvMinutes15.setClickable(false);
                                tvMinutes15.setTextColor(getResources().getColor(R.color.textLight));

                                tvMinutes30.setEnabled(false);
                                tvMinutes30.setClickable(false);
                                tvMinutes30.setTextColor(getResources().getColor(R.color.textLight));

                                tvMinutes45.setEnabled(false);
                                tvMinutes45.setClickable(false);
                                tvMinutes45.setTextColor(getResources().getColor(R.color.textLight));
                            }
                        } else {
                            // The hour had all four quarters marked but was released by the :50
                            // probe or by an end at :45.
                            textViewsHours[i].setClickable(true);
                            textViewsHours[i].setEnabled(true);
                            textViewsHours[i].setTextColor(getResources().getColor(R.color.textPrimaryDark));
                            textViewsHours[i].setBackground(null);
                        }
                    } else {
                        textViewsHours[i].setClickable(true);
                        textViewsHours[i].setEnabled(true);
                        textViewsHours[i].setTextColor(getResources().getColor(R.color.textPrimaryDark));
                        textViewsHours[i].setBackground(null);
                    }

                    if (cancelAllSlot) {
                        if (cancelAllSlotAllow) {
                            tvMinutes0.setEnabled(true);
                            tvMinutes0.setClickable(true);
                            tvMinutes0.setTextColor(getResources().getColor(R.color.textPrimaryDark));
                            tvMinutes0.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.meeting_dotted_background));
                            tvMinutes0.setTag("clickable");
                            tvMinutes15.setEnabled(true);
                            tvMinutes15.setClickable(true);
                            tvMinutes15.setTextColor(getResources().getColor(R.color.textPrimaryDark));
                            tvMinutes15.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.meeting_dotted_background));
                            tvMinutes15.setTag("clickable");
                            tvMinutes30.setEnabled(true);
                            tvMinutes30.setClickable(true);
                            tvMinutes30.setTextColor(getResources().getColor(R.color.textPrimaryDark));
                            tvMinutes30.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.meeting_dotted_background));
                            tvMinutes30.setTag("clickable");
                            tvMinutes45.setEnabled(true);
                            tvMinutes45.setClickable(false);
                            tvMinutes45.setTextColor(getResources().getColor(R.color.textPrimaryDark));
                            tvMinutes45.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.meeting_dotted_background));
                            tvMinutes45.setTag("clickable");
                        } else {
                            tvMinutes0.setBackground(null);
                            tvMinutes15.setBackground(null);
                            tvMinutes30.setBackground(null);
                            tvMinutes45.setBackground(null);

                            tvMinutes0.setEnabled(false);
                            tvMinutes0.setClickable(true);
                            tvMinutes0.setTextColor(getResources().getColor(R.color.textLight));

                            tvMinutes15.setEnabled(false);
                            tvMinutes15.setClickable(true);
                            tvMinutes15.setTextColor(getResources().getColor(R.color.textLight));

                            tvMinutes30.setEnabled(false);
                            tvMinutes30.setClickable(true);
                            tvMinutes30.setTextColor(getResources().getColor(R.color.textLight));

                            tvMinutes45.setEnabled(false);
                            tvMinutes45.setClickable(false);
                            tvMinutes45.setTextColor(getResources().getColor(R.color.textLight));
                        }
                    }

                    // Cleared after the busy scan because the last-date block below sets them
                    // fresh for this hour only.
                    cancelSlotEnd0_30 = false;
                    cancelSlotEnd0_15 = false;
                    cancelSlotEnd0_45 = false;
                    cancelSlotEnd45_more = false;
                    cancelSlotEndAll = false;
                    cancelSlotEnd30less = false;
                    cancelSlotEnd45less = false;
                    cancelSlotEnd0_30Allow = false;
                    cancelSlotEnd0_15Allow = false;
                    cancelSlotEnd0_45Allow = false;
                    cancelSlotEnd45_moreAllow = false;
                    cancelSlotEndAllAllow = false;
                    cancelSlotEnd30lessAllow = false;
                    cancelSlotEnd45lessAllow = false;

                    // On the last date, when this is the event end hour, the end minute is sorted
                    // into the same classes as in the click handler. An end of 14:20 on hour 14
                    // sets cancelSlotEnd30less.
                    if (isLastDateSelected) {
                        // The hour text is padded to two digits so it can match the kk-formatted
                        // end hour.
                        if (endDateSelectedToShow.equalsIgnoreCase(dateKey) && endDateTimekkToMatch.equalsIgnoreCase(textViewsHours[i].getText().toString().length() == 1 ? ("0" + textViewsHours[i].getText().toString()) : textViewsHours[i].getText().toString())) {
                            int endMinuteToCheck = Integer.parseInt(endDateTimeMMToMatch);
                            if (endMinuteToCheck == 0) {
                                cancelSlotEndAll = true;
                            } else if (endMinuteToCheck < 15) {
                                cancelSlotEndAll = true;
                            } else if (endMinuteToCheck == 15) {
                                this.cancelSlotEnd0_15 = true;
                            } else if (endMinuteToCheck < 30) {
                                cancelSlotEnd30less = true;
                            } else if (endMinuteToCheck == 30) {
                                cancelSlotEnd0_30 = true;
                            } else if (endMinuteToCheck < 45) {
                                cancelSlotEnd45less = true;
                            } else if (endMinuteToCheck == 45) {
                                cancelSlotEnd0_45 = true;
                            } else if (endMinuteToCheck > 45) {
                                cancelSlotEnd45_more = true;
                            }
                        }
                        System.out.println("Something with camefrom yolo - " + fromWhichAdapter);
                        if (slotDuration == 15) {

                            if (cancelSlotEndAll) {
                                if (cancelSlotEndAllAllow) {
                                    tvMinutes0.setEnabled(true);
                                    tvMinutes0.setClickable(true);
                                    tvMinutes0.setTextColor(getResources().getColor(R.color.textPrimaryDark));
                                    tvMinutes0.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.meeting_dotted_background));
                                    tvMinutes0.setTag("clickable");
                                    tvMinutes15.setEnabled(true);
                                    tvMinutes15.setClickable(true);
                                    tvMinutes15.setTextColor(getResources().getColor(R.color.textPrimaryDark));
                                    tvMinutes15.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.meeting_dotted_background));
                                    tvMinutes15.setTag("clickable");
                                    tvMinutes30.setEnabled(true);
                                    tvMinutes30.setClickable(true);
                                    tvMinutes30.setTextColor(getResources().getColor(R.color.textPrimaryDark));
                                    tvMinutes30.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.meeting_dotted_background));
                                    tvMinutes30.setTag("clickable");
                                    tvMinutes45.setEnabled(true);
                                    tvMinutes45.setClickable(true);
                                    tvMinutes45.setTextColor(getResources().getColor(R.color.textPrimaryDark));
                                    tvMinutes45.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.meeting_dotted_background));
                                    tvMinutes45.setTag("clickable");
                                } else {
                                    tvMinutes0.setBackground(null);
                                    tvMinutes15.setBackground(null);
                                    tvMinutes30.setBackground(null);
                                    tvMinutes45.setBackground(null);

                                    tvMinutes0.setEnabled(false);
                                    tvMinutes0.setClickable(true);
                                    tvMinutes0.setTextColor(getResources().getColor(R.color.textLight));
                                    tvMinutes15.setEnabled(false);
                                    tvMinutes15.setClickable(true);
                                    tvMinutes15.setTextColor(getResources().getColor(R.color.textLight));
                                    tvMinutes30.setEnabled(false);
                                    tvMinutes30.setClickable(true);
                                    tvMinutes30.setTextColor(getResources().getColor(R.color.textLight));
                                    tvMinutes45.setEnabled(false);
                                    tvMinutes45.setClickable(false);
                                    tvMinutes45.setTextColor(getResources().getColor(R.color.textLight));
                                }
                            }

                            if (cancelSlotEnd0_30) {
                                if (cancelSlotEnd0_30Allow) {
                                    tvMinutes30.setEnabled(true);
                                    tvMinutes30.setClickable(true);
                                    tvMinutes30.setTextColor(getResources().getColor(R.color.textPrimaryDark));
                                    tvMinutes30.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.meeting_dotted_background));
                                    tvMinutes30.setTag("clickable");
                                    tvMinutes45.setEnabled(true);
                                    tvMinutes45.setClickable(true);
                                    tvMinutes45.setTextColor(getResources().getColor(R.color.textPrimaryDark));
                                    tvMinutes45.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.meeting_dotted_background));
                                    tvMinutes45.setTag("clickable");
                                } else {
                                    tvMinutes30.setEnabled(false);
                                    tvMinutes30.setClickable(true);
                                    tvMinutes30.setTextColor(getResources().getColor(R.color.textLight));
                                    tvMinutes45.setEnabled(false);
                                    tvMinutes45.setClickable(false);
                                    tvMinutes45.setTextColor(getResources().getColor(R.color.textLight));
                                }
                            }

                            if (cancelSlotEnd0_15) {
                                if (cancelSlotEnd0_15Allow) {
                                    tvMinutes15.setEnabled(true);
                                    tvMinutes15.setClickable(true);
                                    tvMinutes15.setTextColor(getResources().getColor(R.color.textPrimaryDark));
                                    tvMinutes15.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.meeting_dotted_background));
                                    tvMinutes15.setTag("clickable");
                                } else {
                                    tvMinutes15.setEnabled(false);
                                    tvMinutes15.setClickable(true);
                                    tvMinutes15.setTextColor(getResources().getColor(R.color.textLight));
                                }
                            }

                            if (cancelSlotEnd0_45) {
                                if (cancelSlotEnd0_45Allow) {
                                    tvMinutes45.setEnabled(true);
                                    tvMinutes45.setClickable(true);
                                    tvMinutes45.setTextColor(getResources().getColor(R.color.textPrimaryDark));
                                    tvMinutes45.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.meeting_dotted_background));
                                    tvMinutes45.setTag("clickable");
                                } else {
                                    tvMinutes45.setEnabled(false);
                                    tvMinutes45.setClickable(false);
                                    tvMinutes45.setTextColor(getResources().getColor(R.color.textLight));
                                }
                            }

                            // An end in the first quarter of this hour (minute 0 to 14) closes the
                            // hour tile as well as the minute tiles.
                            if (cancelSlotEndAll) {
                                if (cancelSlotEndAllAllow) {
                                    if (textViewsHours[i] != null) {
                                        textViewsHours[i].setClickable(true);
                                        textViewsHours[i].setEnabled(true);
                                        textViewsHours[i].setTextColor(getResources().getColor(R.color.textPrimaryDark));
                                        textViewsHours[i].setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.meeting_dotted_background));
                                    }
                                } else {
                                    if (textViewsHours[i] != null) {
                                        textViewsHours[i].setClickable(false);
                                        textViewsHours[i].setEnabled(false);
                                        textViewsHours[i].setTextColor(getResources().getColor(R.color.textLight));
                                        textViewsHours[i].setBackground(null);

                                        tvMinutes0.setBackground(null);
                                        tvMinutes15.setBackground(null);
                                        tvMinutes30.setBackground(null);
                                        tvMinutes45.setBackground(null);

                                        tvMinutes0.setEnabled(false);
                                        tvMinutes0.setClickable(false);
                                        tvMinutes0.setTextColor(getResources().getColor(R.color.textLight));

                                        tvMinutes15.setEnabled(false);
                                        tvMinutes15.setClickable(false);
                                        tvMinutes15.setTextColor(getResources().getColor(R.color.textLight));

                                        tvMinutes30.setEnabled(false);
                                        tvMinutes30.setClickable(false);
                                        tvMinutes30.setTextColor(getResources().getColor(R.color.textLight));

                                        tvMinutes45.setEnabled(false);
                                        tvMinutes45.setClickable(false);
                                        tvMinutes45.setTextColor(getResources().getColor(R.color.textLight));
                                    }
                                }
                            }

                        } else {

                            if (cancelSlotEndAll) {
                                if (cancelSlotEndAllAllow) {
                                    tvMinutes0.setEnabled(true);
                                    tvMinutes0.setClickable(true);
                                    tvMinutes0.setTextColor(getResources().getColor(R.color.textPrimaryDark));
                                    tvMinutes0.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.meeting_dotted_background));
                                    tvMinutes0.setTag("clickable");
                                    tvMinutes15.setEnabled(true);
                                    tvMinutes15.setClickable(true);
                                    tvMinutes15.setTextColor(getResources().getColor(R.color.textPrimaryDark));
                                    tvMinutes15.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.meeting_dotted_background));
                                    tvMinutes15.setTag("clickable");
                                    tvMinutes30.setEnabled(true);
                                    tvMinutes30.setClickable(true);
                                    tvMinutes30.setTextColor(getResources().getColor(R.color.textPrimaryDark));
                                    tvMinutes30.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.meeting_dotted_background));
                                    tvMinutes30.setTag("clickable");
                                    tvMinutes45.setEnabled(true);
                                    tvMinutes45.setClickable(true);
                                    tvMinutes45.setTextColor(getResources().getColor(R.color.textPrimaryDark));
                                    tvMinutes45.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.meeting_dotted_background));
                                    tvMinutes45.setTag("clickable");
                                } else {
                                    tvMinutes0.setBackground(null);
                                    tvMinutes15.setBackground(null);
                                    tvMinutes30.setBackground(null);
                                    tvMinutes45.setBackground(null);

                                    tvMinutes0.setEnabled(false);
                                    tvMinutes0.setClickable(true);
                                    tvMinutes0.setTextColor(getResources().getColor(R.color.textLight));
                                    tvMinutes15.setEnabled(false);
                                    tvMinutes15.setClickable(true);
                                    tvMinutes15.setTextColor(getResources().getColor(R.color.textLight));
                                    tvMinutes30.setEnabled(false);
                                    tvMinutes30.setClickable(true);
                                    tvMinutes30.setTextColor(getResources().getColor(R.color.textLight));
                                    tvMinutes45.setEnabled(false);
                                    tvMinutes45.setClickable(false);
                                    tvMinutes45.setTextColor(getResources().getColor(R.color.textLight));
                                }
                            }

                            if (cancelSlotEnd0_30) {
                                if (cancelSlotEnd0_30Allow) {
                                    tvMinutes0.setEnabled(true);
                                    tvMinutes0.setClickable(true);
                                    tvMinutes0.setTextColor(getResources().getColor(R.color.textPrimaryDark));
                                    tvMinutes0.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.meeting_dotted_background));
                                    tvMinutes0.setTag("clickable");
                                    tvMinutes15.setEnabled(true);
                                    tvMinutes15.setClickable(true);
                                    tvMinutes15.setTextColor(getResources().getColor(R.color.textPrimaryDark));
                                    tvMinutes15.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.meeting_dotted_background));
                                    tvMinutes15.setTag("clickable");
                                    tvMinutes30.setEnabled(true);
                                    tvMinutes30.setClickable(true);
                                    tvMinutes30.setTextColor(getResources().getColor(R.color.textPrimaryDark));
                                    tvMinutes30.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.meeting_dotted_background));
                                    tvMinutes30.setTag("clickable");
                                    tvMinutes45.setEnabled(true);
                                    tvMinutes45.setClickable(true);
                                    tvMinutes45.setTextColor(getResources().getColor(R.color.textPrimaryDark));
                                    tvMinutes45.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.meeting_dotted_background));
                                    tvMinutes45.setTag("clickable");
                                } else {
                                    tvMinutes0.setBackground(null);
                                    tvMinutes15.setBackground(null);
                                    tvMinutes30.setBackground(null);
                                    tvMinutes45.setBackground(null);

                                    tvMinutes0.setEnabled(false);
                                    tvMinutes0.setClickable(true);
                                    tvMinutes0.setTextColor(getResources().getColor(R.color.textLight));
                                    tvMinutes15.setEnabled(false);
                                    tvMinutes15.setClickable(true);
                                    tvMinutes15.setTextColor(getResources().getColor(R.color.textLight));
                                    tvMinutes30.setEnabled(false);
                                    tvMinutes30.setClickable(true);
                                    tvMinutes30.setTextColor(getResources().getColor(R.color.textLight));
                                    tvMinutes45.setEnabled(false);
                                    tvMinutes45.setClickable(false);
                                    tvMinutes45.setTextColor(getResources().getColor(R.color.textLight));
                                }
                            }

                            if (cancelSlotEnd0_15) {
                                if (cancelSlotEnd0_15) {
                                    tvMinutes15.setEnabled(true);
                                    tvMinutes15.setClickable(true);
                                    tvMinutes15.setTextColor(getResources().getColor(R.color.textPrimaryDark));
                                    tvMinutes15.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.meeting_dotted_background));
                                    tvMinutes15.setTag("clickable");
                                    tvMinutes30.setEnabled(true);
                                    tvMinutes30.setClickable(true);
                                    tvMinutes30.setTextColor(getResources().getColor(R.color.textPrimaryDark));
                                    tvMinutes30.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.meeting_dotted_background));
                                    tvMinutes30.setTag("clickable");
                                    tvMinutes45.setEnabled(true);
                                    tvMinutes45.setClickable(true);
                                    tvMinutes45.setTextColor(getResources().getColor(R.color.textPrimaryDark));
                                    tvMinutes45.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.meeting_dotted_background));
                                    tvMinutes45.setTag("clickable");
                                } else {
                                    tvMinutes15.setEnabled(false);
                                    tvMinutes15.setClickable(true);
                                    tvMinutes15.setTextColor(getResources().getColor(R.color.textLight));
                                    tvMinutes30.setEnabled(false);
                                    tvMinutes30.setClickable(true);
                                    tvMinutes30.setTextColor(getResources().getColor(R.color.textLight));
                                    tvMinutes45.setEnabled(false);
                                    tvMinutes45.setClickable(false);
                                    tvMinutes45.setTextColor(getResources().getColor(R.color.textLight));
                                }
                            }

                            // An end 16 to 29 minutes past the hour is then treated as a
                            // whole-hour end by the check further below.
                            if (cancelSlotEnd30less) {
                                cancelSlotEndAll = true;
                                if (cancelSlotEnd30lessAllow) {
                                    cancelSlotEndAllAllow = true;
                                    tvMinutes15.setEnabled(true);
                                    tvMinutes15.setClickable(true);
                                    tvMinutes15.setTextColor(getResources().getColor(R.color.textPrimaryDark));
                                    tvMinutes15.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.meeting_dotted_background));
                                    tvMinutes15.setTag("clickable");
                                    tvMinutes30.setEnabled(true);
                                    tvMinutes30.setClickable(true);
                                    tvMinutes30.setTextColor(getResources().getColor(R.color.textPrimaryDark));
                                    tvMinutes30.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.meeting_dotted_background));
                                    tvMinutes30.setTag("clickable");
                                    tvMinutes45.setEnabled(true);
                                    tvMinutes45.setClickable(true);
                                    tvMinutes45.setTextColor(getResources().getColor(R.color.textPrimaryDark));
                                    tvMinutes45.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.meeting_dotted_background));
                                    tvMinutes45.setTag("clickable");
                                } else {
                                    tvMinutes15.setEnabled(false);
                                    tvMinutes15.setClickable(true);
                                    tvMinutes15.setTextColor(getResources().getColor(R.color.textLight));
                                    tvMinutes30.setEnabled(false);
                                    tvMinutes30.setClickable(true);
                                    tvMinutes30.setTextColor(getResources().getColor(R.color.textLight));
                                    tvMinutes45.setEnabled(false);
                                    tvMinutes45.setClickable(false);
                                    tvMinutes45.setTextColor(getResources().getColor(R.color.textLight));
                                }
                            }

                            if (cancelSlotEnd0_30) {
                                if (cancelSlotEnd0_30Allow) {
                                    tvMinutes30.setEnabled(true);
                                    tvMinutes30.setClickable(true);
                                    tvMinutes30.setTextColor(getResources().getColor(R.color.transparent));
                                    tvMinutes30.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.meeting_dotted_background));
                                    tvMinutes30.setTag("clickable");
                                    tvMinutes45.setEnabled(true);
                                    tvMinutes45.setClickable(true);
                                    tvMinutes45.setTextColor(getResources().getColor(R.color.textPrimaryDark));
                                    tvMinutes45.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.meeting_dotted_background));
                                    tvMinutes45.setTag("clickable");
                                } else {
                                    tvMinutes30.setEnabled(false);
                                    tvMinutes30.setClickable(true);
                                    tvMinutes30.setTextColor(getResources().getColor(R.color.textLight));
                                    tvMinutes45.setEnabled(false);
                                    tvMinutes45.setClickable(false);
                                    tvMinutes45.setTextColor(getResources().getColor(R.color.textLight));
                                }
                            }

                            if (cancelSlotEnd0_45) {
                                if (cancelSlotEnd0_45Allow) {
                                    tvMinutes45.setEnabled(true);
                                    tvMinutes45.setClickable(true);
                                    tvMinutes45.setTextColor(getResources().getColor(R.color.textPrimaryDark));
                                    tvMinutes45.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.meeting_dotted_background));
                                    tvMinutes45.setTag("clickable");
                                } else {
                                    tvMinutes45.setEnabled(false);
                                    tvMinutes45.setClickable(false);
                                    tvMinutes45.setTextColor(getResources().getColor(R.color.textLight));
                                }
                            }

                            if (cancelSlotEnd45less) {
                                if (cancelSlotEnd45lessAllow) {
                                    tvMinutes30.setEnabled(true);
                                    tvMinutes30.setClickable(true);
                                    tvMinutes30.setTextColor(getResources().getColor(R.color.textPrimaryDark));
                                    tvMinutes30.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.meeting_dotted_background));
                                    tvMinutes30.setTag("clickable");
                                    tvMinutes45.setEnabled(true);
                                    tvMinutes45.setClickable(true);
                                    tvMinutes45.setTextColor(getResources().getColor(R.color.textPrimaryDark));
                                    tvMinutes45.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.meeting_dotted_background));
                                    tvMinutes45.setTag("clickable");
                                } else {
                                    tvMinutes30.setEnabled(false);
                                    tvMinutes30.setClickable(true);
                                    tvMinutes30.setTextColor(getResources().getColor(R.color.textLight));
                                    tvMinutes45.setEnabled(false);
                                    tvMinutes45.setClickable(false);
                                    tvMinutes45.setTextColor(getResources().getColor(R.color.textLight));
                                }
                            }

                            if (cancelSlotEnd45_more) {
                                if (cancelSlotEnd45_moreAllow) {
                                    tvMinutes45.setEnabled(true);
                                    tvMinutes45.setClickable(true);
                                    tvMinutes45.setTextColor(getResources().getColor(R.color.textPrimaryDark));
                                    tvMinutes45.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.meeting_dotted_background));
                                    tvMinutes45.setTag("clickable");
                                } else {
                                    tvMinutes45.setEnabled(false);
                                    tvMinutes45.setClickable(false);
                                    tvMinutes45.setTextColor(getResources().getColor(R.color.textLight));
                                }
                            }

                            // Runs after the End30less step above, so that case is included.
                            if (cancelSlotEndAll) {
                                if (cancelSlotEndAllAllow) {
                                    if (textViewsHours[i] != null) {
                                        textViewsHours[i].setClickable(true);
                                        textViewsHours[i].setEnabled(true);
                                        textViewsHours[i].setTextColor(getResources().getColor(R.color.textPrimaryDark));
                                        textViewsHours[i].setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.meeting_dotted_background));
                                    }
                                } else {
                                    if (textViewsHours[i] != null) {
                                        textViewsHours[i].setClickable(false);
                                        textViewsHours[i].setEnabled(false);
                                        textViewsHours[i].setTextColor(getResources().getColor(R.color.textLight));
                                        textViewsHours[i].setBackground(null);

                                        tvMinutes0.setBackground(null);
                                        tvMinutes15.setBackground(null);
                                        tvMinutes30.setBackground(null);
                                        tvMinutes45.setBackground(null);

                                        tvMinutes0.setEnabled(false);
                                        tvMinutes0.setClickable(false);
                                        tvMinutes0.setTextColor(getResources().getColor(R.color.textLight));

                                        tvMinutes15.setEnabled(false);
                                        tvMinutes15.setClickable(false);
                                        tvMinutes15.setTextColor(getResources().getColor(R.color.textLight));

                                        tvMinutes30.setEnabled(false);
                                        tvMinutes30.setClickable(false);
                                        tvMinutes30.setTextColor(getResources().getColor(R.color.textLight));

                                        tvMinutes45.setEnabled(false);
                                        tvMinutes45.setClickable(false);
                                        tvMinutes45.setTextColor(getResources().getColor(R.color.textLight));
                                    }
                                }
                            }
                        }
                    } else {
                        // On start and middle dates, the start minute of the event start hour
                        // closes earlier quarters. A start of 10:20 on hour 10 sets
                        // cancelStartTime15.
                        if (startDateSelectedToShow.equalsIgnoreCase(dateKey) && startDateTimekkToMatch.equalsIgnoreCase(textViewsHours[i].getText().toString().length() == 1 ? ("0" + textViewsHours[i].getText().toString()) : textViewsHours[i].getText().toString())) {
                            int startMinuteToCheck = Integer.parseInt(startDateTimeMMToMatch);
                            if (startMinuteToCheck == 0) {

                            } else if (startMinuteToCheck <= 15) {
                                // A start minute of 1 to 15 marks :00 and :15.
                                cancelSlot00 = true;
                                cancelSlot15 = true;
                                cancelAllSlot = false;
                                cancelStartTime15 = false;
                            } else if (startMinuteToCheck <= 30) {
                                cancelStartTime15 = true;
                                cancelAllSlot = false;
                            } else if (startMinuteToCheck <= 45) {
                                // A start minute of 31 to 45 marks :00, :15 and :30.
                                cancelSlot00 = true;
                                cancelSlot15 = true;
                                cancelSlot30 = true;
                                cancelAllSlot = false;
                                cancelStartTime15 = false;
                            } else if (startMinuteToCheck > 45) {
                                // A start minute above 45 blocks the whole hour through
                                // cancelAllSlot.
                                cancelAllSlot = true;
                                cancelStartTime15 = false;
                            }
                        }

                        if (cancelSlot00 && cancelSlot15) {
                            if (cancelSlot00Allow && cancelSlot15Allow) {
                                tvMinutes0.setEnabled(true);
                                tvMinutes0.setClickable(true);
                                tvMinutes0.setTextColor(getResources().getColor(R.color.textPrimaryDark));
                                tvMinutes0.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.meeting_dotted_background));
                                tvMinutes0.setTag("clickable");
                            } else {
                                tvMinutes0.setEnabled(false);
                                tvMinutes0.setClickable(true);
                                tvMinutes0.setTextColor(getResources().getColor(R.color.textLight));
                            }
                        }
                        if (cancelSlot15 && cancelSlot30) {
                            if (cancelSlot15Allow && cancelSlot30Allow) {
                                tvMinutes15.setEnabled(true);
                                tvMinutes15.setClickable(true);
                                tvMinutes15.setTextColor(getResources().getColor(R.color.textPrimaryDark));
                                tvMinutes15.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.meeting_dotted_background));
                                tvMinutes15.setTag("clickable");
                            } else {
                                tvMinutes15.setEnabled(false);
                                tvMinutes15.setClickable(true);
                                tvMinutes15.setTextColor(getResources().getColor(R.color.textLight));
                            }
                        }

                        // Gives :00 and :15 the dotted background but keeps the light text colour.
                        if (cancelStartTime15) {
                            if (cancelStartTime15) {
                                tvMinutes0.setEnabled(true);
                                tvMinutes0.setClickable(true);
                                tvMinutes0.setTextColor(getResources().getColor(R.color.textLight));
                                tvMinutes0.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.meeting_dotted_background));
                                tvMinutes0.setTag("clickable");
                                tvMinutes15.setEnabled(true);
                                tvMinutes15.setClickable(true);
                                tvMinutes15.setTextColor(getResources().getColor(R.color.textLight));
                                tvMinutes15.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.meeting_dotted_background));
                                tvMinutes15.setTag("clickable");
                            } else {
                                tvMinutes0.setEnabled(false);
                                tvMinutes0.setClickable(true);
                                tvMinutes0.setTextColor(getResources().getColor(R.color.textLight));
                                tvMinutes15.setEnabled(false);
                                tvMinutes15.setClickable(true);
                                tvMinutes15.setTextColor(getResources().getColor(R.color.textLight));
                            }
                        }

                        if (cancelSlot00 && cancelSlot15 && cancelSlot30) {
                            // With 30-minute slots, :00 to :30 all marked blocks the whole hour
                            // through cancelAllSlot below.
                            if (slotDuration == 30) {
                                cancelAllSlot = true;
                            }

                            if (cancelSlot00Allow && cancelSlot15Allow && cancelSlot30Allow) {
                                tvMinutes30.setEnabled(true);
                                tvMinutes30.setClickable(true);
                                tvMinutes30.setTextColor(getResources().getColor(R.color.textPrimaryDark));
                                tvMinutes30.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.meeting_dotted_background));
                                tvMinutes30.setTag("clickable");
                            } else {
                                tvMinutes30.setEnabled(false);
                                tvMinutes30.setClickable(true);
                                tvMinutes30.setTextColor(getResources().getColor(R.color.textLight));
                            }
                        }

                        if (cancelSlot30 && cancelSlot45) {
                            if (cancelSlot30Allow && cancelSlot45Allow) {
                                tvMinutes30.setEnabled(true);
                                tvMinutes30.setClickable(true);
                                tvMinutes30.setTextColor(getResources().getColor(R.color.textPrimaryDark));
                                tvMinutes30.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.meeting_dotted_background));
                                tvMinutes30.setTag("clickable");
                            } else {
                                tvMinutes30.setEnabled(false);
                                tvMinutes30.setClickable(true);
                                tvMinutes30.setTextColor(getResources().getColor(R.color.textLight));
                            }
                        }


                        // Whole-hour block: all four minute tiles and the hour tile become dotted
                        // when overbooking applies. Otherwise all are greyed and disabled.
                        if (cancelAllSlot) {
                            if (cancelAllSlotAllow) {
                                tvMinutes0.setEnabled(true);
                                tvMinutes0.setClickable(true);
                                tvMinutes0.setTextColor(getResources().getColor(R.color.textPrimaryDark));
                                tvMinutes0.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.meeting_dotted_background));
                                tvMinutes0.setTag("clickable");
                                tvMinutes15.setEnabled(true);
                                tvMinutes15.setClickable(true);
                                tvMinutes15.setTextColor(getResources().getColor(R.color.textPrimaryDark));
                                tvMinutes15.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.meeting_dotted_background));
                                tvMinutes15.setTag("clickable");
                                tvMinutes30.setEnabled(true);
                                tvMinutes30.setClickable(true);
                                tvMinutes30.setTextColor(getResources().getColor(R.color.textPrimaryDark));
                                tvMinutes30.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.meeting_dotted_background));
                                tvMinutes30.setTag("clickable");
                                tvMinutes45.setEnabled(true);
                                tvMinutes45.setClickable(true);
                                tvMinutes45.setTextColor(getResources().getColor(R.color.textPrimaryDark));
                                tvMinutes45.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.meeting_dotted_background));
                                tvMinutes45.setTag("clickable");

                                if (textViewsHours[i] != null) {
                                    textViewsHours[i].setClickable(true);
                                    textViewsHours[i].setEnabled(true);
                                    textViewsHours[i].setTextColor(getResources().getColor(R.color.textPrimaryDark));
                                    textViewsHours[i].setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.meeting_dotted_background));
                                }
                            } else {
                                tvMinutes0.setBackground(null);
                                tvMinutes15.setBackground(null);
                                tvMinutes30.setBackground(null);
                                tvMinutes45.setBackground(null);

                                tvMinutes0.setEnabled(false);
                                tvMinutes0.setClickable(true);
                                tvMinutes0.setTextColor(getResources().getColor(R.color.textLight));
                                tvMinutes15.setEnabled(false);
                                tvMinutes15.setClickable(true);
                                tvMinutes15.setTextColor(getResources().getColor(R.color.textLight));
                                tvMinutes30.setEnabled(false);
                                tvMinutes30.setClickable(true);
                                tvMinutes30.setTextColor(getResources().getColor(R.color.textLight));
                                tvMinutes45.setEnabled(false);
                                tvMinutes45.setClickable(false);
                                tvMinutes45.setTextColor(getResources().getColor(R.color.textLight));


                                if (textViewsHours[i] != null) {
                                    textViewsHours[i].setClickable(false);
                                    textViewsHours[i].setEnabled(false);
                                    textViewsHours[i].setTextColor(getResources().getColor(R.color.textLight));
                                    textViewsHours[i].setBackground(null);

                                    tvMinutes0.setBackground(null);
                                    tvMinutes15.setBackground(null);
                                    tvMinutes30.setBackground(null);
                                    tvMinutes45.setBackground(null);

                                    tvMinutes0.setEnabled(false);
                                    tvMinutes0.setClickable(false);
                                    tvMinutes0.setTextColor(getResources().getColor(R.color.textLight));

                                    tvMinutes15.setEnabled(false);
                                    tvMinutes15.setClickable(false);
                                    tvMinutes15.setTextColor(getResources().getColor(R.color.textLight));

                                    tvMinutes30.setEnabled(false);
                                    tvMinutes30.setClickable(false);
                                    tvMinutes30.setTextColor(getResources().getColor(R.color.textLight));

                                    tvMinutes45.setEnabled(false);
                                    tvMinutes45.setClickable(false);
                                    tvMinutes45.setTextColor(getResources().getColor(R.color.textLight));
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

package com.torritra.activity;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.TextView;

import com.torritra.R;
import com.torritra.adapter.MeetingSelectDateAdapter;
import com.torritra.api.AllApiCalls;
import com.torritra.api.ApiCallResponse;
import com.torritra.helper.GeneralHelper;
import com.torritra.helper.InternetReachability;
import com.torritra.helper.LoaderDialog;
import com.torritra.helper.Utility;
import com.torritra.models.BodyParameterClass;
import com.torritra.reponsemodels.BusySlot;
import com.torritra.reponsemodels.MainResponse;
import com.torritra.reponsemodels.ScheduleDate;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * Screen for setting up a meeting. Loads the meeting settings and hour slots
 * from the user meeting API and builds the list of selectable dates.
 */
public class SetMeetingActivity extends AppCompatActivity implements View.OnClickListener, MeetingSelectDateAdapter.UpdateSelectedDate {

    private AllApiCalls allApiCalls;
    private GeneralHelper generalHelper;

    // Hours and time buttons
    private TextView textViewsHours[];
    private TableRow tableRowsHours[];
    private TableRow rowHour;
    private TextView tvMinutes0, tvMinutes15, tvMinutes30, tvMinutes45;


    private ArrayList<ScheduleDate> arraydate;
    private RecyclerView recycleSelectDate;
    private TextView tvMonthInfo;
    private int fromDateSelected;
    private int toDateSelected;

    private LinearLayout linearEmpty;
    private ScrollView scrollSetMeet;
    private TextView tvMeetingError;
    private ImageView ivMeetingRules, ivMeetingIcon;
    private Button btnApply;
    private TextView tvSendMeeting;
    private RelativeLayout relLocation;

    private ArrayList<String> hourListArray;

    private String targetId;
    private int slotDuration;
    private List<BusySlot> busySlots;

    private String startDateMilli, endDataMilli;
    private String startDateDay, endDateDay;

    private String allowOverBooking;
    private String autoRoomAllocation;
    private String intelligentMeetingStartTime;
    private String intelligentMeetingEndTime;

    /**
     * This loads the meeting state for targetId and, depending on the response, shows either the
     * disabled or busy state or the filled-in meeting form.
     */
    private void userMeetingAPI() {
        // Without a connection, nothing is requested and no loader is shown.
        if (InternetReachability.hasConnection(this)) {
            final LoaderDialog loaderDialog = new LoaderDialog(this, false);
            // The loader is not cancelable, so the user cannot dismiss it while the request is
            // running.
            loaderDialog.setCancelable(false);
            loaderDialog.show();

            BodyParameterClass parameterClass = new BodyParameterClass(generalHelper);
            parameterClass.target = targetId;

            allApiCalls.mainResonseApiCall(this, "user_meeting", parameterClass, new ApiCallResponse() {
                @Override
                public void onSuccess(MainResponse response) {
                    if (response != null) {
                        // A non-200 status shows the server's message as a toast.
                        if (response.getStatus() == 200) {

                            if (response.getData() != null) {

                                // Any can_meet value other than YES shows the disabled state. The
                                // server message is preferred over the default string.
                                if (response.getData().getCan_meet().equalsIgnoreCase("YES")) {

                                    if (response.getData().getBusy() != null) {

                                        // When busy is YES, the empty state replaces the form.
                                        // When busy is null, neither branch runs and the views
                                        // keep their current visibility.
                                        if (response.getData().getBusy().equalsIgnoreCase("YES")) {

                                            linearEmpty.setVisibility(View.VISIBLE);
                                            scrollSetMeet.setVisibility(View.GONE);
                                            btnApply.setVisibility(View.GONE);
                                            tvSendMeeting.setVisibility(View.GONE);
                                        } else {
                                            linearEmpty.setVisibility(View.GONE);
                                            btnApply.setVisibility(View.VISIBLE);
                                            tvSendMeeting.setVisibility(View.VISIBLE);
                                            scrollSetMeet.setVisibility(View.VISIBLE);

                                            // The millisecond values are kept as strings. The day
                                            // labels are formatted in the saved time zone
                                            // preference.
                                            if (response.getData().getStart_time_milli() != null) {
                                                startDateMilli = response.getData().getStart_time_milli();
                                                startDateDay = generalHelper.getDateFormatFromMillisForDay(startDateMilli, generalHelper.loadPreferences(Utility.TIMEZONE_NAME));
                                            }
                                            if (response.getData().getEnd_time_milli() != null) {
                                                endDataMilli = response.getData().getEnd_time_milli();
                                                endDateDay = generalHelper.getDateFormatFromMillisForDay(endDataMilli, generalHelper.loadPreferences(Utility.TIMEZONE_NAME));
                                            }

                                            System.out.println("Something with state date day -- " + startDateDay + " and end date day -- " + endDateDay);

                                            // Meeting Settings
                                            if (response.getData().getMeetingSettings() != null) {

                                                // The location row is shown only for a
                                                // case-insensitive YES. Null or empty hides it.
                                                if (response.getData().getMeetingSettings().getAttendeeCanAddLocation() != null && !response.getData().getMeetingSettings().getAttendeeCanAddLocation().isEmpty()) {

                                                    if (response.getData().getMeetingSettings().getAttendeeCanAddLocation().equalsIgnoreCase("YES")) {
                                                        relLocation.setVisibility(View.VISIBLE);
                                                    } else {
                                                        relLocation.setVisibility(View.GONE);
                                                    }
                                                } else {
                                                    relLocation.setVisibility(View.GONE);
                                                }

                                                if (response.getData().getMeetingSettings().getSlotDuration() != null && !response.getData().getMeetingSettings().getSlotDuration().isEmpty()) {
                                                    // Only the first entry of the duration list is used.
                                                    slotDuration = Integer.parseInt(response.getData().getMeetingSettings().getSlotDuration().get(0));
                                                }
                                                if (response.getData().getMeetingSettings().getAllowOverBooking() != null) {
                                                    allowOverBooking = response.getData().getMeetingSettings().getAllowOverBooking();
                                                }
                                                if (response.getData().getMeetingSettings().getAutoRoomAllocation() != null) {
                                                    autoRoomAllocation = response.getData().getMeetingSettings().getAutoRoomAllocation();
                                                }
                                                if (response.getData().getMeetingSettings().getMeetingStartTime() != null) {
                                                    intelligentMeetingStartTime = response.getData().getMeetingSettings().getMeetingStartTime();
                                                }
                                                if (response.getData().getMeetingSettings().getMeetingEndTime() != null) {
                                                    intelligentMeetingEndTime = response.getData().getMeetingSettings().getMeetingEndTime();
                                                }
                                            }

                                            // The rules icon appears only when automatic room
                                            // allocation is YES.
                                            if (autoRoomAllocation.equalsIgnoreCase("YES")) {
                                                ivMeetingRules.setVisibility(View.VISIBLE);
                                            } else {
                                                ivMeetingRules.setVisibility(View.GONE);
                                            }

                                            // A slot duration of 15 shows all four quarter-hour
                                            // marks. Any other value, including 0 when no duration
                                            // was sent, shows only :00 and :30.
                                            if (slotDuration == 15) {


                                                tvMinutes0.setVisibility(View.VISIBLE);
                                                tvMinutes15.setVisibility(View.VISIBLE);
                                                tvMinutes30.setVisibility(View.VISIBLE);
                                                tvMinutes45.setVisibility(View.VISIBLE);
                                            } else {
                                                tvMinutes0.setVisibility(View.VISIBLE);
                                                tvMinutes15.setVisibility(View.GONE);
                                                tvMinutes30.setVisibility(View.VISIBLE);
                                                tvMinutes45.setVisibility(View.GONE);
                                            }


                                            if (response.getData().getBusySlots() != null) {
                                                busySlots = response.getData().getBusySlots();
                                            }

                                            updateDateLayoutPosition("SETMEETING", startDateMilli, endDataMilli);

                                            textViewsHours = new TextView[hourListArray.size()];
                                            // The row array is sized from arraydate, so
                                            // updateDateLayoutPosition must run before this line.
                                            // Swapping the two steps would size it from the
                                            // previous or empty date list.
                                            tableRowsHours = new TableRow[arraydate.size()];

                                            for (int v = 0; v < hourListArray.size(); v++) {
                                                textViewsHours[v] = new TextView(getApplicationContext());

                                                textViewsHours[v].setGravity(Gravity.CENTER);

                                                // Each hour label is a 36dp square with a 20dp right
                                                // margin.
                                                TableRow.LayoutParams params = new TableRow.LayoutParams(generalHelper.convertDipToPixels(getApplicationContext(), 36.0f), generalHelper.convertDipToPixels(getApplicationContext(), 36.0f));

                                                params.setMargins(generalHelper.convertDipToPixels(getApplicationContext(), 0.0f), 0, generalHelper.convertDipToPixels(getApplicationContext(), 20.0f), 0);

                                                textViewsHours[v].setTextSize(16);
                                                // Each hour label's view id is its index, from 0 to
                                                // size minus 1.
                                                textViewsHours[v].setId(v);
                                                textViewsHours[v].setText(hourListArray.get(v));
                                                textViewsHours[v].setLayoutParams(params);
                                                // Hour labels are shown disabled and not clickable,
                                                // and their listener does nothing.
                                                textViewsHours[v].setEnabled(false);
                                                textViewsHours[v].setClickable(false);
                                                textViewsHours[v].setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.textLight));
                                                textViewsHours[v].setBackground(null);
                                                rowHour.addView(textViewsHours[v]);

                                                textViewsHours[v].setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        // clicks on hourly slots are disabled
                                                    }
                                                });
                                            }

                                        }
                                    }
                                } else {
                                    linearEmpty.setVisibility(View.VISIBLE);
                                    scrollSetMeet.setVisibility(View.GONE);
                                    btnApply.setVisibility(View.GONE);
                                    tvSendMeeting.setVisibility(View.GONE);
                                    ivMeetingIcon.setImageDrawable(getResources().getDrawable(R.drawable.meeting_disabled));
                                    if (response.getMessage() != null) {
                                        tvMeetingError.setText(response.getMessage());
                                    } else {
                                        tvMeetingError.setText(getResources().getString(R.string.meeting_disable));
                                    }
                                }
                            }
                        } else {
                            ViewGroup childAt = (ViewGroup) ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
                            generalHelper.showToastMessage(null, response.getMessage());
                        }
                    }
                    // The loader is closed on both success and error. The guard and the catch keep
                    // a failed dismissal from escaping the callback.
                    try {
                        if (loaderDialog.isShowing())
                            loaderDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(String message) {
                    try {
                        if (loaderDialog.isShowing())
                            loaderDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * This rebuilds the selectable dates from startDate and endDate, which are epoch milliseconds
     * held as strings, since they are read with Long.parseLong. selectedDateLayout is passed
     * through unchanged to the adapter.
     */
    public void updateDateLayoutPosition(String selectedDateLayout, String startDate, String endDate) {
        // The list is cleared first so repeated calls rebuild it rather than append to it.
        arraydate.clear();
        // The list is built only when both bounds are non-empty. Otherwise the list stays empty
        // and the current adapter is left in place.
        if ((!startDate.isEmpty() && !endDate.isEmpty())) {


            List<String> webinarsListTemp = new ArrayList<>();

            String timeZone = TimeZone.getDefault().getID();
            List<Date> dates = generalHelper.getBetweenDates(startDate, endDate);


            List<Date> datesNew = new ArrayList<>();

            for (int i = 0; i < dates.size(); i++) {
                // Days before today are skipped. Today's date is kept even though its midnight is
                // already past, because it matches today's formatted date string.
                if ((dates.get(i).getTime() > generalHelper.getCurrentTimeInTimeZone()) || (generalHelper.getSimpleDateFormat(dates.get(i)).equalsIgnoreCase(generalHelper.getSimpleDateFormat(new Date())))) {
                    ScheduleDate scheduleDate = new ScheduleDate();

                    // This appends a fixed 22:00:00 to the start's calendar day to build the
                    // cutoff the first day is measured against.
                    String startdateAfter9 = generalHelper.getDateFormatFromMillis(startDate, generalHelper.loadPreferences(Utility.TIMEZONE_NAME)) + " 22:00:00";
                    String startDateOrignal = generalHelper.getDateFormatFromMillisWithTime(startDate, generalHelper.loadPreferences(Utility.TIMEZONE_NAME));
                    System.out.println("Something with startDateAfter9 - " + startdateAfter9 + " startDateOrignal - " + startDateOrignal);

                    // Parsing must match this "dd-MM-yyyy kk:mm:ss" pattern, or a ParseException
                    // is thrown and caught below. The formatter uses the device's default time
                    // zone.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy kk:mm:ss");

                    long startDateAfter9Long = 0, startDateOrignalLong = 0;
                    try {
                        startDateAfter9Long = simpleDateFormat.parse(startdateAfter9).getTime();
                        startDateOrignalLong = simpleDateFormat.parse(startDateOrignal).getTime();
                        System.out.println("Something with startDateAfter9Long - " + startDateAfter9Long + " startDateOrignalLong - " + startDateOrignalLong);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    // This appends a fixed 07:00:00 to the end's calendar day to build the cutoff
                    // the last day is measured against.
                    String endDateAfter9 = generalHelper.getDateFormatFromMillis(endDate, generalHelper.loadPreferences(Utility.TIMEZONE_NAME)) + " 07:00:00";
                    String endDateOrignal = generalHelper.getDateFormatFromMillisWithTime(endDate, generalHelper.loadPreferences(Utility.TIMEZONE_NAME));
                    System.out.println("Something with endDateAfter9 - " + endDateAfter9 + " endDateOrignal  - " + endDateOrignal);

                    long endDateAfter9Long = 0, endDateOrignalLong = 0;
                    try {
                        endDateAfter9Long = simpleDateFormat.parse(endDateAfter9).getTime();
                        endDateOrignalLong = simpleDateFormat.parse(endDateOrignal).getTime();
                        System.out.println("Something with endDateAfter9Long - " + endDateAfter9Long + " endDateOrignalLong - " + endDateOrignalLong);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    // the first day counts only if the event starts before 22:00,
                    // the last day only if it ends after 07:00
                    if (dates.get(i).equals(new Date(generalHelper.getSimpleDateFormat(new Date(Long.parseLong(startDate)))))) {
                        // The cutoff and the real start are parsed with the same formatter, so
                        // they compare on one clock. For example, a start of 21:30 keeps the first
                        // day, while 22:30 drops it. If either parse failed, both values stay 0,
                        // and 0 < 0 is false, so the first day is dropped.
                        if (startDateOrignalLong < startDateAfter9Long) {
                            datesNew.add(dates.get(i));
                            scheduleDate.setDateMeeting(dates.get(i));
                            scheduleDate.setDateSelected("NO");
                            arraydate.add(scheduleDate);
                        }
                    } else if (dates.get(i).equals(new Date(generalHelper.getSimpleDateFormat(new Date(Long.parseLong(endDate)))))) {
                        // The last day stays only when the real end is later than 07:00 that day.
                        // An end at 06:45 drops it. As with the start, a failed parse leaves both
                        // values at 0 and drops the day.
                        if (endDateAfter9Long < endDateOrignalLong) {
                            datesNew.add(dates.get(i));
                            scheduleDate.setDateMeeting(dates.get(i));
                            scheduleDate.setDateSelected("NO");
                            arraydate.add(scheduleDate);
                        }
                    } else {
                        // Days strictly between the first and last are kept whenever they pass the
                        // today-or-later check.
                        datesNew.add(dates.get(i));
                        scheduleDate.setDateMeeting(dates.get(i));
                        scheduleDate.setDateSelected("NO");
                        arraydate.add(scheduleDate);
                    }
                }
            }


            // pad the list so that at least a week of dates is shown
            if (arraydate.size() > 0 && arraydate.size() < 7) {
                // Only the missing count is added. For example, 3 kept dates add 4 more, each a
                // day after the last. An empty list gets no padding.
                int incrementDays = 7 - arraydate.size();
                long lastDate = arraydate.get(arraydate.size() - 1).getDateMeeting().getTime();
                for (int i = 0; i < incrementDays; i++) {
                    // Each step adds 86,400,000 ms, which fits in an int. These are fixed 24-hour
                    // spans, not calendar days.
                    lastDate += (24 * 60 * 60 * 1000);
                    ScheduleDate scheduleDate = new ScheduleDate();
                    scheduleDate.setDateMeeting(new Date(lastDate));
                    scheduleDate.setDateSelected("NO");
                    // Padded entries are added to arraydate but not to datesNew, so the adapter
                    // receives the in-range dates separately.
                    arraydate.add(scheduleDate);
                }
            }

            if (arraydate.size() > 0) {
                // The month header comes from the first listed date and is written as the month
                // name, an apostrophe and the two-digit year.
                tvMonthInfo.setText(DateFormat.format("MMMM", arraydate.get(0).getDateMeeting()) + " \'" + DateFormat.format("yy", arraydate.get(0).getDateMeeting()));

                MeetingSelectDateAdapter adapter = new MeetingSelectDateAdapter(getApplicationContext(), arraydate, fromDateSelected, toDateSelected, selectedDateLayout, datesNew);
                recycleSelectDate.setAdapter(adapter);

            }

        }
    }
}

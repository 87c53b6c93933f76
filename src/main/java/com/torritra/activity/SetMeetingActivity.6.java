package com.torritra.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.torritra.R;
import com.torritra.adapter.MeetingSelectDateAdapter;
import com.torritra.api.AllApiCalls;
import com.torritra.api.ApiCallResponse;
import com.torritra.helper.GeneralHelper;
import com.torritra.helper.InternetReachability;
import com.torritra.helper.LoaderDialog;
import com.torritra.helper.Utility;
import com.torritra.interfaces.MeetingRescheduleInterface;
import com.torritra.models.BodyParameterClass;
import com.torritra.reponsemodels.MainResponse;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

public class SetMeetingActivity extends AppCompatActivity implements View.OnClickListener, MeetingSelectDateAdapter.UpdateSelectedDate {
     private GeneralHelper generalHelper;

    private Boolean dateSelected;
    private Boolean hourSelected;
    private Boolean minuteSelected;
    private Boolean hasTitle;

    private TextView tvMinutes0, tvMinutes15, tvMinutes30, tvMinutes45;

    private String targetId, meeting_id, EventColor, finalStartTime, finalEndTime,
            reschedule, meetingTab;
    private MeetingRescheduleInterface meetingRescheduleInterface;
    private EditText etMeetingTitle, etMeetingLocation;
    private int position;

    private AllApiCalls allApiCalls;

    private String selectedDateToShow;
    private int slotDuration;
    
    /**
     * Sends the meeting request, or a reschedule when reschedule is "YES". Without a connection it
     * returns without sending anything.
     */
    private void setMeetingAPI(String time_slot, String start_time, String end_time, String message,
            String slot_duration, String targetId, String number_of_slots) {
        if (InternetReachability.hasConnection(this)) {
            final LoaderDialog loaderDialog = new LoaderDialog(this, false);
            loaderDialog.show();
            // Non-cancelable so the user cannot dismiss the loader while the request is in flight.
            loaderDialog.setCancelable(false);

            final BodyParameterClass bodyParameterClass =
                    new BodyParameterClass(generalHelper);
            bodyParameterClass.meetingDate = time_slot;
            bodyParameterClass.meetingStartTime = start_time;
            bodyParameterClass.meetingEndTime = end_time;
            bodyParameterClass.message = message;
            bodyParameterClass.slotDuration = slot_duration;
            bodyParameterClass.target = targetId;
            bodyParameterClass.numberOfSlots = number_of_slots;
            // Location is sent only when it is non-blank after trimming. Otherwise the field is
            // left as BodyParameterClass sets it.
            if (!etMeetingLocation.getText()
                    .toString()
                    .trim()
                    .isEmpty()) {
                bodyParameterClass.meetingLocation =
                        etMeetingLocation.getText()
                                .toString()
                                .trim();
            }

            // A reschedule must also carry the meeting id so the existing meeting is changed
            // rather than a new one created.
            if (reschedule.equalsIgnoreCase("YES")) {
                bodyParameterClass.status = "RESCHEDULE";
                bodyParameterClass.meetingId = meeting_id;
            }

            allApiCalls.mainResonseApiCall(this,
                    "send_meeting",
                    bodyParameterClass, new ApiCallResponse() {
                        @Override
                        public void onSuccess(MainResponse mainResponse) {
                            if (mainResponse != null) {
                                // Only status 200 closes the screen. Any other status shows the
                                // server message and keeps the form open for another try.
                                if (mainResponse.getStatus() == 200) {
                                    ViewGroup viewGroup = (ViewGroup) ((ViewGroup) SetMeetingActivity.this.findViewById(
                                            android.R.id.content)).getChildAt(0);

                                    generalHelper.showToastMessage(null,
                                            mainResponse.getMessage());
                                    // The reschedule callback runs before finish() so the listener
                                    // receives the list position, meeting id and tab.
                                    if (reschedule.equalsIgnoreCase("YES")) {
                                        if (meetingRescheduleInterface != null) {
                                            meetingRescheduleInterface.meetingRescheule(position,
                                                    meeting_id,
                                                    meetingTab);
                                        }
                                    }
                                    finish();
                                } else {
                                    ViewGroup viewGroup = (ViewGroup) ((ViewGroup) SetMeetingActivity.this.findViewById(
                                            android.R.id.content)).getChildAt(0);

                                    generalHelper.showToastMessage(null,
                                            mainResponse.getMessage());
                                }
                            }
                            // The loader is dismissed on every outcome, including a null response.
                            // Any exception from dismissing is caught and printed.
                            try {
                                if (loaderDialog.isShowing()) {
                                    loaderDialog.dismiss();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(String error) {
                            try {
                                if (loaderDialog.isShowing()) {
                                    loaderDialog.dismiss();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }
    }

     @Override
    public void onClick(View view) {
        switch (view.getId()) {


            case R.id.btnApply:

                // Hours use "kk" (1 to 24) and the text is read in the event's stored timezone,
                // not the device's. For example, "05 March, 2021" plus "14:30" gives the instant
                // of 14:30 on that date in the event's zone.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMMM, yyyy kk:mm");
                simpleDateFormat.setTimeZone(TimeZone.getTimeZone(generalHelper.loadPreferences(Utility.TIMEZONE_NAME)));

                try {
                    long startTimeInMillis = simpleDateFormat.parse(selectedDateToShow + " " + finalStartTime).getTime();
                    long endTimeInMillis = simpleDateFormat.parse(selectedDateToShow + " " + finalEndTime).getTime();

                    // Parsing runs before this check, so a malformed date or time aborts through
                    // the ParseException branch and no request is sent.
                    if (dateSelected && hourSelected && minuteSelected && hasTitle) {
                        // The start instant goes in as both the meeting date and the start time.
                        // Each request books exactly one slot.
                        setMeetingAPI(String.valueOf(startTimeInMillis), String.valueOf(startTimeInMillis),
                                String.valueOf(endTimeInMillis),
                                etMeetingTitle.getText().toString().trim(),
                                String.valueOf(slotDuration), targetId, "1");
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                break;
        }
    }

    /**
     * Formats in the device's default timezone, unlike onClick, which parses in the event's
     * timezone.
     */
    private String getDate(long milliSeconds, String dateFormat) {
        SimpleDateFormat formatter = new SimpleDateFormat(dateFormat);

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliSeconds);
        return formatter.format(calendar.getTime());
    }

    /**
     * Confirmation dialog for booking a slot that is already taken. Cancel reverts the selected
     * view. Okay highlights the selected view and re-enables the minute choices.
     */
    private void openBookAnywayPopup(final TextView selectedTextView, final String cameFrom) {
        final Dialog dialog = new Dialog(SetMeetingActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_meeting_overbooking_dialog);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        Button btnOkay = (Button) dialog.findViewById(R.id.btnOkay);
        Button btnCancel = (Button) dialog.findViewById(R.id.btnCancel);

        // The stored event colour must be a string Color.parseColor accepts, such as "#RRGGBB", or
        // this throws IllegalArgumentException.
        btnOkay.setTextColor(Color.parseColor(generalHelper.loadPreferences(Utility.EVENT_COLOR)));
        btnCancel.setTextColor(Color.parseColor(generalHelper.loadPreferences(Utility.EVENT_COLOR)));

        dialog.show();
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedTextView.setBackground(ContextCompat.getDrawable(getApplicationContext(),
                        R.drawable.meeting_dotted_background));

                // Only a popup opened from hour selection locks the minute views. Any other source
                // just restores the dotted background.
                if (cameFrom.equalsIgnoreCase("hourSelection")) {
                    // Only minute views tagged "clickable" are touched. Views without that tag
                    // keep their current state.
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
                }
                dialog.dismiss();
            }
        });

        btnOkay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

                selectedTextView.setTextColor(getResources().getColor(R.color.white));
                selectedTextView.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.circle));
                // EventColor must also be parseable by Color.parseColor. SRC_IN tints the circle
                // shape with that colour.
                selectedTextView.getBackground().setColorFilter(Color.parseColor(EventColor), PorterDuff.Mode.SRC_IN);

                if (tvMinutes0.getTag() != null) {
                    if (tvMinutes0.getTag().toString().equalsIgnoreCase("clickable")) {
                        tvMinutes0.setClickable(true);
                        tvMinutes0.setEnabled(true);
                    }
                }
                if (tvMinutes15.getTag() != null) {
                    if (tvMinutes15.getTag().toString().equalsIgnoreCase("clickable")) {
                        tvMinutes15.setClickable(true);
                        tvMinutes15.setEnabled(true);
                    }
                }
                if (tvMinutes30.getTag() != null) {
                    if (tvMinutes30.getTag().toString().equalsIgnoreCase("clickable")) {
                        tvMinutes30.setClickable(true);
                        tvMinutes30.setEnabled(true);
                    }
                }
                if (tvMinutes45.getTag() != null) {
                    if (tvMinutes45.getTag().toString().equalsIgnoreCase("clickable")) {
                        tvMinutes45.setClickable(true);
                        tvMinutes45.setEnabled(true);
                    }
                }
            }
        });
    }

    /**
     * Scales only vertically, from startScale to endScale, over 1000 ms. The pivot sits on the
     * bottom edge, so 0 to 1 grows upward from the bottom.
     */
    public void scaleView(View v, float startScale, float endScale) {
        Animation anim = new ScaleAnimation(
                1f, 1f, // Start and end values for the X axis scaling
                startScale, endScale, // Start and end values for the Y axis scaling
                Animation.RELATIVE_TO_SELF, 0f, // Pivot point of X scaling
                Animation.RELATIVE_TO_SELF, 1f); // Pivot point of Y scaling
        anim.setFillAfter(true); // Needed to keep the result of the animation
        anim.setDuration(1000);
        v.startAnimation(anim);
    }
}

package com.torritra.activity;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.torritra.R;
import com.torritra.adapter.MeetingSelectDateAdapter;

public class SetMeetingActivity extends AppCompatActivity implements View.OnClickListener, MeetingSelectDateAdapter.UpdateSelectedDate {

    /**
     * selectedTimeToShowStart holds the hour as a string such as "09", and selectedMinuteToShow
     * holds the minute such as "00" or "45".
     */
    private String EventColor, firstname, selectedDateToShow, finalStartTime, finalEndTime,
            selectedTimeToShowStart, selectedTimeToShowEnd, selectedMinuteToShow;

    /**
     * A value of 15 gives 15-minute meetings. updateMinuteslayout treats every other value as 30
     * minutes.
     */
    private int slotDuration;

    /**
     * All four flags must be true before Apply gets the event colour and the send-meeting text
     * appears.
     */
    private Boolean dateSelected, hourSelected, minuteSelected, hasTitle;

    private EditText etMeetingTitle, etMeetingLocation;
    private TextView tvSendMeeting, tvMinutes0, tvMinutes15, tvMinutes30, tvMinutes45;
    private Button btnApply;


    //update layout
    public void updateMinuteslayout(int minute) {

        // View.setBackground needs API 16. On older devices no chip changes its look, but the
        // selection state after this block still updates.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {

            if (minute == 0) {

                // A "clickable" tag marks a chip that asks for confirmation through the
                // book-anyway popup instead of being highlighted directly.
                if (tvMinutes0.getTag() != null && tvMinutes0.getTag().toString().equalsIgnoreCase("clickable")) {
                    openBookAnywayPopup(tvMinutes0, "minSelection");
                }
                else
                {
                    tvMinutes0.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
                    tvMinutes0.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.circle));
                    // The circle is tinted with the event colour. EventColor must be a string that
                    // Color.parseColor accepts, or it throws.
                    tvMinutes0.getBackground().setColorFilter(Color.parseColor(EventColor), PorterDuff.Mode.SRC_IN);
                }

                // The other chips get a dotted background when they are clickable and no
                // background otherwise, so only the tapped chip can show the filled circle.
                if (tvMinutes15.getTag() != null && tvMinutes15.getTag().toString().equalsIgnoreCase("clickable")) {
                    tvMinutes15.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.meeting_dotted_background));
                }
                else
                {
                    tvMinutes15.setBackground(null);
                }

                if (tvMinutes30.getTag() != null && tvMinutes30.getTag().toString().equalsIgnoreCase("clickable")) {
                    tvMinutes30.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.meeting_dotted_background));
                }
                else
                {
                    tvMinutes30.setBackground(null);
                }

                if (tvMinutes45.getTag() != null && tvMinutes45.getTag().toString().equalsIgnoreCase("clickable")) {
                    tvMinutes45.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.meeting_dotted_background));
                }
                else
                {
                    tvMinutes45.setBackground(null);
                }

                // Only a chip whose text is white, meaning it was highlighted before, goes back to
                // dark text. Chips with any other text colour keep it.
                if (tvMinutes15.getCurrentTextColor() == getResources().getColor(R.color.white)) {
                    tvMinutes15.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.textPrimaryDark));
                }
                if (tvMinutes30.getCurrentTextColor() == getResources().getColor(R.color.white)) {
                    tvMinutes30.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.textPrimaryDark));
                }
                if (tvMinutes45.getCurrentTextColor() == getResources().getColor(R.color.white)) {
                    tvMinutes45.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.textPrimaryDark));
                }


            } else if (minute == 15) {

                // This branch follows the same pattern as minute 0, with the 15 chip as the tapped
                // one.
                if (tvMinutes15.getTag() != null && tvMinutes15.getTag().toString().equalsIgnoreCase("clickable")) {
                    openBookAnywayPopup(tvMinutes15, "minSelection");
                }
                else
                {
                    tvMinutes15.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
                    tvMinutes15.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.circle));
                    tvMinutes15.getBackground().setColorFilter(Color.parseColor(EventColor), PorterDuff.Mode.SRC_IN);
                }

                if (tvMinutes0.getTag() != null && tvMinutes0.getTag().toString().equalsIgnoreCase("clickable")) {
                    tvMinutes0.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.meeting_dotted_background));
                }
                else
                {
                    tvMinutes0.setBackground(null);
                }

                if (tvMinutes30.getTag() != null && tvMinutes30.getTag().toString().equalsIgnoreCase("clickable")) {
                    tvMinutes30.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.meeting_dotted_background));
                }
                else
                {
                    tvMinutes30.setBackground(null);
                }

                if (tvMinutes45.getTag() != null && tvMinutes45.getTag().toString().equalsIgnoreCase("clickable")) {
                    tvMinutes45.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.meeting_dotted_background));
                }
                else
                {
                    tvMinutes45.setBackground(null);
                }

                if (tvMinutes0.getCurrentTextColor() == getResources().getColor(R.color.white)) {
                    tvMinutes0.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.textPrimaryDark));
                }
                if (tvMinutes30.getCurrentTextColor() == getResources().getColor(R.color.white)) {
                    tvMinutes30.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.textPrimaryDark));
                }
                if (tvMinutes45.getCurrentTextColor() == getResources().getColor(R.color.white)) {
                    tvMinutes45.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.textPrimaryDark));
                }



            } else if (minute == 30) {

                if (tvMinutes30.getTag() != null && tvMinutes30.getTag().toString().equalsIgnoreCase("clickable")) {
                    openBookAnywayPopup(tvMinutes30, "minSelection");
                }
                else
                {
                    tvMinutes30.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
                    tvMinutes30.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.circle));
                    tvMinutes30.getBackground().setColorFilter(Color.parseColor(EventColor), PorterDuff.Mode.SRC_IN);
                }

                if (tvMinutes0.getTag() != null && tvMinutes0.getTag().toString().equalsIgnoreCase("clickable")) {
                    tvMinutes0.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.meeting_dotted_background));
                }
                else
                {
                    tvMinutes0.setBackground(null);
                }

                if (tvMinutes15.getTag() != null && tvMinutes15.getTag().toString().equalsIgnoreCase("clickable")) {
                    tvMinutes15.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.meeting_dotted_background));
                }
                else
                {
                    tvMinutes15.setBackground(null);
                }

                if (tvMinutes45.getTag() != null && tvMinutes45.getTag().toString().equalsIgnoreCase("clickable")) {
                    tvMinutes45.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.meeting_dotted_background));
                }
                else
                {
                    tvMinutes45.setBackground(null);
                }

                if (tvMinutes0.getCurrentTextColor() == getResources().getColor(R.color.white)) {
                    tvMinutes0.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.textPrimaryDark));
                }
                if (tvMinutes15.getCurrentTextColor() == getResources().getColor(R.color.white)) {
                    tvMinutes15.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.textPrimaryDark));
                }
                if (tvMinutes45.getCurrentTextColor() == getResources().getColor(R.color.white)) {
                    tvMinutes45.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.textPrimaryDark));
                }

            }else if (minute == 45) {

                if (tvMinutes45.getTag() != null && tvMinutes45.getTag().toString().equalsIgnoreCase("clickable")) {
                    openBookAnywayPopup(tvMinutes45, "minSelection");
                }
                else
                {
                    tvMinutes45.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
                    tvMinutes45.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.circle));
                    tvMinutes45.getBackground().setColorFilter(Color.parseColor(EventColor), PorterDuff.Mode.SRC_IN);
                }

                if (tvMinutes0.getTag() != null && tvMinutes0.getTag().toString().equalsIgnoreCase("clickable")) {
                    tvMinutes0.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.meeting_dotted_background));
                }
                else
                {
                    tvMinutes0.setBackground(null);
                }

                if (tvMinutes15.getTag() != null && tvMinutes15.getTag().toString().equalsIgnoreCase("clickable")) {
                    tvMinutes15.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.meeting_dotted_background));
                }
                else
                {
                    tvMinutes15.setBackground(null);
                }

                if (tvMinutes30.getTag() != null && tvMinutes30.getTag().toString().equalsIgnoreCase("clickable")) {
                    tvMinutes30.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.meeting_dotted_background));
                }
                else
                {
                    tvMinutes30.setBackground(null);
                }

                if (tvMinutes0.getCurrentTextColor() == getResources().getColor(R.color.white)) {
                    tvMinutes0.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.textPrimaryDark));
                }
                if (tvMinutes15.getCurrentTextColor() == getResources().getColor(R.color.white)) {
                    tvMinutes15.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.textPrimaryDark));
                }
                if (tvMinutes30.getCurrentTextColor() == getResources().getColor(R.color.white)) {
                    tvMinutes30.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.textPrimaryDark));
                }

            }
        }
        // This is set even when the tapped chip opened the popup instead of being highlighted, and
        // on every API level.
        minuteSelected = true;
        if(minute==0)
        {
            // "00" keeps the minute two digits wide, so the start reads "10:00" rather than
            // "10:0".
            selectedMinuteToShow = "00";
        }
        else
        {
            // 15, 30 and 45 are already two digits wide. A minute outside 0, 15, 30 and 45 changes
            // no chip above but is still stored here.
            selectedMinuteToShow = String.valueOf(minute);
        }

        if(dateSelected && hourSelected && minuteSelected && hasTitle)
        {
            btnApply.setTextColor(Color.WHITE);
            btnApply.setBackgroundColor(Color.parseColor(EventColor));
            tvSendMeeting.setVisibility(View.VISIBLE);
            // The start keeps the hour string exactly as stored, for example "09" + ":" + "30" =
            // "09:30".
            finalStartTime =  selectedTimeToShowStart + ":" + selectedMinuteToShow;
            selectedTimeToShowEnd = selectedTimeToShowStart;
            // The end time is the start plus slotDuration minutes. Only a minute that reaches 60
            // carries into the next hour.
            if(slotDuration == 15)
            {
                // With a 15-minute slot, only minute 45 crosses the hour. For example, a start of
                // "09:45" ends at "10:00".
                if(selectedMinuteToShow.equalsIgnoreCase("45"))
                {
                    // Hours 07 to 12 map to zero-padded strings and other hours go through
                    // parseInt + 1. finalEndTime parses the hour again either way, so a start of
                    // "08:45" ends at "9:00" without the leading zero. There is no wrap after 23,
                    // so "23" becomes "24".
                    if (selectedTimeToShowEnd.equalsIgnoreCase("07")) {
                        selectedTimeToShowEnd = "08";
                    } else if (selectedTimeToShowEnd.equalsIgnoreCase("08")) {
                        selectedTimeToShowEnd = "09";
                    } else if (selectedTimeToShowEnd.equalsIgnoreCase("09")) {
                        selectedTimeToShowEnd = "10";
                    } else if (selectedTimeToShowEnd.equalsIgnoreCase("10")) {
                        selectedTimeToShowEnd = "11";
                    } else if (selectedTimeToShowEnd.equalsIgnoreCase("11")) {
                        selectedTimeToShowEnd = "12";
                    } else if (selectedTimeToShowEnd.equalsIgnoreCase("12")) {
                        selectedTimeToShowEnd = "13";
                    } else {
                        selectedTimeToShowEnd = String.valueOf(Integer.parseInt(selectedTimeToShowEnd) + 1);
                    }
                    finalEndTime = Integer.parseInt(selectedTimeToShowEnd)+ ":" + "00";

                }
                else
                {
                    // For example, a start of "09:15" gives 9 + ":" + (15 + 15) = "9:30". Minute
                    // "00" parses to 0, so a start of "10:00" gives "10:15".
                    finalEndTime = Integer.parseInt(selectedTimeToShowEnd) + ":" + (Integer.parseInt(selectedMinuteToShow) + 15);
                }
            }
            else
            {
                // Any slotDuration other than 15 is handled as 30 minutes here, and only minute 30
                // rolls into the next hour.
                if(selectedMinuteToShow.equalsIgnoreCase("30"))
                {
                    if (selectedTimeToShowEnd.equalsIgnoreCase("07")) {
                        selectedTimeToShowEnd = "08";
                    } else if (selectedTimeToShowEnd.equalsIgnoreCase("08")) {
                        selectedTimeToShowEnd = "09";
                    } else if (selectedTimeToShowEnd.equalsIgnoreCase("09")) {
                        selectedTimeToShowEnd = "10";
                    } else if (selectedTimeToShowEnd.equalsIgnoreCase("10")) {
                        selectedTimeToShowEnd = "11";
                    } else if (selectedTimeToShowEnd.equalsIgnoreCase("11")) {
                        selectedTimeToShowEnd = "12";
                    } else if (selectedTimeToShowEnd.equalsIgnoreCase("12")) {
                        selectedTimeToShowEnd = "13";
                    } else {
                        selectedTimeToShowEnd = String.valueOf(Integer.parseInt(selectedTimeToShowEnd) + 1);
                    }
                    finalEndTime = Integer.parseInt(selectedTimeToShowEnd)+ ":" + "00";
                }
                else
                {
                    // For example, a start of "10:00" gives 10 + ":" + (0 + 30) = "10:30".
                    finalEndTime = Integer.parseInt(selectedTimeToShowEnd) + ":" + (Integer.parseInt(selectedMinuteToShow) + 30);
                }
            }
            System.out.println("Something with final end time -- "+finalEndTime);
            // The message shows only the start time and the date. finalEndTime is computed but not
            // shown.
            String sendMeeting = "Send meeting to " + firstname + " at " + finalStartTime + ", " + selectedDateToShow;
            tvSendMeeting.setText(sendMeeting);
            btnApply.setEnabled(true);

        }
        else
        {
            // This is the inactive look: light text on a translucent grey background, used until
            // the date, hour, minute and title are all chosen.
            tvSendMeeting.setVisibility(View.INVISIBLE);
            btnApply.setTextColor(getResources().getColor(R.color.textLight1));
            btnApply.setBackgroundColor(Color.parseColor("#33999999"));

        }
        // The title and location fields are enabled after every minute choice, whether or not the
        // other conditions hold.
        etMeetingTitle.setEnabled(true);
        etMeetingLocation.setEnabled(true);
        etMeetingTitle.setClickable(true);
        etMeetingLocation.setClickable(true);

    }

}

package com.torritra.activity;
import android.graphics.Color;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.TextView;

import com.torritra.R;
import com.torritra.adapter.MeetingSelectDateAdapter;
import com.torritra.helper.GeneralHelper;
import com.torritra.helper.Utility;
import com.torritra.helper.WrapContentLinearLayoutManager;

/**
 * Screen for proposing a meeting, and receives date picks from MeetingSelectDateAdapter through
 * UpdateSelectedDate. The send button turns active only once a date, an hour, a minute and a title
 * are all present.
 */
public class SetMeetingActivity extends AppCompatActivity implements View.OnClickListener, MeetingSelectDateAdapter.UpdateSelectedDate {

    private View viewMeetingActive, viewMeetingLocationInactive, viewMeetingLocationActive, viewMeetingInactive;
    private TextInputLayout inputMeetingTitle, inputMeetingLocation;
    private Boolean dateSelected, hourSelected, minuteSelected, hasTitle;
    private ScrollView scrollSetMeet;
    private TextView toolbar_title, tvMonthInfo, tvSendMeeting;
    private ImageView ivMeetingRules, ivMeetingIcon;
    private FrameLayout frameLayoutMain;
    private CardView cardMeetinSeetting;
    private Toolbar toolbar;
    private EditText etMeetingTitle, etMeetingLocation;
    private String firstname,finalStartTime,finalEndTime;
    private String EventColor, selectedDateToShow,selectedTimeToShowStart,selectedTimeToShowEnd, selectedMinuteToShow;
    private Button btnApply;
    private RecyclerView recycleSelectDate;
    private RelativeLayout relLocation;
    private WrapContentLinearLayoutManager linearLayoutManager;
    private TextView tvMinutes0, tvMinutes15, tvMinutes30, tvMinutes45, tvMeetingError;
    private TableRow rowHour;
    private LinearLayout linearEmpty;
    private GeneralHelper generalHelper;
    private int slotDuration;

    /**
     * Binds views and attaches listeners. EventColor, firstname and generalHelper must already be
     * set, because colors are parsed and the title text is built here.
     */
    private void initView() {

        toolbar = findViewById(R.id.toolbar_meeting);
        tvMonthInfo = findViewById(R.id.tvMonthInfo);
        toolbar_title = toolbar.findViewById(R.id.toolbar_title);
        tvSendMeeting = findViewById(R.id.tvSendMeeting);
        ivMeetingRules = toolbar.findViewById(R.id.ivMeetingRules);
        frameLayoutMain = findViewById(R.id.frameLayoutMain);
        cardMeetinSeetting = findViewById(R.id.cardMeetinSeetting);
        ivMeetingRules.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (frameLayoutMain.getVisibility() == View.GONE) {
                    frameLayoutMain.setVisibility(View.VISIBLE);
                }else{
                    frameLayoutMain.setVisibility(View.GONE);
                }
            }
        });
        btnApply = findViewById(R.id.btnApply);
        btnApply.setOnClickListener(this);
        etMeetingTitle = findViewById(R.id.etMeetingTitle);
        etMeetingLocation = findViewById(R.id.etMeetingLocation);
        // Color.parseColor throws IllegalArgumentException if EventColor is not a valid color
        // string.
        tvMonthInfo.setTextColor(Color.parseColor(EventColor));
        etMeetingTitle.setEnabled(false);
        etMeetingLocation.setEnabled(false);
        viewMeetingActive = findViewById(R.id.viewMeetingActive);
        viewMeetingInactive = findViewById(R.id.viewMeetingInactive);
        viewMeetingLocationActive = findViewById(R.id.viewMeetingLocationActive);
        viewMeetingLocationInactive = findViewById(R.id.viewMeetingLocationInactive);
        inputMeetingTitle = findViewById(R.id.inputMeetingTitle);
        inputMeetingLocation = findViewById(R.id.inputMeetingLocation);
        ivMeetingIcon = findViewById(R.id.ivMeetingIcon);
        tvMeetingError = findViewById(R.id.tvMeetingError);
        linearEmpty = findViewById(R.id.linearEmpty);
        scrollSetMeet  = findViewById(R.id.scrollSetMeet);
        viewMeetingActive.setBackgroundColor(Color.parseColor(generalHelper.loadPreferences(Utility.EVENT_COLOR)));
        generalHelper.setCursorDrawableColor(etMeetingTitle, Color.parseColor(generalHelper.loadPreferences(Utility.EVENT_COLOR)));
        generalHelper.setInputTextLayoutColor(Color.parseColor(generalHelper.loadPreferences(Utility.EVENT_COLOR)), inputMeetingTitle);
        viewMeetingLocationActive.setBackgroundColor(Color.parseColor(generalHelper.loadPreferences(Utility.EVENT_COLOR)));
        generalHelper.setCursorDrawableColor(etMeetingLocation, Color.parseColor(generalHelper.loadPreferences(Utility.EVENT_COLOR)));
        generalHelper.setInputTextLayoutColor(Color.parseColor(generalHelper.loadPreferences(Utility.EVENT_COLOR)), inputMeetingLocation);
        // One Animation instance is shared by all four underline views.
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.scale_text);

        etMeetingTitle.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    viewMeetingInactive.setVisibility(View.GONE);
                    viewMeetingActive.setVisibility(View.VISIBLE);
                    viewMeetingActive.startAnimation(anim);
                } else {
                    viewMeetingInactive.setVisibility(View.VISIBLE);
                    viewMeetingActive.setVisibility(View.GONE);
                    viewMeetingInactive.startAnimation(anim);
                }
            }
        });

        etMeetingLocation.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    viewMeetingLocationInactive.setVisibility(View.GONE);
                    viewMeetingLocationActive.setVisibility(View.VISIBLE);
                    viewMeetingLocationActive.startAnimation(anim);
                } else {
                    viewMeetingLocationInactive.setVisibility(View.VISIBLE);
                    viewMeetingLocationActive.setVisibility(View.GONE);
                    viewMeetingLocationInactive.startAnimation(anim);
                }
            }
        });

        etMeetingTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String meetTitle = etMeetingTitle.getText().toString();
                // Any character counts as a title here, including spaces, so a blank title can
                // still color the button.
                if (meetTitle.equalsIgnoreCase("") || meetTitle == null || meetTitle.isEmpty()) {
                    hasTitle = false;
                }else {
                    hasTitle = true;
                }
                // All four flags are boxed Booleans and are unboxed here, so each must hold a
                // value before the first text change.
                if (dateSelected && hourSelected && minuteSelected && hasTitle) {
                    btnApply.setTextColor(Color.WHITE);
                    btnApply.setBackgroundColor(Color.parseColor(EventColor));
                    tvSendMeeting.setVisibility(View.VISIBLE);
                    // The hour and minute strings are joined as they are, e.g. "09" and "45" give
                    // "09:45".
                    finalStartTime = selectedTimeToShowStart+":"+selectedMinuteToShow;
                    // The end hour is reset from the start hour on every change, so a roll-over
                    // from an earlier keystroke does not add another hour.
                    selectedTimeToShowEnd = selectedTimeToShowStart;
                    // Only a 15-minute slot is handled here; every other slotDuration is treated
                    // as 30 minutes.
                    if (slotDuration == 15){
                        // With a 15-minute slot, a start at minute 45 ends on the next full hour.
                        if(selectedMinuteToShow.equalsIgnoreCase("45")){
                            if(selectedTimeToShowEnd.equalsIgnoreCase("07")){
                                selectedTimeToShowEnd = "08";
                            } else if(selectedTimeToShowEnd.equalsIgnoreCase("08")){
                                selectedTimeToShowEnd = "09";
                            } else if(selectedTimeToShowEnd.equalsIgnoreCase("09")){
                                selectedTimeToShowEnd = "10";
                            } else if(selectedTimeToShowEnd.equalsIgnoreCase("10")){
                                selectedTimeToShowEnd = "11";
                            } else if(selectedTimeToShowEnd.equalsIgnoreCase("11")){
                                selectedTimeToShowEnd = "12";
                            } else if(selectedTimeToShowEnd.equalsIgnoreCase("12")){
                                selectedTimeToShowEnd = "13";
                            } else {
                                // Hours not listed above are incremented numerically, e.g. "13"
                                // becomes "14".
                                selectedTimeToShowEnd = String.valueOf(Integer.parseInt(selectedTimeToShowEnd) + 1);
                            }
                            // The hour is parsed again, so the leading zero is dropped, e.g. start
                            // "07:45" ends at "8:00".
                            finalEndTime = Integer.parseInt(selectedTimeToShowEnd)+":"+"00";
                        } else {
                            // The minute is offset by 15 and the hour has no leading zero, e.g.
                            // "09" and "15" give "9:30".
                            finalEndTime = Integer.parseInt(selectedTimeToShowEnd) + ":" + (Integer.parseInt(selectedMinuteToShow) + 15);
                        }
                    } else {
                        if(selectedMinuteToShow.equalsIgnoreCase("30")){
                            if(selectedTimeToShowEnd.equalsIgnoreCase("07")){
                                selectedTimeToShowEnd = "08";
                            } else if(selectedTimeToShowEnd.equalsIgnoreCase("08")){
                                selectedTimeToShowEnd = "09";
                            } else if(selectedTimeToShowEnd.equalsIgnoreCase("09")){
                                selectedTimeToShowEnd = "10";
                            } else if(selectedTimeToShowEnd.equalsIgnoreCase("10")){
                                selectedTimeToShowEnd = "11";
                            } else if(selectedTimeToShowEnd.equalsIgnoreCase("11")){
                                selectedTimeToShowEnd = "12";
                            } else if(selectedTimeToShowEnd.equalsIgnoreCase("12")){
                                selectedTimeToShowEnd = "13";
                            } else {
                                selectedTimeToShowEnd = String.valueOf(Integer.parseInt(selectedTimeToShowEnd) + 1);
                            }
                            // The end hour is not re-parsed here, so "07" with "30" gives "08:00",
                            // keeping two digits.
                            finalEndTime = selectedTimeToShowEnd+":"+"00";
                        } else {
                            // For example, "09" and "00" give "9:30".
                            finalEndTime = Integer.parseInt(selectedTimeToShowEnd) + ":" + (Integer.parseInt(selectedMinuteToShow) + 30);
                        }
                    }
                    System.out.println("Something with meeting date and time - "+selectedDateToShow + " " + finalStartTime + " End - " + finalEndTime);
                    // Only the start time and the date are shown to the user; the end time is not.
                    String showToUser = "Send meeting to " + firstname + " at " + finalStartTime + ", " + selectedDateToShow;
                    tvSendMeeting.setText(showToUser);
                    // The button is enabled only when the trimmed title is non-empty, even though
                    // the coloring above does not trim.
                    if (!etMeetingTitle.getText().toString().trim().isEmpty()) {
                        btnApply.setEnabled(true);
                    }
                } else {
                    tvSendMeeting.setVisibility(View.INVISIBLE);
                    btnApply.setTextColor(getResources().getColor(R.color.textLight1));
                    btnApply.setBackgroundColor(Color.parseColor("#33999999"));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        /*Force the toolbar to act as an ActionBar.*/
        toolbar_title.setText("Set up meeting with " + firstname);
        toolbar.setBackgroundColor(Color.parseColor(EventColor));
        // This must come before getSupportActionBar(), which returns null until a support action
        // bar is set.
        setSupportActionBar(toolbar);
        getSupportActionBar().setElevation(2f);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The listener is set after setSupportActionBar so that it replaces the navigation
        // handling installed by that call.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // Called right after finish() so the closing slide animation is used instead of
                // the default transition.
                overridePendingTransition(0, R.anim.slide_close);
            }
        });
        recycleSelectDate = findViewById(R.id.recycleSelectDate);
        relLocation = findViewById(R.id.relLocation);
        tvMinutes0 = findViewById(R.id.tvMinutes0);
        tvMinutes15 = findViewById(R.id.tvMinutes15);
        tvMinutes30 = findViewById(R.id.tvMinute30);
        tvMinutes45 = findViewById(R.id.tvMinutes45);
        rowHour = findViewById(R.id.rowHour);

        // Minute cells start disabled. Because they are still clickable, they consume taps while
        // disabled, but their listeners do not fire until they are enabled.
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

        // The date strip scrolls horizontally in normal, non-reversed order.
        linearLayoutManager = new WrapContentLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recycleSelectDate.setLayoutManager(linearLayoutManager);

        tvMinutes0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateMinuteslayout(0);
            }
        });

        tvMinutes15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateMinuteslayout(15);
            }
        });

        tvMinutes30.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateMinuteslayout(30);
            }
        });

        tvMinutes45.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateMinuteslayout(45);
            }
        });

        // Called last, once every view and listener above is in place.
        userMeetingAPI();
    }
}

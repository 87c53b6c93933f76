package com.torritra.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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
import com.torritra.api.AllApiCalls;
import com.torritra.fragment.MyMeetingsFragment;
import com.torritra.helper.GeneralHelper;
import com.torritra.helper.Utility;
import com.torritra.helper.WrapContentLinearLayoutManager;
import com.torritra.interfaces.MeetingRescheduleInterface;
import com.torritra.reponsemodels.BusySlot;
import com.torritra.reponsemodels.ScheduleDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.graphics.PorterDuff;
import android.support.v4.content.ContextCompat;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.ViewGroup;
import com.torritra.api.ApiCallResponse;
import com.torritra.helper.InternetReachability;
import com.torritra.helper.LoaderDialog;
import com.torritra.models.BodyParameterClass;
import com.torritra.reponsemodels.MainResponse;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.TimeZone;
import android.app.Dialog;
import android.view.animation.ScaleAnimation;
import java.util.Calendar;

/**
 * Screen for proposing a meeting, and receives date picks from MeetingSelectDateAdapter through
 * UpdateSelectedDate. The send button turns active only once a date, an hour, a minute and a title
 * are all present.
 * <p>
 * Screen for setting up a meeting. Loads the meeting settings and hour slots
 * from the user meeting API and builds the list of selectable dates.
 * <p>
 * Lets the user pick an hour and then a quarter-hour on a date chosen in MeetingSelectDateAdapter.
 * Times that overlap entries in busySlots are greyed out. A blocked time can still be offered with
 * a dotted background when overbooking is allowed and the overlapping busy slot has a venue
 * allocated.
 */
public class SetMeetingActivity extends AppCompatActivity implements View.OnClickListener, MeetingSelectDateAdapter.UpdateSelectedDate {

    private MeetingRescheduleInterface meetingRescheduleInterface;
    public static MeetingSelectDateAdapter.UpdateSelectedDate updateSelectedDateInterface;

    private Toolbar toolbar;
    private TextView toolbar_title;
    private FrameLayout frameLayoutMain;
    private ScrollView scrollSetMeet;

    //-----------set_meet_in_advance-------------------------

    // Hours and time buttons
    private TableRow[] tableRowsHours;
    /**
     * Indexed like hourListArray. Each tile's id is its index.
     */
    private TextView[] textViewsHours;
    private RecyclerView recycleSelectDate;
    private WrapContentLinearLayoutManager linearLayoutManager;


    private TableRow rowHour, rowSelectSlot;
    private AllApiCalls allApiCalls;
    private GeneralHelper generalHelper;
    /**
     * Passed to Color.parseColor for the selected-hour circle. That call throws
     * IllegalArgumentException unless the string is in a form parseColor accepts, such as
     * "#RRGGBB".
     */
    private String EventColor;

    int counter = 0;

    private CardView cardMeetinSeetting;
    private TextView tvMeetingError, tvMonthInfo, tvSendMeeting;
    private EditText etMeetingTitle, etMeetingLocation;
    private TextInputLayout inputMeetingTitle, inputMeetingLocation;
    private ImageView ivMeetingIcon, ivMeetingRules;
    private View viewMeetingActive, viewMeetingInactive, viewMeetingLocationActive, viewMeetingLocationInactive;
    private RelativeLayout relLocation;
    private Button btnApply;
    /**
     * The four tvMinutes tiles are single views shared by every hour. Each hour evaluated while
     * building the row overwrites their state, and an hour click recomputes them for the clicked
     * hour. A "clickable" tag marks a tile that was given the dotted book-anyway background.
     */
    private TextView tvMinutes0, tvMinutes15, tvMinutes30, tvMinutes45;
    private LinearLayout linearEmpty;

    /**
     * Holds 14 entries, matched by index with dateListArray.
     */
    private String[] dayListArray = {"M", "T", "W", "T", "F", "S", "S", "M", "T", "W", "T", "F", "S", "S"};
    private String[] dateListArray = {"21", "22", "23", "24", "24", "26", "27", "28", "1", "2", "3", "4", "5", "6"};
    /**
     * Minutes come in 15-minute steps, with the same values as MINS0 to MIN45.
     * Every busy-slot scan reads indexes 0 to 3 as the :00, :15, :30 and :45 quarters, appending
     * each entry after "hour:" and parsing it with kk:mm. The array must keep that order and
     * length.
     */
    private String[] minuteListArray = {"00", "15", "30", "45"};

    /**
     * Holds hours as unpadded 24-hour numbers such as "7" or "14". Comparisons with the
     * kk-formatted event hours pad a single digit with a leading zero first.
     */
    private ArrayList<String> hourListArray = new ArrayList<>();

    /**
     * Boxed Booleans start at false, so unboxing them does not throw.
     * All four flags must be true before Apply gets the event colour and the send-meeting text
     * appears.
     */
    private Boolean dateSelected = false;
    private Boolean hourSelected = false;
    private Boolean minuteSelected = false;
    private Boolean hasTitle = false;
    private Date dateToMatchOnClick;

    private String cameFrom = "";
    private String targetId = "";
    private String attendeName = "";
    private String placeholder = "";
    private String profileImg = "";
    private String profileImgOriginal = "";
    private String designation = "";
    private String organisation = "";
    private String chat_id_intent = "", firstname = "", lastname = "";
    private int position = -1;
    private String finalStartTime;
    private String finalEndTime;
    private String startDateMilli = "";
    private String endDataMilli = "";
    private static final int MINS0 = 0;
    private static final int MINS15 = 15;
    private static final int MIN30 = 30;
    private static final int MIN45 = 45;
    private ArrayList<ScheduleDate> arraydate = new ArrayList<>();
    private boolean toSelected = false;
    private boolean isFromTime = true;
    private int fromDateSelected = -1;
    private int toDateSelected = -1;
    private String selectedDateToShow = "";
    /**
     * selectedTimeToShowStart holds the hour as a string such as "09", and selectedMinuteToShow
     * holds the minute such as "00" or "45".
     */
    private String selectedTimeToShowStart = "";
    private String selectedTimeToShowEnd = "";
    private String selectedMinuteToShow = "";


    /**
     * A value of 15 gives 15-minute meetings. updateMinuteslayout treats every other value as 30
     * minutes.
     * Only the values 15 and 30 change behaviour. A value of 15 selects the quarter-by-quarter
     * tile rules. A value of 30 lets marked :00, :15 and :30 quarters block the whole hour on
     * non-final dates.
     */
    private int slotDuration = -1;
    private List<BusySlot> busySlots = new ArrayList<>();
    /**
     * Each cancelSlotNN flag marks the :NN quarter of the hour being evaluated as overlapped by a
     * busy slot. Its ...Allow partner is set only when allowOverBooking is "YES" and that busy
     * slot's isVenueAllocated is "YES". The cancelSlotEnd... flags record where the event end
     * minute falls inside its end hour on the last date. On the start date several of them are
     * reused to record where the start minute falls. The row build and every hour click share
     * these fields, so each pass clears them before use.
     */
    private boolean cancelSlot = false;
    private boolean cancelSlot45 = false;
    private boolean cancelStartTime15 = false;
    private boolean cancelAllSlot;

    private boolean cancelSlotAllow = false;
    private boolean cancelSlot45Allow = false;
    private boolean cancelStartTime15Allow = false;
    private boolean cancelSlot00Allow;
    private boolean cancelSlot15Allow;
    private boolean cancelSlot30Allow;
    private boolean cancelAllSlotAllow;
    private boolean cancelSlotEnd0_45Allow;
    private boolean cancelSlotEnd45lessAllow;
    private boolean cancelSlotEnd30lessAllow;
    private boolean cancelSlotEnd45_moreAllow;
    private boolean cancelSlotEnd0_30Allow;
    private boolean cancelSlotEnd0_15Allow;
    private boolean cancelSlotEndAllAllow;

    private boolean cancelSlot00;
    private boolean cancelSlot15;
    private boolean cancelSlot30;
    private boolean cancelSlotEnd0_45;
    private boolean cancelSlotEnd45less;
    private boolean cancelSlotEnd30less;
    private boolean cancelSlotEnd45_more;
    private boolean cancelSlotEnd0_30;
    private boolean cancelSlotEnd0_15;
    private boolean cancelSlotEndAll;

    private List<Date> datesList = new ArrayList<>();
    private List<HashMap<Date, String>> hashMaps = new ArrayList<>();
    private List<HashMap<Integer, String>> hashMapsIntString = new ArrayList<>();
    private boolean isLastDateSelected = false;
    private boolean isTheLastHourMinis45 = false;
    /**
     * startDateDay and endDateDay are compared as text with a dd/MM/yyyy key, so they only match
     * when held in that same form. allowOverBooking and autoRoomAllocation are only ever compared
     * with "YES", ignoring case. A start time of "0" switches the intelligent window off.
     */
    private String startDateDay = "", endDateDay = "";
    private String reschedule = "";
    private String meeting_id = "";
    private String meetingTab = "";
    private String allowOverBooking = "";
    private String autoRoomAllocation = "";

    private String intelligentMeetingStartTime = "0";
    private String intelligentMeetingEndTime = "0";



    private boolean hidden = true;

    /**
     * Returns the gap in milliseconds, positive when date is later than date1. For example, 10:15
     * against 10:00 on the same day gives 900000. Either argument being null throws.
     */
    public static long compareTo(Date date, Date date1) {
        return date.getTime() - date1.getTime();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meeting);



        // Fills the hour picker with "7" through "22", 16 entries. The bound 23 is excluded, so
        // the last selectable hour is 22.
        for (int hour = 7; hour < 23; hour++) {
            hourListArray.add(String.valueOf(hour));
        }


        // The static callback is pointed at this instance before initView, so anything built there
        // that reads it reaches this activity.
        updateSelectedDateInterface = this;
        // Copies whatever the fragment's static field holds at this moment. A later change to that
        // field is not seen here.
        meetingRescheduleInterface = MyMeetingsFragment.meetingRescheduleInterface;

        allApiCalls = AllApiCalls.singleInstance(SetMeetingActivity.this);
        generalHelper = new GeneralHelper(getApplicationContext());
        EventColor = generalHelper.loadPreferences(Utility.EVENT_COLOR);

        // The layout flags apply from API 16. The status bar color needs API 21, where
        // setStatusBarColor exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            /*This is for extending app in status bar*/
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);


            /*This is for changing status bar background*/
            /*WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag is set to handle background drawing*/
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                // FLAG_TRANSLUCENT_STATUS is cleared because, while it is set, the color passed to
                // setStatusBarColor is not shown.
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                // EventColor must be a color string that Color.parseColor accepts, such as
                // "#RRGGBB". Otherwise this call throws and onCreate fails.
                window.setStatusBarColor(Color.parseColor(EventColor));
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        }

        // Every extra is optional, and a missing key keeps the field's default ("" or -1). A key
        // that is present with a null string value replaces the "" default with null.
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey("cameFrom")) {
                cameFrom = getIntent().getExtras().getString("cameFrom");
            }

            if (getIntent().getExtras().containsKey("reschedule")) {
                reschedule = getIntent().getExtras().getString("reschedule");
            }

            if (getIntent().getExtras().containsKey("meeting_id")) {
                meeting_id = getIntent().getExtras().getString("meeting_id");
            }

            if (getIntent().getExtras().containsKey("meetingTab")) {
                meetingTab = getIntent().getExtras().getString("meetingTab");
            }

            if (getIntent().getExtras().containsKey("targetId")) {
                targetId = getIntent().getExtras().getString("targetId");
            }

            if (getIntent().getExtras().containsKey("name")) {
                attendeName = getIntent().getExtras().getString("name");
            }

            if (getIntent().getExtras().containsKey("firstname")) {
                firstname = getIntent().getExtras().getString("firstname");
            }

            if (getIntent().getExtras().containsKey("lastname")) {
                lastname = getIntent().getExtras().getString("lastname");
            }

            if (getIntent().getExtras().containsKey("designation")) {
                designation = getIntent().getExtras().getString("designation");
            }

            if (getIntent().getExtras().containsKey("organisation")) {
                organisation = getIntent().getExtras().getString("organisation");
            }

            if (getIntent().getExtras().containsKey("profileImg")) {
                profileImg = getIntent().getExtras().getString("profileImg");
            }

            if (getIntent().getExtras().containsKey("profileImgOriginal")) {
                profileImgOriginal = getIntent().getExtras().getString("profileImgOriginal");
            }

            // Stays -1 when no "position" extra is sent.
            if (getIntent().getExtras().containsKey("position")) {
                position = getIntent().getExtras().getInt("position");
            }

            if (getIntent().getExtras().containsKey("chat_id")) {
                chat_id_intent = getIntent().getExtras().getString("chat_id");
            }
        }
        // Runs last so view setup sees the values read from the intent.
        initView();
    }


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
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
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
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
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
                updateMinuteslayout(MINS0);
            }
        });

        tvMinutes15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateMinuteslayout(MINS15);
            }
        });

        tvMinutes30.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateMinuteslayout(MIN30);
            }
        });

        tvMinutes45.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateMinuteslayout(MIN45);
            }
        });

        // Called last, once every view and listener above is in place.
        userMeetingAPI();
    }

    //update layout
    public void updateMinuteslayout(int minute) {

        // View.setBackground needs API 16. On older devices no chip changes its look, but the
        // selection state after this block still updates.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {

            if (minute == MINS0) {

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


            } else if (minute == MINS15) {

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



            } else if (minute == MIN30) {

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

            }else if (minute == MIN45) {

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
        if(minute==MINS0)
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


            List<Date> dates = generalHelper.getBetweenDates(startDate, endDate);


            List<Date> datesNew = new ArrayList<>();

            for (int i = 0; i < dates.size(); i++) {
                // Days before today are skipped. Today's date is kept even though its midnight is
                // already past, because it matches today's formatted date string.
                if ((dates.get(i).getTime() > generalHelper.getCurrentTimeInTimeZone()) || (generalHelper.getSimpleDateFormat(dates.get(i)).equalsIgnoreCase(generalHelper.getSimpleDateFormat(new Date())))) {
                    ScheduleDate scheduleDate = new ScheduleDate();

                    // This appends a fixed 22:00:00 to the start's calendar day to build the
                    // cutoff the first day is measured against.
                    String startDateCutoff = generalHelper.getDateFormatFromMillis(startDate, generalHelper.loadPreferences(Utility.TIMEZONE_NAME)) + " 22:00:00";
                    String startDateOrignal = generalHelper.getDateFormatFromMillisWithTime(startDate, generalHelper.loadPreferences(Utility.TIMEZONE_NAME));
                    System.out.println("Something with startDateCutoff - " + startDateCutoff + " startDateOrignal - " + startDateOrignal);

                    // Parsing must match this "dd-MM-yyyy kk:mm:ss" pattern, or a ParseException
                    // is thrown and caught below. The formatter uses the device's default time
                    // zone.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy kk:mm:ss");

                    long startDateCutoffLong = 0, startDateOrignalLong = 0;
                    try {
                        startDateCutoffLong = simpleDateFormat.parse(startDateCutoff).getTime();
                        startDateOrignalLong = simpleDateFormat.parse(startDateOrignal).getTime();
                        System.out.println("Something with startDateCutoffLong - " + startDateCutoffLong + " startDateOrignalLong - " + startDateOrignalLong);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    // This appends a fixed 07:00:00 to the end's calendar day to build the cutoff
                    // the last day is measured against.
                    String endDateCutoff = generalHelper.getDateFormatFromMillis(endDate, generalHelper.loadPreferences(Utility.TIMEZONE_NAME)) + " 07:00:00";
                    String endDateOrignal = generalHelper.getDateFormatFromMillisWithTime(endDate, generalHelper.loadPreferences(Utility.TIMEZONE_NAME));
                    System.out.println("Something with endDateCutoff - " + endDateCutoff + " endDateOrignal  - " + endDateOrignal);

                    long endDateCutoffLong = 0, endDateOrignalLong = 0;
                    try {
                        endDateCutoffLong = simpleDateFormat.parse(endDateCutoff).getTime();
                        endDateOrignalLong = simpleDateFormat.parse(endDateOrignal).getTime();
                        System.out.println("Something with endDateCutoffLong - " + endDateCutoffLong + " endDateOrignalLong - " + endDateOrignalLong);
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
                        if (startDateOrignalLong < startDateCutoffLong) {
                            datesNew.add(dates.get(i));
                            scheduleDate.setDateMeeting(dates.get(i));
                            scheduleDate.setDateSelected("NO");
                            arraydate.add(scheduleDate);
                        }
                    } else if (dates.get(i).equals(new Date(generalHelper.getSimpleDateFormat(new Date(Long.parseLong(endDate)))))) {
                        // The last day stays only when the real end is later than 07:00 that day.
                        // An end at 06:45 drops it. As with the start, a failed parse leaves both
                        // values at 0 and drops the day.
                        if (endDateCutoffLong < endDateOrignalLong) {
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
                startDateSelectedToShow = generalHelper.getDateFormatForMeetingCheck(startDateMilli, generalHelper.loadPreferences(Utility.TIMEZONE_NAME));
                startDateTimekkToMatch = generalHelper.getDateFormatForMeetingCheckkk(startDateMilli, generalHelper.loadPreferences(Utility.TIMEZONE_NAME));
                startDateTimeMMToMatch = generalHelper.getDateFormatForMeetingCheckMM(startDateMilli, generalHelper.loadPreferences(Utility.TIMEZONE_NAME));
                endDateSelectedToShow = generalHelper.getDateFormatForMeetingCheck(endDataMilli, generalHelper.loadPreferences(Utility.TIMEZONE_NAME));
                endDateTimekkToMatch = generalHelper.getDateFormatForMeetingCheckkk(endDataMilli, generalHelper.loadPreferences(Utility.TIMEZONE_NAME));
                endDateTimeMMToMatch = generalHelper.getDateFormatForMeetingCheckMM(endDataMilli, generalHelper.loadPreferences(Utility.TIMEZONE_NAME));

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
                tvMonthInfo.setText(DateFormat.format("MMMM", lastSelectedDateTime) + " '" + DateFormat.format("yy", lastSelectedDateTime));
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
                    // The date is also the last one, so the end-minute rules apply. One flag picks
                    // one rule set, so an event starting past the hour keeps the start-minute ones.
                    isLastDateSelected = startDateTimeMMToMatch.equals("00");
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

                    String blockedBeforeStart, blockedBeforeEnd, blockedAfterStart, blockedAfterEnd;
                    blockedBeforeStart = dateKey + " " + setStartHour + ":00";
                    blockedBeforeEnd = dateKey + " " + intelligentMeetingStartTime;
                    blockedAfterStart = dateKey + " " + intelligentMeetingEndTime;
                    blockedAfterEnd = dateKey + " " + (Integer.parseInt(setEndHour) + 1) + ":00";

                    SimpleDateFormat dateFormatFinal = new SimpleDateFormat("dd/MM/yyyy kk:mm");
                    // The parser uses the stored event timezone, so the synthetic slot millis are
                    // wall-clock times in that zone.
                    dateFormatFinal.setTimeZone(TimeZone.getTimeZone(generalHelper.loadPreferences(Utility.TIMEZONE_NAME)));

                    try {
                        Date blockedBeforeStartDate = dateFormatFinal.parse(blockedBeforeStart);
                        Date blockedBeforeEndDate = dateFormatFinal.parse(blockedBeforeEnd);
                        long longBlockedBeforeStart = blockedBeforeStartDate.getTime();
                        long longBlockedBeforeEnd = blockedBeforeEndDate.getTime();

                        Date blockedAfterStartDate = dateFormatFinal.parse(blockedAfterStart);
                        Date blockedAfterEndDate = dateFormatFinal.parse(blockedAfterEnd);
                        long longBlockedAfterStart = blockedAfterStartDate.getTime();
                        long longBlockedAfterEnd = blockedAfterEndDate.getTime();

                        System.out.println("Something with meeting middle longStartDateSM - " + longBlockedBeforeStart);
                        System.out.println("Something with meeting middle longStartDateEM - " + longBlockedBeforeEnd);
                        System.out.println("Something with meeting middle longEndDateSM - " + longBlockedAfterStart);
                        System.out.println("Something with meeting middle longEndDateEM - " + longBlockedAfterEnd);

                        // Equal start and end is a zero-length gap and is not added.
                        if (!String.valueOf(longBlockedBeforeStart).equalsIgnoreCase(String.valueOf(longBlockedBeforeEnd))) {
                            BusySlot busySlot = new BusySlot();
                            busySlot.setMeetingStartTimeMilli(String.valueOf(longBlockedBeforeStart));
                            busySlot.setMeetingEndTimeMilli(String.valueOf(longBlockedBeforeEnd));
                            // Marked as having no venue, so these slots never set an ...Allow flag
                            // and the time they cover cannot be booked anyway.
                            busySlot.setIsVenueAllocated("NO");
                            busySlots.add(busySlot);
                        }
                        if (!String.valueOf(longBlockedAfterStart).equalsIgnoreCase(String.valueOf(longBlockedAfterEnd))) {
                            BusySlot busySlot = new BusySlot();
                            busySlot.setMeetingStartTimeMilli(String.valueOf(longBlockedAfterStart));
                            busySlot.setMeetingEndTimeMilli(String.valueOf(longBlockedAfterEnd));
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
                                                                                cancelSlotEnd0_15Allow = true;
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
                                                        openBookAnywayPopup(textViewsHours[i1], "hourSelection");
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
                                        etMeetingTitle.setEnabled(true);
                                        etMeetingLocation.setEnabled(true);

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
                                                        openBookAnywayPopup(textViewsHours[i1], "hourSelection");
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
                                // A quarter counts from the busy slot's start up to, but not
                                // including, its end. A busy slot from 10:00 to 11:00 marks all
                                // four quarters of hour 10 and none of hour 11.
                                if (busySlotStartTime <= slotTimeConverted && slotTimeConverted < busySlotEndTime) {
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

                        // Closes :00 and :15, which lie before the start. When overbooking applies
                        // they get the dotted background but keep the light text colour.
                        if (cancelStartTime15) {
                            if (cancelStartTime15Allow) {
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
                            generalHelper.showToastMessage(null, error);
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
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        Button btnOkay = dialog.findViewById(R.id.btnOkay);
        Button btnCancel = dialog.findViewById(R.id.btnCancel);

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

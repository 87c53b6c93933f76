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

public class SetMeetingActivity extends AppCompatActivity implements View.OnClickListener, MeetingSelectDateAdapter.UpdateSelectedDate {

    private MeetingRescheduleInterface meetingRescheduleInterface;
    public static MeetingSelectDateAdapter.UpdateSelectedDate updateSelectedDateInterface;

    private Toolbar toolbar;
    private TextView toolbar_title;
    private FrameLayout frameLayoutMain;
    private ScrollView scrollSetMeet;

    //-----------set_meet_in_advance-------------------------

    private TableRow[] tableRowsHours;
    private TextView[] textViewsHours;
    private RecyclerView recycleSelectDate;
    private WrapContentLinearLayoutManager linearLayoutManager;


    private TableRow rowHour, rowSelectSlot;
    private AllApiCalls allApiCalls;
    private GeneralHelper generalHelper;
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
    private TextView tvMinutes0, tvMinutes15, tvMinutes30, tvMinutes45;
    private LinearLayout linearEmpty;

    /**
     * Holds 14 entries, matched by index with dateListArray.
     */
    private String[] dayListArray = {"M", "T", "W", "T", "F", "S", "S", "M", "T", "W", "T", "F", "S", "S"};
    private String[] dateListArray = {"21", "22", "23", "24", "24", "26", "27", "28", "1", "2", "3", "4", "5", "6"};
    /**
     * Minutes come in 15-minute steps, with the same values as MINS0 to MIN45.
     */
    private String[] minuteListArray = {"00", "15", "30", "45"};

    private ArrayList<String> hourListArray = new ArrayList<>();

    /**
     * Boxed Booleans start at false, so unboxing them does not throw.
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
    private String selectedTimeToShowStart = "";
    private String selectedTimeToShowEnd = "";
    private String selectedMinuteToShow = "";


    private int slotDuration = -1;
    private List<BusySlot> busySlots = new ArrayList<>();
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
        if (Build.VERSION.SDK_INT >= 16) {
            /*This is for extending app in status bar*/
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);


            /*This is for changing status bar background*/
            /*WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag is set to handle background drawing*/
            if (Build.VERSION.SDK_INT >= 21) {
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

}

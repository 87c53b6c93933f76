package com.torritra.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TableRow;
import android.widget.TextView;

import com.torritra.R;
import com.torritra.StandInTestSupport;
import com.torritra.fragment.MyMeetingsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SetMeetingActivityTest extends StandInTestSupport {

    /**
     * Stays null until useData sets it, and the dataFile override then falls back to the default
     * file.
     */
    private Path dataFile;

    @Override
    protected Path dataFile() throws Exception {
        return dataFile != null ? dataFile : super.dataFile();
    }

    private void useData(String... replacements) throws Exception {
        stopStandIn();
        dataFile = editedDataFile(replacements);
        startStandIn();
    }

    /**
     * Sends no lastname extra, unlike the launcher, so the form works from the first name and full
     * name alone.
     */
    private static SetMeetingActivity open(String targetId) throws Exception {
        return open(new Intent().setClassName("com.torritra", SetMeetingActivity.class.getName())
                .putExtra("targetId", targetId).putExtra("name", "Sam Rivera").putExtra("firstname", "Sam"));
    }

    private static SetMeetingActivity open(Intent intent) throws Exception {
        SetMeetingActivity activity = Robolectric.buildActivity(SetMeetingActivity.class, intent).setup().get();
        // The latest dialog right after setup is taken as the loader shown while the form's data
        // is fetched. waitFor then fails the test if it is still showing after about 500 rounds.
        Dialog loader = ShadowDialog.getLatestDialog();
        waitFor(() -> !loader.isShowing());
        layout(activity.getWindow().getDecorView());
        return activity;
    }

    /**
     * Taps the date at position in the strip (0 is the event's first day, 4 June 2040).
     */
    private static void pickDate(SetMeetingActivity activity, int position) {
        ((RecyclerView) activity.findViewById(R.id.recycleSelectDate)).getChildAt(position).performClick();
    }

    /**
     * Each hour's text is followed by a space when enabled and by "- " when disabled, then
     * trimmed. For example "7- 8 9" means 7 is closed and 8 and 9 are open.
     */
    private static String hours(SetMeetingActivity activity) {
        TableRow row = activity.findViewById(R.id.rowHour);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < row.getChildCount(); i++) {
            TextView hour = (TextView) row.getChildAt(i);
            shown.append(hour.getText()).append(hour.isEnabled() ? " " : "- ");
        }
        return shown.toString().trim();
    }

    /**
     * Matches the hour label exactly. When the label is absent, the error lists the whole row, as
     * hours() renders it, to show what was there instead.
     */
    private static TextView hour(SetMeetingActivity activity, String text) {
        TableRow row = activity.findViewById(R.id.rowHour);
        for (int i = 0; i < row.getChildCount(); i++) {
            if (((TextView) row.getChildAt(i)).getText().toString().equals(text)) {
                return (TextView) row.getChildAt(i);
            }
        }
        throw new AssertionError("no hour " + text + " in " + hours(activity));
    }

    /**
     * The visible minute chips, each followed by "-" when disabled and "?" when it asks to book
     * anyway.
     */
    private static String minutes(SetMeetingActivity activity) {
        // Hidden chips are left out entirely. So "00- 30-" means only the 00 and 30 chips show,
        // and both are closed, while "00 30?" means both are open and 30 asks first.
        StringBuilder shown = new StringBuilder();
        for (int id : new int[]{R.id.tvMinutes0, R.id.tvMinutes15, R.id.tvMinute30, R.id.tvMinutes45}) {
            TextView minute = activity.findViewById(id);
            if (minute.getVisibility() == View.VISIBLE) {
                shown.append(minute.getText()).append(minute.isEnabled() ? "" : "-")
                        .append("clickable".equals(minute.getTag()) ? "?" : "").append(' ');
            }
        }
        return shown.toString().trim();
    }

    /**
     * The minute chips after picking the date at position and tapping hour.
     */
    private static String minutesAt(SetMeetingActivity activity, int position, String hour) {
        // The hour row follows the picked date and the chips follow the tapped hour, so the clicks
        // have to come in this order.
        pickDate(activity, position);
        hour(activity, hour).performClick();
        return minutes(activity);
    }

    /**
     * The title is typed last. The form was already checked in another test to enable its title
     * field only once an hour is chosen.
     */
    private static void choose(SetMeetingActivity activity, int date, String hour, int minuteId, String title) {
        pickDate(activity, date);
        hour(activity, hour).performClick();
        activity.findViewById(minuteId).performClick();
        ((EditText) activity.findViewById(R.id.etMeetingTitle)).setText(title);
    }

    /**
     * The toast is reset first so the wait ends only on a toast raised by this apply, not on one
     * left from opening or an earlier send.
     */
    private static void apply(SetMeetingActivity activity) throws Exception {
        ShadowToast.reset();
        activity.findViewById(R.id.btnApply).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    @Test
    public void showsTheFormFromTheStandIn() throws Exception {
        SetMeetingActivity activity = open("2");
        assertEquals("Set up meeting with Sam", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        // The event runs from 4 to 6 June, yet the strip has seven cells because it is padded out
        // to a week.
        assertEquals(7, ((RecyclerView) activity.findViewById(R.id.recycleSelectDate)).getAdapter().getItemCount());
        assertEquals("June '40", ((TextView) activity.findViewById(R.id.tvMonthInfo)).getText().toString());
        // Before any date is picked, only the 00 and 30 chips show, and both are closed.
        assertEquals("00- 30-", minutes(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.relLocation).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ivMeetingRules).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.linearEmpty).getVisibility());
        // 7 June pads the strip to a week and cannot be picked: the hour row stays as it was.
        pickDate(activity, 3);
        assertTrue(hours(activity).startsWith("7- 8- 9-"));
    }

    @Test
    public void aFirstDayStartingAfterTenPmIsLeftOut() throws Exception {
        // The first day's start moves to 22:30. With that, 4 June drops out: the first cell shows
        // 5, and the strip still pads to seven.
        useData("\"start\": \"2040-06-04 09:00\"", "\"start\": \"2040-06-04 22:30\"");
        SetMeetingActivity activity = open("2");
        RecyclerView dates = activity.findViewById(R.id.recycleSelectDate);
        assertEquals("5", ((TextView) dates.getChildAt(0).findViewById(R.id.tvDayNumber)).getText().toString());
        assertEquals(7, dates.getAdapter().getItemCount());
    }

    @Test
    public void applySendsTheMeetingAndTheNextOpenShowsItBusy() throws Exception {
        SetMeetingActivity activity = open("2");
        pickDate(activity, 0);
        hour(activity, "9").performClick();
        // Tapping an hour is what opens the title and location fields, before any minute is
        // chosen.
        assertTrue(activity.findViewById(R.id.etMeetingTitle).isEnabled());
        assertTrue(activity.findViewById(R.id.etMeetingLocation).isEnabled());
        choose(activity, 0, "9", R.id.tvMinutes0, "Intro");
        assertEquals("Send meeting to Sam at 9:00, 04 June, 2040", ((TextView) activity.findViewById(R.id.tvSendMeeting)).getText().toString());
        assertTrue(activity.findViewById(R.id.btnApply).isEnabled());
        apply(activity);
        assertEquals("Meeting request sent to Sam Rivera.", ShadowToast.getTextOfLatestToast());
        // A send that the server accepts closes the form.
        assertTrue(activity.isFinishing());

        SetMeetingActivity again = open("2");
        // On reopening, the booked 9:00 closes the 00 chip at 9 on 4 June, while 30 stays open.
        assertEquals("00- 30", minutesAt(again, 0, "9"));
    }

    @Test
    public void aTimeWithAVenueGoesThroughTheBookAnywayPopup() throws Exception {
        SetMeetingActivity activity = open("2");
        // On 5 June at 10 both chips are open, but 30 is tagged to ask before booking.
        assertEquals("00 30?", minutesAt(activity, 1, "10"));

        TextView minute30 = activity.findViewById(R.id.tvMinute30);
        minute30.performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        popup.findViewById(R.id.btnCancel).performClick();
        assertFalse(popup.isShowing());
        // Cancel leaves the chip in its unselected text colour. Okay later turns it white, marking
        // it chosen.
        assertEquals(activity.getResources().getColor(R.color.textPrimaryDark), minute30.getCurrentTextColor());

        minute30.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOkay).performClick();
        assertEquals(activity.getResources().getColor(R.color.white), minute30.getCurrentTextColor());
        ((EditText) activity.findViewById(R.id.etMeetingTitle)).setText("Overlap");
        apply(activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anAttendeeWhoTakesNoMeetingsShowsTheDisabledState() throws Exception {
        // Attendee 3 takes no meetings. The empty state shows the server's sentence, and the form
        // and apply button are hidden.
        SetMeetingActivity activity = open("3");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linearEmpty).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.scrollSetMeet).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.btnApply).getVisibility());
        assertEquals("Kim Lee takes no meetings at this event.", ((TextView) activity.findViewById(R.id.tvMeetingError)).getText().toString());
    }

    @Test
    public void aBusyAttendeeShowsTheEmptyState() throws Exception {
        // Attendee 4 also gets the empty state, with the form and the send summary both hidden.
        SetMeetingActivity activity = open("4");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linearEmpty).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.scrollSetMeet).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tvSendMeeting).getVisibility());
    }

    @Test
    public void anUnknownAttendeeShowsTheServersMessage() throws Exception {
        // For an unknown id the server's message comes back as a toast, and the date strip never
        // gets an adapter.
        SetMeetingActivity activity = open("99");
        assertEquals("No attendee with id 99", ShadowToast.getTextOfLatestToast());
        assertNull(((RecyclerView) activity.findViewById(R.id.recycleSelectDate)).getAdapter());
    }

    @Test
    public void aRefusedSendShowsTheServersMessageAndKeepsTheForm() throws Exception {
        // Two forms for the same attendee pick the same 9:00 slot. The second sends first, so the
        // server refuses the first one's send.
        SetMeetingActivity first = open("2");
        choose(first, 0, "9", R.id.tvMinutes0, "Intro");
        SetMeetingActivity second = open("2");
        choose(second, 0, "9", R.id.tvMinutes0, "Same time");
        apply(second);

        apply(first);
        assertEquals("That time clashes with another meeting.", ShadowToast.getTextOfLatestToast());
        // A refused send keeps the form open with its summary still shown, so the user can pick
        // another time.
        assertFalse(first.isFinishing());
        assertEquals(View.VISIBLE, first.findViewById(R.id.tvSendMeeting).getVisibility());
    }

    @Test
    public void aRescheduleMovesTheMeetingCallsTheHookAndCloses() throws Exception {
        List<String> calls = new ArrayList<>();
        // The static hook is set before open and cleared right after it. The later check still
        // expects the call, so the activity holds its own reference from creation. Clearing it
        // keeps it from reaching later tests.
        MyMeetingsFragment.meetingRescheduleInterface = (position, meetingId, meetingTab) -> calls.add(position + " " + meetingId + " " + meetingTab);
        Intent intent = new Intent().setClassName("com.torritra", SetMeetingActivity.class.getName())
                .putExtra("targetId", "2").putExtra("firstname", "Sam").putExtra("reschedule", "YES")
                .putExtra("meeting_id", "m3").putExtra("position", 3).putExtra("meetingTab", "upcoming");
        SetMeetingActivity activity = open(intent);
        MyMeetingsFragment.meetingRescheduleInterface = null;
        choose(activity, 0, "12", R.id.tvMinutes0, "Follow-up");
        apply(activity);
        assertEquals("Meeting rescheduled.", ShadowToast.getTextOfLatestToast());
        // The hook receives the position extra as an int, followed by the meeting id and tab
        // strings from the intent.
        assertEquals("[3 m3 upcoming]", calls.toString());
        assertTrue(activity.isFinishing());

        SetMeetingActivity again = open("2");
        // After the move to 12:00 on 4 June, that hour's 00 chip is closed. Both chips at 11 on 6
        // June, where the data file holds a busy 11:00 to 11:30 slot, show open.
        assertEquals("00- 30", minutesAt(again, 0, "12"));
        assertEquals("00 30", minutesAt(again, 2, "11"));
    }

    @Test
    public void theHoursFollowTheEventOnItsFirstMiddleAndLastDay() throws Exception {
        SetMeetingActivity activity = open("2");
        pickDate(activity, 0);
        // The rows follow the data file: the first day starts at 9:00, so it starts at 9. The
        // middle day runs 7 to 22. The last day ends at 17:30, so it stops at 17.
        assertEquals("9 10 11 12 13 14 15 16 17 18 19 20 21 22", hours(activity));
        pickDate(activity, 1);
        // Sam's meeting from 14:00 to 15:00 fills the 14 o'clock hour.
        assertEquals("7 8 9 10 11 12 13 14- 15 16 17 18 19 20 21 22", hours(activity));
        pickDate(activity, 2);
        assertEquals("7 8 9 10 11 12 13 14 15 16 17", hours(activity));
    }

    @Test
    public void theEndMinuteClosesTheQuartersPastTheEventEnd() throws Exception {
        String noOverbooking = "\"allowOverBooking\": \"NO\"";
        // editedDataFile always starts from the original file, so the second call does not build
        // on the first. With the end at 17:40 and overbooking off, 17 keeps 00 open but closes 30.
        useData("\"end\": \"2040-06-06 17:30\"", "\"end\": \"2040-06-06 17:40\"", "\"allowOverBooking\": \"YES\"", noOverbooking);
        assertEquals("00 30-", minutesAt(open("2"), 2, "17"));
        // A one-day event starting on the hour takes the last day's rules too.
        useData("\"end\": \"2040-06-06 17:30\"", "\"end\": \"2040-06-04 17:30\"", "\"allowOverBooking\": \"YES\"", noOverbooking);
        assertEquals("00 30-", minutesAt(open("2"), 0, "17"));
    }

    @Test
    public void theIntelligentWindowBoundsTheHoursAndBlocksItsEdges() throws Exception {
        // These edits turn on automatic room allocation with a 10:30 to 16:15 meeting window. That
        // shows the rules icon, which opens the rules panel when tapped.
        useData("\"autoRoomAllocation\": \"NO\"", "\"autoRoomAllocation\": \"YES\"",
                "\"meetingStartTime\": \"0\"", "\"meetingStartTime\": \"10:30\"",
                "\"meetingEndTime\": \"0\"", "\"meetingEndTime\": \"16:15\"");
        SetMeetingActivity activity = open("2");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ivMeetingRules).getVisibility());
        activity.findViewById(R.id.ivMeetingRules).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.frameLayoutMain).getVisibility());

        pickDate(activity, 0);
        // The window cuts the hours to 10 through 16 on both the first and the last day. Within
        // it, the 00 chip at 10 is closed, and so are both chips at 16.
        assertEquals("10 11 12 13 14 15 16", hours(activity));
        hour(activity, "10").performClick();
        assertEquals("00- 30", minutes(activity));
        hour(activity, "16").performClick();
        assertEquals("00- 30-", minutes(activity));
        pickDate(activity, 2);
        assertEquals("10 11 12 13 14 15 16", hours(activity));
    }

    @Test
    public void busyQuartersCloseMinutesAndTheFiftyMinuteProbeDecidesTheHour() throws Exception {
        // The first pair changes the list that was "[30]" into "[15]". The second shortens Sam's
        // 14:00 meeting to end at 14:45. The third moves the 6 June 11:00 slot to 15:45 to 17:00
        // on 5 June.
        useData("[\"30\"]", "[\"15\"]",
                "\"start\": \"2040-06-05 14:00\", \"end\": \"2040-06-05 15:00\"", "\"start\": \"2040-06-05 14:00\", \"end\": \"2040-06-05 14:45\"",
                "\"start\": \"2040-06-06 11:00\", \"end\": \"2040-06-06 11:30\"", "\"start\": \"2040-06-05 15:45\", \"end\": \"2040-06-05 17:00\"");
        SetMeetingActivity activity = open("2");
        pickDate(activity, 1);
        // The row counts a quarter from a busy slot's start up to its end: 15:45-17:00 holds all
        // four of 16 and 16:50, so 16 closes; 14:00-14:45 holds 14:00 to 14:30 but not 14:45.
        assertEquals("7 8 9 10 11 12 13 14 15 16- 17 18 19 20 21 22", hours(activity));
        // A tap counts the bounds too: all four quarters of 14 are busy, but the 14:50 probe is free.
        hour(activity, "14").performClick();
        assertEquals("00- 15- 30- 45", minutes(activity));
        hour(activity, "10").performClick();
        // At 10, with no busy slot, the hour now offers four chips where it showed two before, and
        // the 30 and 45 chips ask before booking.
        assertEquals("00 15 30? 45?", minutes(activity));
    }

    @Test
    public void aStartAtTheLastMinuteChipEndsOnTheNextHour() throws Exception {
        // The device's zone differs from the event's: hours and busy times stay in the event's.
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("UTC"));
        SetMeetingActivity activity = open("2");
        choose(activity, 0, "9", R.id.tvMinute30, "Late");
        assertEquals("Send meeting to Sam at 9:30, 04 June, 2040", ((TextView) activity.findViewById(R.id.tvSendMeeting)).getText().toString());
        apply(activity);
        assertTrue(activity.isFinishing());

        SetMeetingActivity again = open("2");
        // A 9:30 start ends at 10:00. On reopening, the 30 chip at 9 is closed, yet 10 keeps both
        // chips open.
        assertEquals("00 30-", minutesAt(again, 0, "9"));
        hour(again, "10").performClick();
        assertEquals("00 30", minutes(again));
    }
}

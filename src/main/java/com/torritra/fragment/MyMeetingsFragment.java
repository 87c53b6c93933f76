package com.torritra.fragment;

import android.support.v4.app.Fragment;

import com.torritra.interfaces.MeetingRescheduleInterface;

/**
 * The user's meetings. SetMeetingActivity reads the hook when it opens for a reschedule and calls
 * it once the meeting has moved.
 */
public class MyMeetingsFragment extends Fragment {

    public static MeetingRescheduleInterface meetingRescheduleInterface;
}

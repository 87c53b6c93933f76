/*
 * Meeting rules from the server, filled by Gson. Flags and times stay raw strings for callers to
 * interpret.
 */
package com.torritra.reponsemodels;

import java.util.List;

public class MeetingSettings {

    private String attendeeCanAddLocation;
    /**
     * The offered slot lengths, one string per choice, in the order the server sends them.
     */
    private List<String> slotDuration;
    private String allowOverBooking;
    private String autoRoomAllocation;
    private String meetingStartTime;
    private String meetingEndTime;

    public String getAttendeeCanAddLocation() {
        return attendeeCanAddLocation;
    }

    public List<String> getSlotDuration() {
        return slotDuration;
    }

    public String getAllowOverBooking() {
        return allowOverBooking;
    }

    public String getAutoRoomAllocation() {
        return autoRoomAllocation;
    }

    public String getMeetingStartTime() {
        return meetingStartTime;
    }

    public String getMeetingEndTime() {
        return meetingEndTime;
    }
}

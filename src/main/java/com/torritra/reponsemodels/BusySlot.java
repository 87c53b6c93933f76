/*
 * Gson fills these fields by their exact names from the reply. The times stay strings, so callers
 * parse them, for example with Long.parseLong.
 */
package com.torritra.reponsemodels;

/**
 * A booked meeting of the asking user or of the attendee, as epoch milliseconds in strings.
 */
public class BusySlot {

    private String meetingStartTimeMilli;
    private String meetingEndTimeMilli;
    /**
     * Kept as the raw string the server sends, not converted to a boolean.
     */
    private String isVenueAllocated;

    public String getMeetingStartTimeMilli() {
        return meetingStartTimeMilli;
    }

    public void setMeetingStartTimeMilli(String meetingStartTimeMilli) {
        this.meetingStartTimeMilli = meetingStartTimeMilli;
    }

    public String getMeetingEndTimeMilli() {
        return meetingEndTimeMilli;
    }

    public void setMeetingEndTimeMilli(String meetingEndTimeMilli) {
        this.meetingEndTimeMilli = meetingEndTimeMilli;
    }

    public String getIsVenueAllocated() {
        return isVenueAllocated;
    }

    public void setIsVenueAllocated(String isVenueAllocated) {
        this.isVenueAllocated = isVenueAllocated;
    }
}

/*
 * Callback given a list position, a meeting id and a tab name.
 */
package com.torritra.interfaces;

public interface MeetingRescheduleInterface {

    void meetingRescheule(int position, String meetingId, String meetingTab);
}

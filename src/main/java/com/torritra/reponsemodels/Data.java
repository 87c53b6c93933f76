/*
 * Gson matches these fields by exact name, snake_case included, so renaming one leaves it null.
 * Keys a reply lacks also stay null, and only getters are exposed.
 */
package com.torritra.reponsemodels;

import java.util.List;

/**
 * The data part of a MainResponse. Each call fills the fields it concerns.
 */
public class Data {

    /**
     * Flags and times arrive as strings and must be parsed by the caller before use.
     */
    private String can_meet;
    private String busy;
    private String start_time_milli;
    private String end_time_milli;
    private MeetingSettings meetingSettings;
    private List<BusySlot> busySlots;
    private String url;
    private String custom_weblink_type_id;
    /**
     * A list of the app's Map model, not java.util.Map.
     */
    private List<Map> map;
    private List<MapLocation> mapLocation;

    public String getCan_meet() {
        return can_meet;
    }

    public String getBusy() {
        return busy;
    }

    public String getStart_time_milli() {
        return start_time_milli;
    }

    public String getEnd_time_milli() {
        return end_time_milli;
    }

    public MeetingSettings getMeetingSettings() {
        return meetingSettings;
    }

    public List<BusySlot> getBusySlots() {
        return busySlots;
    }

    public String getUrl() {
        return url;
    }

    public String getCustom_weblink_type_id() {
        return custom_weblink_type_id;
    }

    public List<Map> getMap() {
        return map;
    }

    public List<MapLocation> getMapLocation() {
        return mapLocation;
    }
}

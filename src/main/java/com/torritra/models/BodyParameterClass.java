package com.torritra.models;

import com.torritra.helper.GeneralHelper;
import com.torritra.helper.Utility;

/**
 * The JSON body of every API call. Fields left null are not sent.
 */
public class BodyParameterClass {

    /**
     * The signed-in user, so the server knows who asks.
     */
    public String user_id;

    public String target;
    public String meetingDate;
    public String meetingStartTime;
    public String meetingEndTime;
    public String message;
    public String slotDuration;
    public String numberOfSlots;
    public String meetingLocation;
    public String status;
    public String meetingId;
    public String app_setting_id;
    public String map_id;
    public String type;

    public BodyParameterClass(GeneralHelper generalHelper) {
        user_id = generalHelper.loadPreferences(Utility.USER_ID);
    }
}

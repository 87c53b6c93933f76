package com.torritra.reponsemodels;

import java.io.Serializable;

/**
 * A hotspot on a map: coordinates "x,y,x2,y2" in image pixels, and the sessions and exhibitors
 * found there.
 */
public class MapLocation implements Serializable {

    private String id;
    private String name;
    private String coordinates;
    private String agendaIdArray;
    private String exhibitorIdArray;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCoordinates() {
        return coordinates;
    }

    public String getAgendaIdArray() {
        return agendaIdArray;
    }

    public String getExhibitorIdArray() {
        return exhibitorIdArray;
    }
}

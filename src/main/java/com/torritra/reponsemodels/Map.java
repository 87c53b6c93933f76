package com.torritra.reponsemodels;

import java.io.Serializable;

/**
 * A venue map; mapImg is the image's file name under the organizer's map folder.
 */
public class Map implements Serializable {

    private String id;
    private String name;
    private String mapImg;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMapImg() {
        return mapImg;
    }
}

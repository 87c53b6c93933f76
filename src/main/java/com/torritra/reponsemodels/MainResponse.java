/*
 * Top-level reply Gson builds for every call: a numeric status, a message and the data block.
 */
package com.torritra.reponsemodels;

public class MainResponse {

    private int status;
    private String message;
    private Data data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }
}

/*
 * Single-method callback receiving one string that names the caller.
 */
package com.torritra.interfaces;

public interface InteractiveMapHideShowInterface {

    void interactiveMapHideShow(String from);
}

/*
 * Callback receiving a map path string and a name string.
 */
package com.torritra.interfaces;

public interface VenuMapLoad {

    void venuMapPathWithName(String mapPath, String name);
}

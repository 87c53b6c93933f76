/*
 * Callback receiving a map id together with its Map object.
 */
package com.torritra.interfaces;

import com.torritra.reponsemodels.Map;

public interface ReloadInteractiveMap {

    void reloadMapWithId(String mapId, Map map);
}

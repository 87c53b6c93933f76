/*
 * Receives exactly one outcome per call: parsed reply or error text.
 */
package com.torritra.api;

import com.torritra.reponsemodels.MainResponse;

public interface ApiCallResponse {

    void onSuccess(MainResponse mainResponse);

    void onError(String message);
}

/*
 * Keeps one Retrofit client per process, built from the application context so no Activity is
 * held. Every call is a POST of a BodyParameterClass to a caller-named path, with the reply parsed
 * by Gson into MainResponse. Callers obtain the instance from singleInstance, then call
 * mainResonseApiCall, and each call ends in exactly one onSuccess or onError.
 */
package com.torritra.api;

import android.content.Context;

import com.torritra.R;
import com.torritra.models.BodyParameterClass;
import com.torritra.reponsemodels.MainResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * The app's calls to its API server, whose address is the api_url setting. Replies come back on
 * the main thread.
 */
public class AllApiCalls {

    /**
     * Created lazily under the class lock in singleInstance and reused afterwards, so the first
     * Context given fixes the base URL.
     */
    private static AllApiCalls allApiCalls;
    private ApiService apiService;

    interface ApiService {
        /**
         * The endpoint is the whole relative path; Retrofit encodes the value by default, so a
         * slash inside it becomes %2F rather than a separator.
         */
        @POST("{endpoint}")
        Call<MainResponse> post(@Path("endpoint") String endpoint, @Body BodyParameterClass bodyParameterClass);
    }

    private AllApiCalls(Context context) {
        apiService = new Retrofit.Builder()
                .baseUrl(context.getString(R.string.api_url))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService.class);
    }

    public static synchronized AllApiCalls singleInstance(Context context) {
        if (allApiCalls == null) {
            allApiCalls = new AllApiCalls(context.getApplicationContext());
        }
        return allApiCalls;
    }

    /**
     * POSTs the body as JSON to the API address plus endpoint and hands the parsed reply, or the
     * failure, to apiCallResponse.
     */
    public void mainResonseApiCall(Context context, String endpoint, BodyParameterClass bodyParameterClass, final ApiCallResponse apiCallResponse) {
        apiService.post(endpoint, bodyParameterClass).enqueue(new Callback<MainResponse>() {
            @Override
            public void onResponse(Call<MainResponse> call, Response<MainResponse> response) {
                // A non-2xx status goes to onError with the HTTP reason phrase; a 204 or 205 reply
                // reaches onSuccess with a null body.
                if (response.isSuccessful()) {
                    apiCallResponse.onSuccess(response.body());
                } else {
                    apiCallResponse.onError(response.message());
                }
            }

            @Override
            public void onFailure(Call<MainResponse> call, Throwable throwable) {
                // Network errors and body-parsing errors both land here, and the message passed on
                // may be null.
                apiCallResponse.onError(throwable.getMessage());
            }
        });
    }
}

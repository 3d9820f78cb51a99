package com.garritor.populardio.data.remote;

import android.content.Context;

/**
 * Api utils class that returns the api service for making calls
 */
class ApiUtils {

    /**
     * Get the api service calls instance created from the retrofit client
     *
     * @param context the context of the component calling
     * @return the api service calls instance
     */
    static ApiCalls getApiService(Context context) {
        // create is called on every request, so no service instance is kept here.
        return ApiClient.getApi(context).create(ApiCalls.class);
    }
}

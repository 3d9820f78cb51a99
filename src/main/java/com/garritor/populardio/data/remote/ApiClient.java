package com.garritor.populardio.data.remote;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.garritor.populardio.R;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Retrofit client of the radio API, on the base URL of the api_base_url setting.
 */
class ApiClient {

    static Retrofit getApi(Context context) {
        Handler mainThread = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(context.getResources().getString(R.string.api_base_url))
                .addConverterFactory(GsonConverterFactory.create())
                // Callbacks arrive on the main thread, as Retrofit delivers them on a phone.
                .callbackExecutor(mainThread::post)
                .build();
    }
}

/*
 * Retrofit declarations for a single endpoint, radioapi.php, where the rq query parameter picks
 * what the server returns; each method yields a Call whose JSON array is parsed into an ArrayList
 * of the model.
 */
package com.garritor.populardio.data.remote;

import com.garritor.populardio.data.models.GenreResponse;
import com.garritor.populardio.data.models.RadioResponse;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Api call implementation of calls for fetching data from the server
 */
public interface ApiCalls {

    @GET("radioapi.php")
    Call<ArrayList<GenreResponse>> getGenres(@Query("rq") String request);

    /**
     * type is sent as rq, and each map entry is appended as its own query parameter.
     */
    @GET("radioapi.php")
    Call<ArrayList<RadioResponse>> getRadiosByGenre(@Query("rq") String type, @QueryMap Map<String, String> genresQuery);

    /**
     * The map must supply rq itself, as the callers in ApiFunctions do.
     */
    @GET("radioapi.php")
    Call<ArrayList<RadioResponse>> getSearchRadios(@QueryMap Map<String, String> searchQuery);

    @GET("radioapi.php")
    Call<ArrayList<RadioResponse>> getPaginationRadios(@QueryMap Map<String, String> paginationQuery);
}

/*
 * Wraps each server request in a method that builds a Retrofit service, enqueues the call
 * asynchronously and reports the outcome to one listener kept per request type. Every callback has
 * the same shape: success passes the parsed list with an empty error string; a non-2xx reply
 * passes the response body with the server's error text, or a stock message if that text cannot be
 * read; a transport failure passes a null list and the exception message. A listener must be
 * registered through its setter before the matching request completes, because the callbacks
 * invoke it directly.
 */
package com.garritor.populardio.data.remote;

import android.content.Context;

import com.garritor.populardio.R;
import com.garritor.populardio.data.models.GenreResponse;
import com.garritor.populardio.data.models.RadioResponse;
import com.garritor.populardio.data.models.RadiosRequest;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * An api call request functions class for fetching data from the server
 * and returns a response to the caller.
 */
public class ApiFunctions {

    /**
     * Each request method reports only to its own listener; calling a setter again replaces the
     * previous one, so one receiver per request type gets results.
     */
    private ApiInterfaces.OnApiGenresResponse apiGenresResponseListener;
    private ApiInterfaces.OnApiRadiosResponse onApiRadiosResponseListener;
    private ApiInterfaces.onApiSearchResponse apiSearchResponseListener;
    private ApiInterfaces.onApiPaginationRadios apiPaginationRadiosListener;

    public void setApiGenresResponseListener(ApiInterfaces.OnApiGenresResponse apiResponseListener) {
        this.apiGenresResponseListener = apiResponseListener;
    }

    public void setOnApiRadiosResponseListener(ApiInterfaces.OnApiRadiosResponse apiResponseListener) {
        this.onApiRadiosResponseListener = apiResponseListener;
    }

    public void setOnApiSearchResponseListener(ApiInterfaces.onApiSearchResponse apiSearchResponseListener) {
        this.apiSearchResponseListener = apiSearchResponseListener;
    }

    public void setOnApiPaginationRadiosListener(ApiInterfaces.onApiPaginationRadios apiPaginationRadiosListener) {
        this.apiPaginationRadiosListener = apiPaginationRadiosListener;
    }

    /**
     * Fetch radios from the server given the page number.
     *
     * @param page the page number
     */
    public void getPaginationRadios(Context context, String page) {

        ApiCalls apiCalls = ApiUtils.getApiService(context);

        HashMap<String, String> paginationQuery = new HashMap<>();
        // For page "3" the request carries rq=home and page=3; the page text is passed through as
        // given.
        paginationQuery.put("rq", "home");
        paginationQuery.put("page", page);

        apiCalls.getPaginationRadios(paginationQuery).enqueue(new Callback<ArrayList<RadioResponse>>() {
            @Override
            public void onResponse(Call<ArrayList<RadioResponse>> call, Response<ArrayList<RadioResponse>> response) {
                // isSuccessful is true for an HTTP 2xx status, in which case body holds the parsed
                // radio list.
                if (response.isSuccessful()) {
                    apiPaginationRadiosListener.onApiPaginationRadios(true, response.body(), "");
                } else {
                    String errorBody = "";
                    try {
                        // If the error body is absent or reading it throws, the catch swaps in the
                        // stock request_failed_message string.
                        errorBody = response.errorBody().string();
                    } catch (Exception e) {
                        errorBody = context.getResources().getString(R.string.request_failed_message);
                        e.printStackTrace();
                    }
                    // Retrofit leaves body() null for a non-2xx reply, so the listener receives a
                    // null list here too.
                    apiPaginationRadiosListener.onApiPaginationRadios(false, response.body(), errorBody);
                }
            }

            @Override
            public void onFailure(Call<ArrayList<RadioResponse>> call, Throwable t) {
                // Reached on network errors or when the reply cannot be parsed into the list; the
                // exception message may be null.
                apiPaginationRadiosListener.onApiPaginationRadios(false, null, t.getMessage());
            }
        });
    }


    /**
     * Fetch radios from the server given the search query.
     *
     * @param search  the search query e.g.(classic, greek, rock)
     */
    public void getSearchRadios(Context context, String search) {
        ApiCalls apiCalls = ApiUtils.getApiService(context);

        HashMap<String, String> searchQuery = new HashMap<>();
        // For the input "rock" the request carries rq=search and search=rock.
        searchQuery.put("rq", "search");
        searchQuery.put("search", search);

        apiCalls.getSearchRadios(searchQuery).enqueue(new Callback<ArrayList<RadioResponse>>() {
            @Override
            public void onResponse(Call<ArrayList<RadioResponse>> call, Response<ArrayList<RadioResponse>> response) {
                if (response.isSuccessful()) {
                    apiSearchResponseListener.onApiSearchResponse(true, response.body(), "");
                } else {
                    String errorBody;
                    try {
                        errorBody = response.errorBody().string();
                    } catch (Exception e) {
                        errorBody = context.getResources().getString(R.string.request_failed_message);
                        e.printStackTrace();
                    }
                    // Same error handling as the pagination request: the server's text if
                    // readable, else the stock message.
                    apiSearchResponseListener.onApiSearchResponse(false, response.body(), errorBody);
                }
            }

            @Override
            public void onFailure(Call<ArrayList<RadioResponse>> call, Throwable t) {
                apiSearchResponseListener.onApiSearchResponse(false, null, t.getMessage());
            }
        });
    }

    /**
     * Fetch genre model items from the server.
     */
    public void getAllGenres(Context context) {

        ApiCalls apiCalls = ApiUtils.getApiService(context);

        // The rq value "genres" alone selects the genre list; no other parameters are sent.
        apiCalls.getGenres("genres").enqueue(new Callback<ArrayList<GenreResponse>>() {
            @Override
            public void onResponse(Call<ArrayList<GenreResponse>> call, Response<ArrayList<GenreResponse>> response) {
                if (response.isSuccessful()) {
                    // Each GenreResponse pairs a genre name with its radio count.
                    apiGenresResponseListener.onApiGenresResponse(true, response.body(), "");
                } else {
                    String errorBody;
                    try {
                        errorBody = response.errorBody().string();
                    } catch (Exception e) {
                        errorBody = context.getResources().getString(R.string.request_failed_message);
                        e.printStackTrace();
                    }
                    apiGenresResponseListener.onApiGenresResponse(false, response.body(), errorBody);
                }
            }

            @Override
            public void onFailure(Call<ArrayList<GenreResponse>> call, Throwable t) {
                apiGenresResponseListener.onApiGenresResponse(false, null, t.getMessage());
            }
        });
    }


    /**
     * Fetch radios from a server given a genre query. Retrieve a json list result.
     *
     * @param context      An application Context Interface instance
     * @param genreDetails A Hashmap of a query genre details
     */
    public void getAllRadios(Context context, HashMap<String, String> genreDetails) {
        ApiCalls apiCalls = ApiUtils.getApiService(context);

        // RadiosRequest only carries the map: its getGenre returns the constant "genre", which
        // becomes the rq value, and each genreDetails entry is sent as a further query parameter.
        RadiosRequest radiosRequest = new RadiosRequest();
        radiosRequest.setSpecificGenre(genreDetails);
        apiCalls.getRadiosByGenre(radiosRequest.getGenre(), radiosRequest.getSpecificGenres()).enqueue(new Callback<ArrayList<RadioResponse>>() {
            @Override
            public void onResponse(Call<ArrayList<RadioResponse>> call, Response<ArrayList<RadioResponse>> response) {
                if (response.isSuccessful()) {
                    onApiRadiosResponseListener.onApiRadiosResponse(true, response.body(), "");
                } else {
                    String errorBody = "";
                    try {
                        errorBody = response.errorBody().string();
                    } catch (Exception e) {
                        errorBody = context.getResources().getString(R.string.request_failed_message);
                        e.printStackTrace();
                    }
                    // As in the other requests, a failed reply reaches the listener with the
                    // server's error text or the stock message.
                    onApiRadiosResponseListener.onApiRadiosResponse(false, response.body(), errorBody);
                }
            }

            @Override
            public void onFailure(Call<ArrayList<RadioResponse>> call, Throwable t) {
                // A transport failure yields no list at all, so the listener must cope with null
                // here.
                onApiRadiosResponseListener.onApiRadiosResponse(false, null, t.getMessage());
            }
        });
    }
}

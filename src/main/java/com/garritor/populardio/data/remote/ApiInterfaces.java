package com.garritor.populardio.data.remote;

import com.garritor.populardio.data.models.GenreResponse;
import com.garritor.populardio.data.models.RadioResponse;

import java.util.ArrayList;

/**
 * Collection of interfaces for retrieving api responses
 */
public class ApiInterfaces {

    /**
     * An interface for retrieving the api call for fetching genres
     */
    public interface OnApiGenresResponse {
        /**
         * A false isSuccessful comes with a null list and an error message taken from the server
         * body, a fallback string or a throwable. A true value comes with an empty message.
         */
        void onApiGenresResponse(boolean isSuccessful, ArrayList<GenreResponse> genresList, String errorMessage);
    }

    /**
     * All four listener interfaces share this contract. The list is null whenever the request
     * fails, so receivers must check isSuccessful before reading it.
     */
    public interface OnApiRadiosResponse {
        /**
         * An interface for retrieving the api call for fetching radios based on a specific genre.
         *
         * @param isSuccessful the status of the request
         * @param radioList    the array of radio items
         * @param errorMessage the error message in case where the request fails
         */
        void onApiRadiosResponse(boolean isSuccessful, ArrayList<RadioResponse> radioList, String errorMessage);
    }

    public interface onApiSearchResponse {
        /**
         * An interface for retrieving the api call for fetching radios based on the user search input.
         *
         * @param isSuccessful the status of the request
         * @param radioList    the array of radio items
         * @param errorMessage the error message in case where the request fails
         */
        void onApiSearchResponse(boolean isSuccessful, ArrayList<RadioResponse> radioList, String errorMessage);
    }

    public interface onApiPaginationRadios {
        /**
         * An interface for retrieving the api call for fetching radios based on a pagination state
         *
         * @param isSuccessful the status of the request
         * @param radioList    the array of radio items
         * @param errorMessage the error message in case where the request fails
         */
        void onApiPaginationRadios(boolean isSuccessful, ArrayList<RadioResponse> radioList, String errorMessage);

    }
}

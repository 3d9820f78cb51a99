package com.garritor.populardio.data.models;

import java.util.HashMap;

/**
 * Radio Request class prepared to ease up the query of a radio genre
 */
public class RadiosRequest {

    private HashMap<String, String> genresQuery;

    public RadiosRequest() {
    }

    public HashMap<String, String> getSpecificGenres() {
        return genresQuery;
    }

    public void setSpecificGenre(HashMap<String, String> genresQuery) {
        this.genresQuery = genresQuery;
    }

    /**
     * Always "genre". It is sent as the rq value that selects the genre listing on the endpoint.
     */
    public String getGenre() {
        return "genre";
    }
}

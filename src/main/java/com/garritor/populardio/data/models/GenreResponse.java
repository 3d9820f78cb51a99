/*
 * Holds one genre entry from the server's JSON, where the key "gender" fills genre and
 * "radio_count" fills radioCount.
 */
package com.garritor.populardio.data.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Genre model to store the info of a music genre
 */
public class GenreResponse implements Serializable {

    @SerializedName("gender")
    private String genre;

    /**
     * Parsed as a float, so a count of 12 reads back as 12.0.
     */
    @SerializedName("radio_count")
    private float radioCount;

    public String getGenre() {
        return genre;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public float getRadioCount() {
        return radioCount;
    }

    public void setRadioCount(float radioCount) {
        this.radioCount = radioCount;
    }
}

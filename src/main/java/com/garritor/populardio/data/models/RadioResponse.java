package com.garritor.populardio.data.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Radio model to store the info of a radio station.
 */
public class RadioResponse implements Serializable {

    /**
     * The id is a float. Both equals and the list adapter compare it with ==, so ids must match
     * exactly.
     */
    @SerializedName("id")
    private float radioId;

    @SerializedName("name")
    private String radioName;

    /**
     * Read from the same "gender" key as in GenreResponse, and it holds the genre.
     */
    @SerializedName("gender")
    private String radioGenre;

    @SerializedName("streamUrl")
    private String radioStreamURL;

    @SerializedName("website")
    private String radioWebsite;

    @SerializedName("tags")
    private String radioTags;

    /**
     * Without SerializedName, Gson maps this field by its own name. It stays false when that key
     * is absent.
     */
    private boolean isFavorite;


    public float getRadioId() {
        return radioId;
    }

    public void setRadioId(float radioId) {
        this.radioId = radioId;
    }

    public String getRadioName() {
        return radioName;
    }

    public void setRadioName(String radioName) {
        this.radioName = radioName;
    }

    public String getRadioGenre() {
        return radioGenre;
    }

    public void setRadioGenre(String radioGenre) {
        this.radioGenre = radioGenre;
    }

    public String getRadioStreamURL() {
        return radioStreamURL;
    }

    public void setRadioStreamURL(String radioStreamURL) {
        this.radioStreamURL = radioStreamURL;
    }

    public String getRadioWebsite() {
        return radioWebsite;
    }

    public void setRadioWebsite(String radioWebsite) {
        this.radioWebsite = radioWebsite;
    }

    public String getRadioTags() {
        return radioTags;
    }

    public void setRadioTags(String radioTags) {
        this.radioTags = radioTags;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    /**
     * Compares whether two radios are the same or not based on their radio id.
     *
     * @param obj another object to check for equality
     * @return true if the radio ids are equal otherwise false
     */
    @Override
    public boolean equals(Object obj) {
        // Two radios are equal on id alone, and name, genre and stream URL are ignored. Null or
        // any other type gives false.
        if (obj instanceof RadioResponse && ((RadioResponse) obj).getRadioId() == this.getRadioId()) {
            return true;
        } else {
            return false;
        }
    }
}

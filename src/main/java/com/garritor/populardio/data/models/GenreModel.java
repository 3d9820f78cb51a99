package com.garritor.populardio.data.models;

/**
 * A genre chip: the genre's name, whether it is selected and its position in the genre list.
 */
public class GenreModel {

    private String genreText;

    private boolean isSelected;

    private int index;

    public GenreModel(String genreText, boolean isSelected, int index) {
        this.genreText = genreText;
        this.isSelected = isSelected;
        this.index = index;
    }

    public String getGenreText() {
        return genreText;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}

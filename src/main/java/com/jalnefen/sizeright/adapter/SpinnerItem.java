package com.jalnefen.sizeright.adapter;

/**
 * One entry of a spinner: the id it stands for and the text the spinner shows, which ArrayAdapter
 * takes from toString.
 */
public class SpinnerItem {

    private final int id;
    private final String text;

    public SpinnerItem(int id, String text) {
        this.id = id;
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}

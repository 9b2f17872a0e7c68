package com.app.kangetakilimo.utils;

import com.app.kangetakilimo.models.ItemListening;

/**
 * One downloaded story as DatabaseHandler stores it: a listening item with the row id of its
 * table.
 */
public class Pojo extends ItemListening {
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}

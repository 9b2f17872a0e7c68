package com.app.kangetakilimo.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class Tools {

    /**
     * Turns the server's "yyyy-MM-dd HH:mm:ss" into "dd MMM yyyy"; text in another form is shown
     * as it came.
     */
    public static String getFormatedDateSimple(String date_time) {
        try {
            return new SimpleDateFormat("dd MMM yyyy")
                    .format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date_time));
        } catch (ParseException e) {
            return date_time;
        }
    }
}

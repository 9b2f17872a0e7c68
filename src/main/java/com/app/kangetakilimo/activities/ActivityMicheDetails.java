package com.app.kangetakilimo.activities;

/**
 * One seedling, shown like a shop product but with the Miche grid's pictures.
 */
public class ActivityMicheDetails extends ActivityKilimoshopDetail {

    @Override
    protected String thumbFolder() {
        return "http://portal.example/app/upload/michethumb/";
    }
}

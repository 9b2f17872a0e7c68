/*
 * Reuses ActivityDukaKilimo's toolbar and fragment hosting, changing only the fixed title and the
 * hosted fragment, FragmentMiche.
 */
package com.app.kangetakilimo.activities;

import android.support.v4.app.Fragment;

import com.app.kangetakilimo.fragment.FragmentMiche;

/**
 * The seedlings grid: the shop screen hosting FragmentMiche.
 */
public class ActivityMiche extends ActivityDukaKilimo {

    @Override
    protected String screenTitle() {
        return "Miche";
    }

    @Override
    protected Fragment screenFragment() {
        return new FragmentMiche();
    }
}

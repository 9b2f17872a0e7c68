package com.app.kangetakilimo.activities;

import com.app.kangetakilimo.utils.JsonConstant;

/**
 * The advice chat of the user picked in AdapterAdviceUsers.
 */
public class ActivityAdviceChat extends ActivityKilimoJamii {

    @Override
    protected String chatTitle() {
        return JsonConstant.ADVICE_USERNAME;
    }

    @Override
    protected String chatUrl() {
        return "http://farm-portal.example/portal/api_advice.php?id=" + JsonConstant.ADVICE_IDD;
    }
}

package com.app.kangetakilimo.activities;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Holds who is signed in. The sign-in screens are not part of this code: they write "isLogin",
 * "userEmail" and "userType" into the "kangetaapp" preferences, which this class reads.
 */
public class MyApplication extends Application {

    private static MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static MyApplication getInstance() {
        return instance;
    }

    private SharedPreferences preferences() {
        return getSharedPreferences("kangetaapp", Context.MODE_PRIVATE);
    }

    public boolean getIsLogin() {
        return preferences().getBoolean("isLogin", false);
    }

    public String getUserEmail() {
        return preferences().getString("userEmail", "");
    }

    public String getType() {
        return preferences().getString("userType", "");
    }
}

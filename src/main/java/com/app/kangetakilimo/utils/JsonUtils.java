/*
 * Network helpers: one checks for an active connection, and one runs a GET whose body readBody
 * turns into a UTF-8 string, or null on failure.
 */
package com.app.kangetakilimo.utils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class JsonUtils {

    public static boolean isNetworkAvailable(Activity activity) {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // When there is no active network the info is null, which counts as offline.
        return info != null && info.isConnected();
    }

    /**
     * GETs the url and returns the body, or null when the request fails or the server answers
     * with an error.
     */
    public static String getJSONString(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            // Any status other than 200 returns null without reading the body.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            return readBody(connection.getInputStream());
        } catch (IOException e) {
            // Connection, timeout and read failures are only logged, so callers just see null.
            e.printStackTrace();
            return null;
        }
    }

    public static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        // Copies the stream in 4 KB chunks until read reports the end with -1.
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        in.close();
        // Decodes all the bytes at once, so a multi-byte character split across two chunks stays
        // whole.
        return out.toString("UTF-8");
    }
}

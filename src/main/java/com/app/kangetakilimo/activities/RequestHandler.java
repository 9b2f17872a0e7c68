/*
 * Sends form-encoded POST requests and returns the server's reply as text. The forum reply, edit
 * and delete screens use it from their background task.
 */
package com.app.kangetakilimo.activities;

import com.app.kangetakilimo.utils.JsonUtils;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Sends form posts to the app's server scripts.
 */
public class RequestHandler {

    /**
     * POSTs the data form-encoded and returns the answer's body, or "" when the request fails.
     */
    public String sendPostRequest(String requestURL, HashMap<String, String> postDataParams) {
        try {
            StringBuilder form = new StringBuilder();
            for (Map.Entry<String, String> entry : postDataParams.entrySet()) {
                // Adds '&' before every pair but the first. For {id=7, body=a b} the form is
                // id=7&body=a+b, in whatever order the HashMap yields its entries.
                if (form.length() > 0) {
                    form.append('&');
                }
                form.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(requestURL).openConnection();
            // Both limits are 15 seconds. A slower connect or read throws, and the method returns
            // the empty string.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = connection.getOutputStream();
            out.write(form.toString().getBytes("UTF-8"));
            out.close();
            // Any status other than 200 returns "" without reading the body.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return "";
            }
            return JsonUtils.readBody(connection.getInputStream()).trim();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}

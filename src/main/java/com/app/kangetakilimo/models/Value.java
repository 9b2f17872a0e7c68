/*
 * Value and message strings, public and exposed by getters; no setters exist.
 */
package com.app.kangetakilimo.models;

public class Value
{
    public String value;
    public String message;

    public String getValue() {
        return value;
    }

    public String getMessage() {
        return message;
    }
}

/*
 * Serializable message record with id, text, creation date, sender and type, all Strings, filled
 * by the no-arg constructor plus setters or by the five-argument constructor. Only
 * setSupportDateCreated transforms its input, reformatting a parsable timestamp. The constructor
 * stores the date text unchanged, so the two paths can leave different formats.
 */
package com.app.kangetakilimo.models;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ItemSupport implements Serializable {
    private String SupportId;
    /**
     * The field is named message but is read and written through getSupportMessage and
     * setSupportMessage.
     */
    private String message;
    private String SupportDateCreated;
    private String SupportSender;
    private String SupportType;

    public ItemSupport() {
    }

    public ItemSupport(
            String supportId,
            String message,
            String SupportDateCreated,
            String SupportSender,
            String SupportType) {
        this.SupportId = supportId;
        this.message = message;
        this.SupportDateCreated = SupportDateCreated;
        this.SupportSender = SupportSender;
        this.SupportType = SupportType;
    }

    public String getSupportId() {
        return SupportId;
    }

    public void setSupportId(String supportId) {
        SupportId = supportId;
    }

    public String getSupportMessage() {
        return message;
    }

    public void setSupportMessage(String supportMessage) {
        message = supportMessage;
    }

    public String getSupportDateCreated() {
        return SupportDateCreated;
    }

    /**
     * Expects 24-hour input as yyyy-MM-dd HH:mm:ss and stores it as dd MMM yyyy hh:mm:ss a, a
     * 12-hour clock with an AM/PM marker. A date that does not parse is stored as given.
     */
    public void setSupportDateCreated(String supportDateCreated) {
        // Starts null so that a failed parse can be detected below and the raw input kept.
        Date date = null;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        try {

            // SimpleDateFormat is lenient by default and this parse may stop before the end of the
            // text, so trailing text is ignored; any exception is caught and only printed.
            date = simpleDateFormat.parse(supportDateCreated);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The month abbreviation and AM/PM marker follow the default locale; for example, 14:05:00
        // becomes 02:05:00 PM in an English locale.
        SimpleDateFormat newDateFormat = new SimpleDateFormat("dd MMM yyyy hh:mm:ss a");
        SupportDateCreated = date == null ? supportDateCreated : newDateFormat.format(date);
    }

    public String getSupportSender() {
        return SupportSender;
    }

    public void setSupportSender(String supportSender) {
        SupportSender = supportSender;
    }

    public String getSupportType() {
        return SupportType;
    }

    public void setSupportType(String supportType) {
        SupportType = supportType;
    }
}

/*
 * Mutable bean for one entry: an int id plus Strings for name, sender, image URL, message, message
 * type and recipient-read text. Each setter stores its argument without checks, and each getter
 * returns what was stored. Until they are set, the strings read null and the id reads 0.
 */
package com.app.kangetakilimo.models;

public class ItemAdviceUsers
{
    private int AuthorId;
    private String AuthorAuthorName;
    private String AuthorSender;
    private String AuthorImageurl;
    private String AuthorMessage;
    private String AuthorMessageType;
    /**
     * AuthorRecepientRead is text rather than a boolean; any string set here, including null, is
     * returned as it was stored.
     */
    private String AuthorRecepientRead;

    public int getAuthorId() {
        return AuthorId;
    }

    public void setAuthorId(int authorId) {
        AuthorId = authorId;
    }

    public String getAuthorAuthorName() {
        return AuthorAuthorName;
    }

    public void setAuthorAuthorName(String authorAuthorName) {
        AuthorAuthorName = authorAuthorName;
    }

    public String getAuthorSender() {
        return AuthorSender;
    }

    public void setAuthorSender(String authorSender) {
        AuthorSender = authorSender;
    }

    public String getAuthorImageurl() {
        return AuthorImageurl;
    }

    public void setAuthorImageurl(String authorImageurl) {
        AuthorImageurl = authorImageurl;
    }

    public String getAuthorMessage() {
        return AuthorMessage;
    }

    public void setAuthorMessage(String authorMessage) {
        AuthorMessage = authorMessage;
    }

    public String getAuthorMessageType() {
        return AuthorMessageType;
    }

    public void setAuthorMessageType(String authorMessageType) {
        AuthorMessageType = authorMessageType;
    }

    public String getAuthorRecepientRead() {
        return AuthorRecepientRead;
    }

    public void setAuthorRecepientRead(String authorRecepientRead) {
        AuthorRecepientRead = authorRecepientRead;
    }
}

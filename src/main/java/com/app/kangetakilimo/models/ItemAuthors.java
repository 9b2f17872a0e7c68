/*
 * Mutable bean pairing an int author id with name and bio strings; each field has a plain getter
 * and setter, and until set the id reads 0 and the strings null.
 */
package com.app.kangetakilimo.models;

public class ItemAuthors
{
    private int AuthorId;
    private String AuthorAuthorName;
    private String AuthorBio;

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

    public String getAuthorBio() {
        return AuthorBio;
    }

    public void setAuthorBio(String authorBio) {
        AuthorBio = authorBio;
    }
}

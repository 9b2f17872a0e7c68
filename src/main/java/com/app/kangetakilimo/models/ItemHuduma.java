/*
 * Mutable bean with an int id and Strings for name, image URL, story link and story description;
 * unlike ItemBooks, it has no price or story-time fields. Each setter stores its argument as
 * given. Until set, the strings read back null and the id reads 0.
 */
package com.app.kangetakilimo.models;

public class ItemHuduma
{
    private int BookCategoryId;
    private String BookCategoryName;
    private String BookCategoryImageUrl;

    private String BookStoryLink;
    private String BookStoryDescription;

    public int getBookCategoryId() {
        return BookCategoryId;
    }

    public void setBookCategoryId(int bookCategoryId) {
        BookCategoryId = bookCategoryId;
    }

    public String getBookCategoryName() {
        return BookCategoryName;
    }

    public void setBookCategoryName(String bookCategoryName) {
        BookCategoryName = bookCategoryName;
    }

    /**
     * JavaBeans naming makes this accessor pair a property bookCategoryImageurl, with a lowercase
     * u that differs from the field.
     */
    public String getBookCategoryImageurl() {
        return BookCategoryImageUrl;
    }

    public void setBookCategoryImageurl(String bookCategoryImageUrl) {
        BookCategoryImageUrl = bookCategoryImageUrl;
    }

    public String getBookStoryLink() {
        return BookStoryLink;
    }

    public void setBookStoryLink(String bookStoryLink) {
        BookStoryLink = bookStoryLink;
    }

    public String getBookStoryDescription() {
        return BookStoryDescription;
    }

    public void setBookStoryDescription(String bookStoryDescription) {
        BookStoryDescription = bookStoryDescription;
    }
}

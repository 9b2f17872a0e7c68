/*
 * Mutable bean for one book entry: an int id plus name, image URL, price, story time, story link
 * and story description, all held as Strings. Setters assign without checks and getters hand back
 * what was stored. Unset strings read null and the id reads 0.
 */
package com.app.kangetakilimo.models;

public class ItemBooks
{
    private int BookCategoryId;
    private String BookCategoryName;
    private String BookCategoryImageUrl;
    /**
     * Price is plain text; no parsing or currency handling happens here, so any string set is
     * returned as stored.
     */
    private String BookPrice;
    private String BookStoryTime;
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
     * Under JavaBeans naming this accessor pair exposes a property spelled bookCategoryImageurl,
     * not the ImageUrl casing of the field.
     */
    public String getBookCategoryImageurl() {
        return BookCategoryImageUrl;
    }

    public void setBookCategoryImageurl(String bookCategoryImageurl) {
        BookCategoryImageUrl = bookCategoryImageurl;
    }

    public String getBookPrice() {
        return BookPrice;
    }

    public void setBookPrice(String bookPrice) {
        BookPrice = bookPrice;
    }

    public String getBookStoryTime() {
        return BookStoryTime;
    }

    public void setBookStoryTime(String bookStoryTime) {
        BookStoryTime = bookStoryTime;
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

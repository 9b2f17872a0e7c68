/*
 * Mutable bean with the same fields and accessors as ItemBooks and ItemDukaKilimo: an int id and
 * Strings for name, image URL, price, story time, story link and description. Setters store their
 * arguments unchecked and getters return them. Unset strings read null and the id reads 0.
 */
package com.app.kangetakilimo.models;

public class ItemDukaMifugo
{
    private int BookCategoryId;
    private String BookCategoryName;
    private String BookCategoryImageUrl;
    /**
     * Price is held as text, so any string, numeric or not, is accepted and returned unchanged.
     */
    private String BookPrice;
    /**
     * Story time is kept as given, with no date parsing or reformatting.
     */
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
     * Under JavaBeans naming this pair yields a property bookCategoryImageurl, spelled differently
     * from the field.
     */
    public String getBookCategoryImageurl() {
        return BookCategoryImageUrl;
    }

    public void setBookCategoryImageurl(String bookCategoryImageUrl) {
        BookCategoryImageUrl = bookCategoryImageUrl;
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

/*
 * Mutable bean for one news item joined with its category: two id strings, then category name,
 * image, author name, quote, email and view count, then news heading, description, image and date.
 * Every field, ids and count included, is a String. Each setter stores its argument as given, so
 * unset fields read null.
 */
package com.app.kangetakilimo.models;

public class ItemNewsList
{
    private String CId;
    private String CategoryName;
    private String CategoryImage;
    private String CategoryAuthorName;
    private String CategoryQuote;
    private String CategoryEmail;
    /**
     * CatId is a field separate from CId; the two are set and read independently.
     */
    private String CatId;
    /**
     * The view count is kept as text, so no numeric parsing happens here.
     */
    private String CategoryNumView;
    private String NewsHeading;
    private String NewsDescription;
    private String NewsImage;
    /**
     * Date text is stored as given, with none of the reformatting that ItemSupport's date setter
     * applies.
     */
    private String NewsDate;

    public String getCId() {
        return CId;
    }

    /**
     * The parameter shadows the field, so this. is needed; without it the parameter would be
     * assigned to itself and the field would stay null.
     */
    public void setCId(String CId) {
        this.CId = CId;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public void setCategoryName(String categoryName) {
        CategoryName = categoryName;
    }

    public String getCategoryImage() {
        return CategoryImage;
    }

    public void setCategoryImage(String categoryImage) {
        CategoryImage = categoryImage;
    }

    public String getCatId() {
        return CatId;
    }

    public void setCatId(String catId) {
        CatId = catId;
    }

    public String getNewsHeading() {
        return NewsHeading;
    }

    public void setNewsHeading(String newsHeading) {
        NewsHeading = newsHeading;
    }

    public String getNewsDescription() {
        return NewsDescription;
    }

    public void setNewsDescription(String newsDescription) {
        NewsDescription = newsDescription;
    }

    public String getNewsImage() {
        return NewsImage;
    }

    public void setNewsImage(String newsImage) {
        NewsImage = newsImage;
    }

    public String getNewsDate() {
        return NewsDate;
    }

    public void setNewsDate(String newsDate) {
        NewsDate = newsDate;
    }

    public String getCategoryAuthorName() {
        return CategoryAuthorName;
    }

    public void setCategoryAuthorName(String categoryAuthorName) {
        CategoryAuthorName = categoryAuthorName;
    }

    public String getCategoryNumView() {
        return CategoryNumView;
    }

    public void setCategoryNumView(String categoryNumView) {
        CategoryNumView = categoryNumView;
    }

    public String getCategoryQuote() {
        return CategoryQuote;
    }

    public void setCategoryQuote(String categoryQuote) {
        CategoryQuote = categoryQuote;
    }

    public String getCategoryEmail() {
        return CategoryEmail;
    }

    public void setCategoryEmail(String categoryEmail) {
        CategoryEmail = categoryEmail;
    }
}

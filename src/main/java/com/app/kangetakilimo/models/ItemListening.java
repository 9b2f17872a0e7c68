/*
 * Mutable bean for one entry: an int id and Strings for name, author name, image URL, price, story
 * category, story time, story link and story description. Setters store values unchecked and
 * getters return them. Unset strings read null and the id reads 0.
 */
package com.app.kangetakilimo.models;

public class ItemListening
{
    private int CategoryId;
    private String CategoryName;
    private String CategoryAuthorName;
    private String CategoryImageUrl;
    /**
     * Price is a String, so no numeric conversion or validation happens here.
     */
    private String Price;
    /**
     * The story's category is free text, separate from the int CategoryId and the CategoryName
     * above.
     */
    private String StoryCategory;
    private String StoryTime;
    private String StoryLink;
    private String StoryDescription;

    public int getCategoryId() {
        return CategoryId;
    }

    public void setCategoryId(int categoryId) {
        CategoryId = categoryId;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public void setCategoryName(String categoryName) {
        CategoryName = categoryName;
    }

    public String getCategoryAuthorName() {
        return CategoryAuthorName;
    }

    public void setCategoryAuthorName(String categoryAuthorName) {
        CategoryAuthorName = categoryAuthorName;
    }

    /**
     * JavaBeans naming turns this pair into a property categoryImageurl, whose casing differs from
     * the field.
     */
    public String getCategoryImageurl() {
        return CategoryImageUrl;
    }

    public void setCategoryImageurl(String categoryImageUrl) {
        CategoryImageUrl = categoryImageUrl;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public String getStoryCategory() {
        return StoryCategory;
    }

    public void setStoryCategory(String storyCategory) {
        StoryCategory = storyCategory;
    }

    public String getStoryTime() {
        return StoryTime;
    }

    public void setStoryTime(String storyTime) {
        StoryTime = storyTime;
    }

    public String getStoryLink() {
        return StoryLink;
    }

    public void setStoryLink(String storyLink) {
        StoryLink = storyLink;
    }

    public String getStoryDescription() {
        return StoryDescription;
    }

    public void setStoryDescription(String storyDescription) {
        StoryDescription = storyDescription;
    }
}

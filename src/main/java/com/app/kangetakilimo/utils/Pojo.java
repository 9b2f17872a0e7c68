package com.app.kangetakilimo.utils;

/**
 * One downloaded story as DatabaseHandler stores it.
 */
public class Pojo {
    private int id;
    private String CategoryName;
    private String CategoryAuthorName;
    private String CategoryImageurl;
    private String Price;
    private String StoryCategory;
    private String StoryTime;
    private String StoryLink;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getCategoryImageurl() {
        return CategoryImageurl;
    }

    public void setCategoryImageurl(String categoryImageurl) {
        CategoryImageurl = categoryImageurl;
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
}

/*
 * One news item held as public fields; Serializable, so Java serialization can write the whole
 * object out.
 */
package com.app.kangetakilimo.models;

import java.io.Serializable;

public class News implements Serializable {
    /**
     * -1 stands for an unset value here and in comments_count; the strings start empty, not null.
     */
    public long id = -1;
    public String news_title = "";
    public String news_date = "";
    public String news_description = "";
    public String news_image = "";
    public String video_id = "";
    public String content_type = "";
    public long comments_count = -1;
}

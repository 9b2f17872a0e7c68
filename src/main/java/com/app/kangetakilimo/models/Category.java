/*
 * Serializable category record; cid and post_count start at -1, while name and image start as
 * empty strings.
 */
package com.app.kangetakilimo.models;

import java.io.Serializable;

public class Category implements Serializable {
    public long cid = -1;
    public String category_name = "";
    public String category_image = "";
    public long post_count = -1;
}

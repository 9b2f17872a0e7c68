/*
 * Realm-stored category record keyed on cid, with getOriginal copying its four fields one by one
 * into a new plain Category object.
 */
package com.app.kangetakilimo.realm.table;

import com.app.kangetakilimo.models.Category;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class CategoryRealm extends RealmObject {

    @PrimaryKey
    public long cid;

    public String category_name;
    public String category_image;
    public long post_count;

    /**
     * A fresh instance holds -1 in both numeric fields and empty strings rather than nulls in the
     * text fields.
     */
    public CategoryRealm() {

        this.cid = -1;
        this.category_name = "";
        this.category_image = "";
        this.post_count = -1;
    }

    public Category getOriginal() {

        Category original = new Category();

        original.cid = this.cid;
        original.category_name = this.category_name;
        original.category_image = this.category_image;
        original.post_count = this.post_count;

        return original;
    }
}

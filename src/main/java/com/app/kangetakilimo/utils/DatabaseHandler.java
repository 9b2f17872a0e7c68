/*
 * SQLite storage of item records in one table whose rows map to Pojo objects. The open helper
 * creates the table on first use. On any version change it drops and recreates the table, which
 * loses the stored rows. AddtoFavorite inserts a row, getAllData reads all rows back by column
 * position, and RemoveSong deletes by id. The nested DatabaseManager enum holds one shared helper
 * and writable connection.
 */
package com.app.kangetakilimo.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHandler extends SQLiteOpenHelper {

    // All Static variables
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "Downloaded";
    private static final String TABLE_NAME = "Downloads";
    private static final String KEY_ID = "id";
    private static final String KEY_CATEGORYNAME = "categoryname";
    private static final String KEY_CATEGORYAUTHORNAME = "categoryauthorname";
    private static final String KEY_CATEGORYIMAGEURL = "categoryimageurl";
    private static final String KEY_PRICE = "price";
    private static final String KEY_STORYCATEGORY = "storycategory";
    private static final String KEY_STORYTIME = "storytime";
    private static final String KEY_STORYLINK = "storylink";

    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // Column order here fixes the cursor indices used in getAllData: id is 0 and storylink is
        // 7. Because id is INTEGER PRIMARY KEY, SQLite assigns it when an insert omits it.
        String CREATE_MOVIES_TABLE = "CREATE TABLE " + TABLE_NAME + "("
                + KEY_ID + " INTEGER PRIMARY KEY," + KEY_CATEGORYNAME + " TEXT,"
                + KEY_CATEGORYAUTHORNAME + " TEXT," + KEY_CATEGORYIMAGEURL + " TEXT," + KEY_PRICE + " TEXT,"
                + KEY_STORYCATEGORY + " TEXT," + KEY_STORYTIME + " TEXT," + KEY_STORYLINK + " TEXT" + ")";
        db.execSQL(CREATE_MOVIES_TABLE);
    }

    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion,
                          int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        // Create tables again
        onCreate(db);
    }


    /**
     * Id is not put into the values, so SQLite assigns the next rowid.
     */
    public void AddtoFavorite(Pojo contact) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_CATEGORYNAME, contact.getCategoryName());
        values.put(KEY_CATEGORYAUTHORNAME, contact.getCategoryAuthorName());
        values.put(KEY_CATEGORYIMAGEURL, contact.getCategoryImageurl());
        values.put(KEY_PRICE, contact.getPrice());
        values.put(KEY_STORYCATEGORY, contact.getStoryCategory());
        values.put(KEY_STORYTIME, contact.getStoryTime());
        values.put(KEY_STORYLINK, contact.getStoryLink());


        db.insert(TABLE_NAME, null, values);
        db.close(); // Closing database connection
    }


    public List<Pojo> getAllData() {
        List<Pojo> contactList = new ArrayList<Pojo>();
        String selectQuery = "SELECT  * FROM " + TABLE_NAME;
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        // moveToFirst returns false on an empty table, so the loop is skipped and an empty list is
        // returned.
        if (cursor.moveToFirst()) {
            do {
                Pojo contact = new Pojo();
                // The id column is read as text and parsed; INTEGER values convert to decimal
                // strings, so parsing yields the stored number.
                contact.setId(Integer.parseInt(cursor.getString(0)));
                contact.setCategoryName(cursor.getString(1));
                contact.setCategoryAuthorName(cursor.getString(2));
                contact.setCategoryImageurl(cursor.getString(3));
                contact.setPrice(cursor.getString(4));
                contact.setStoryCategory(cursor.getString(5));
                contact.setStoryTime(cursor.getString(6));
                contact.setStoryLink(cursor.getString(7));
                contactList.add(contact);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return contactList;
    }


    public void RemoveSong(Pojo contact) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Matches on id only; the other fields of the passed Pojo are ignored, and no row changes
        // when the id matches nothing.
        db.delete(TABLE_NAME, KEY_ID + " = ?",
                new String[]{String.valueOf(contact.getId())});
        db.close();
    }


    /**
     * The single enum instance keeps one connection, and isDbClosed tracks whether it is open.
     */
    public enum DatabaseManager {
        INSTANCE;

        private SQLiteDatabase db;
        private boolean isDbClosed = true;
        DatabaseHandler dbHelper;

        public void init(Context context) {

            // A new helper replaces the previous one on every call, but the connection opens only
            // while the flag says closed, so a repeated init keeps the first connection.
            dbHelper = new DatabaseHandler(context);

            if (isDbClosed) {
                isDbClosed = false;
                db = dbHelper.getWritableDatabase();
            }
        }

        public boolean isDatabaseClosed() {
            return isDbClosed;
        }

        /**
         * Sets the flag before closing, so a later init opens a fresh connection; both the
         * database and its helper are closed.
         */
        public void closeDatabase() {
            if (!isDbClosed && db != null) {
                isDbClosed = true;
                db.close();
                dbHelper.close();
            }
        }

    }


}

/*
 * Creates all nine tables in onCreate, which SQLiteOpenHelper runs once, when the database file is
 * first made, and seeds sc_sections with its three rows. Later opens at the same version run
 * neither onCreate nor onUpgrade.
 */
package com.dalnovo.Sharka.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the app's local database and creates its tables on first use. The column order matters:
 * several readers in DatabaseHandler use SELECT * and read by position.
 */
public class DataBaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "sharka.db";
    /**
     * SQLiteOpenHelper compares this number with the version stored in the file to choose between
     * onCreate and onUpgrade.
     */
    private static final int DATABASE_VERSION = 1;

    public DataBaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE news (news_id TEXT PRIMARY KEY, title_en TEXT, title_ar TEXT, description_en TEXT,"
                + " description_ar TEXT, imageurl_en TEXT, imageurl_ar TEXT, image BLOB)");
        db.execSQL("CREATE TABLE sc_sections (sc_sections_id TEXT PRIMARY KEY, name_ar TEXT, name_en TEXT)");
        // The service catalog sections ship with the app (nothing inserts them); each id is the
        // SectionId the server's catalog content is filed under.
        String[][] sections = {{"1", "الاستشاريون", "Consultants"}, {"2", "الجهات الحكومية", "Government entities"},
                {"3", "الأفراد", "Individuals"}};
        for (String[] section : sections) {
            // The three values bind in column order (sc_sections_id, name_ar, name_en), so each
            // array must keep the Arabic name before the English one.
            db.execSQL("INSERT INTO sc_sections VALUES (?, ?, ?)", section);
        }
        // sc_section_id holds a sections id as TEXT. sort_order is an INTEGER, so it sorts
        // numerically, unlike the TEXT ids.
        db.execSQL("CREATE TABLE sc_content (service_catalog_id TEXT PRIMARY KEY, name_ar TEXT, name_en TEXT, file_ar TEXT,"
                + " file_en TEXT, sc_section_id TEXT, sort_order INTEGER, file_path_name_ar TEXT, file_path_name_en TEXT)");
        // Unlike the other tables, _id is the last column here, so a positional read of a SELECT *
        // row from contact_us finds it at index 9.
        db.execSQL("CREATE TABLE contact_us (branch_ar TEXT, branch_en TEXT, mail TEXT, telephone TEXT, fax TEXT,"
                + " address_ar TEXT, address_en TEXT, latitude TEXT, longitude TEXT, _id INTEGER PRIMARY KEY AUTOINCREMENT)");
        db.execSQL("CREATE TABLE about_us (_id INTEGER PRIMARY KEY AUTOINCREMENT, name_en TEXT, name_ar TEXT, file_en TEXT, file_ar TEXT)");
        db.execSQL("CREATE TABLE others (_id INTEGER PRIMARY KEY, parent_id INTEGER, section_name_ar TEXT, section_name_en TEXT,"
                + " section_content_ar TEXT, section_content_en TEXT, has_content INTEGER)");
        db.execSQL("CREATE TABLE rules (_id INTEGER PRIMARY KEY, page_title_ar TEXT, page_title_en TEXT, content_ar TEXT, content_en TEXT)");
        db.execSQL("CREATE TABLE notifications (_id INTEGER PRIMARY KEY, date TEXT, time TEXT, message_ar TEXT, message_en TEXT,"
                + " type INTEGER, pdf_file TEXT, gov_num TEXT, area_code TEXT, city_code TEXT)");
        db.execSQL("CREATE TABLE settings (_id INTEGER PRIMARY KEY AUTOINCREMENT, facebook TEXT, twitter TEXT, youtube TEXT,"
                + " instagram TEXT, app_link TEXT)");
    }

    /**
     * Runs when DATABASE_VERSION is raised above the stored version. Since it does nothing,
     * existing tables and rows stay as they were, and a table or column added to onCreate reaches
     * only fresh installs.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}

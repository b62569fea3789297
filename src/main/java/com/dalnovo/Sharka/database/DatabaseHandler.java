/*
 * Caches app content in a local SQLite database and rebuilds model objects from it. The cached
 * content is news, service catalog sections and their files, contact branches, about entries, a
 * parent/child tree of "others" sections, rules, notifications and a settings row. Table and
 * column names sit in two nested constant holders. Most methods get a fresh SQLiteDatabase handle
 * from mDbHelper, but several read through the shared `database` field, which only open() sets, so
 * those need getInstance or an explicit open() first. Many tables keep Arabic and English text as
 * separate columns of one row. Writers fill only the columns of the language passed in, so a row
 * can be completed one language at a time, and readers skip rows whose column for the asked
 * language is null or empty. Most methods catch exceptions and return an empty list, null, zero or
 * nothing instead of throwing.
 */
package com.dalnovo.Sharka.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.dalnovo.Sharka.models.AboutModel;
import com.dalnovo.Sharka.models.BranchModel;
import com.dalnovo.Sharka.models.NewsModel;
import com.dalnovo.Sharka.models.OtherSectionDetailsModel;
import com.dalnovo.Sharka.models.RuleDetailsModel;
import com.dalnovo.Sharka.models.RuleModel;
import com.dalnovo.Sharka.models.SectionModel;
import com.dalnovo.Sharka.models.ServiceCatalogSectionContentModel;
import com.dalnovo.Sharka.models.ServiceCatalogSectionModel;
import com.dalnovo.Sharka.ui.NotificationWrapper;
import com.selbetor.networklayer.models.landinfo.LandInfoResponseModelOld;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps one DataBaseHelper per instance. The static getInstance keeps one shared, already opened
 * instance, which is what the `database`-based methods rely on.
 */
public class DatabaseHandler {

    /**
     * Table names. They are public, so callers can pass one of them to clearTable to empty that
     * table.
     */
    public static class DatabaseTable {
        public static final String TABLE_NEWS = "news";
        public static final String TABLE_SERVICE_CATEGORY_SECTIONS = "sc_sections";
        public static final String TABLE_SERVICE_CATEGORY_CONTENT = "sc_content";
        public static final String TABLE_CONTACT_US = "contact_us";
        public static final String TABLE_ABOUT_US = "about_us";
        public static final String TABLE_OTHERS = "others";
        public static final String TABLE_RULES = "rules";
        public static final String TABLE_PRICE_FROM = "price_from";
        public static final String TABLE_WAY_TO_PRICE = "way_to_price";
        public static final String TABLE_TRANS = "trans";
        public static final String TABLE_TRANSET = "transet";
        public static final String TABLE_NOTIFICATIONS = "notifications";
        public static final String TABLE_SETTINGS = "settings";
    }

    /**
     * Column names used to build queries and ContentValues. Readers that run SELECT * read columns
     * by position, not by these names, so the indices used there must match the table's real
     * column order. Several tables reuse the same key name "_id" and the same text column names
     * such as "name_ar".
     */
    public static class DatabaseTableColumns {
        // NEWS table columns
        private static final String NEWS_KEY_ID = "news_id";
        private static final String NEWS_TITLE_EN = "title_en";
        private static final String NEWS_TITLE_AR = "title_ar";
        private static final String NEWS_DESCRIPTION_EN = "description_en";
        private static final String NEWS_DESCRIPTION_AR = "description_ar";
        private static final String NEWS_IMAGE_URL_EN = "imageurl_en";
        private static final String NEWS_IMAGE_URL_AR = "imageurl_ar";
        private static final String NEWS_IMAGE = "image";

        // SC Sections table columns
        private static final String SC_SECTIONS_KEY_ID = "sc_sections_id";
        private static final String SC_SECTIONS_NAME_AR = "name_ar";
        private static final String SC_SECTIONS_NAME_EN = "name_en";

        // SC Content table columns
        private static final String SC_CONTENT_KEY_ID = "service_catalog_id";
        /**
         * Links a content row to a section; getContentBySection filters on it with a bound
         * parameter.
         */
        private static final String SC_CONTENT_SECTION_ID = "sc_section_id";
        private static final String SC_CONTENT_NAME_AR = "name_ar";
        private static final String SC_CONTENT_NAME_EN = "name_en";
        private static final String SC_CONTENT_FILE_AR = "file_ar";
        private static final String SC_CONTENT_FILE_EN = "file_en";
        private static final String SC_CONTENT_FILE_PATH_NAME_AR = "file_path_name_ar";
        private static final String SC_CONTENT_FILE_PATH_NAME_EN = "file_path_name_en";

        // Contact US table columns
        private static final String CONTACT_US_KEY_ID = "_id";
        private static final String CONTACT_US_BRANCH_EN = "branch_en";
        private static final String CONTACT_US_BRANCH_AR = "branch_ar";
        private static final String CONTACT_US_MAIL = "mail";
        private static final String CONTACT_US_TELEPHONE = "telephone";
        private static final String CONTACT_US_FAX = "fax";
        private static final String CONTACT_US_ADDRESS_AR = "address_ar";
        private static final String CONTACT_US_ADDRESS_EN = "address_en";
        private static final String CONTACT_US_LATITUDE = "latitude";
        private static final String CONTACT_US_LONGITUDE = "longitude";

        // About US table columns
        private static final String ABOUT_KEY_ID = "_id";
        private static final String ABOUT_TITLE_AR = "name_ar";
        private static final String ABOUT_TITLE_EN = "name_en";
        private static final String ABOUT_FILE_AR = "file_ar";
        private static final String ABOUT_FILE_EN = "file_en";

        // Others table columns
        private static final String OTHERS_KEY_ID = "_id";
        /**
         * Builds the section tree: getSectionsByParent selects children by this value, and
         * insertSections writes it only when it first inserts a row.
         */
        private static final String OTHERS_PARENT_ID = "parent_id";
        private static final String OTHERS_SECTION_NAME_EN = "section_name_en";
        private static final String OTHERS_SECTION_NAME_AR = "section_name_ar";
        /**
         * Written from a boolean in insertSections and read back in getSectionsByParent as an int
         * at position 6, where any value above zero means the section has a leaf.
         */
        private static final String OTHERS_HAS_CONTENT = "has_content";
        private static final String OTHERS_SECTION_CONTENT_AR = "section_content_ar";
        private static final String OTHERS_SECTION_CONTENT_EN = "section_content_en";

        // Rules table columns
        private static final String RULES_KEY_ID = "_id";
        private static final String RULES_PAGE_TITLE_AR = "page_title_ar";
        private static final String RULES_PAGE_TITLE_EN = "page_title_en";
        private static final String RULES_PAGE_CONTENT_AR = "content_ar";
        private static final String RULES_PAGE_CONTENT_EN = "content_en";

        // Price from table columns
        private static final String PRICE_FROM_KEY_ID = "_id";
        private static final String PRICE_FROM_NO = "pricefromno";
        private static final String PRICE_FROM_AR = "pricefromna";
        private static final String PRICE_FROM_EN = "pricefromnaen";
        // END PRICE_FROM

        // Way to price table columns
        private static final String WAY_TO_PRICE_KEY_ID = "_id";
        private static final String WAY_TO_PRICE_NO = "waytopriceno";
        private static final String WAY_TO_PRICE_NA = "waytopricena";
        private static final String WAY_TO_PRICE_NOTE = "note";
        // END WAY_TO_PRICE

        // Transaction set table columns
        private static final String TRANSET_KEY_ID = "_id";
        private static final String TRANSET_NO = "tranno";
        private static final String TRANSET_SET_FROM = "setfrom";
        private static final String TRANSET_SET_TO = "setto";
        private static final String TRANSET_SET_MIN = "setmin";
        private static final String TRANSET_SET_MAX = "setmax";
        private static final String TRANSET_SET_RATE = "setrate";
        private static final String TRANSET_PLUS_V = "plusv";
        private static final String TRANSET_PRE = "pre";

        // Transactions table columns
        private static final String TRANS_KEY_ID = "_id";
        private static final String TRANS_WAY_TO_PRICE_NO = "waytopriceno";
        private static final String TRANS_NO = "tranno";
        private static final String TRANS_AR = "tranna";
        private static final String TRANS_EN = "trannaen";
        private static final String TRANS_EDIT_AUDIT = "editaudit";

        // Notifications table columns
        private static final String NOTIFICATIONS_KEY_ID = "_id";
        private static final String NOTIFICATIONS_MESSAGE_AR = "message_ar";
        private static final String NOTIFICATION_MESSAGE_EN = "message_en";
        private static final String NOTIFICATIONS_DATE = "date";
        private static final String NOTIFICATIONS_TIME = "time";
        private static final String NOTIFICATION_TYPE = "type";
        private static final String NOTIFICATION_PDF_FILE = "pdf_file";
        private static final String NOTIFICATION_GOVERNMENT_NUMBER = "gov_num";
        private static final String NOTIFICATION_AREA_CODE = "area_code";
        private static final String NOTIFICATION_CITY_CODE = "city_code";

        // Settings table columns
        private static final String SETTINGS_KEY_ID = "_id";
        private static final String SETTINGS_FACEBOOK_URL = "facebook";
        private static final String SETTINGS_TWITTER_URL = "twitter";
        private static final String SETTINGS_YOUTUBE_URL = "youtube";
        private static final String SETTINGS_INSTAGRAM_URL = "instagram";
        private static final String SETTINGS_APP_LINK = "app_link";
    }

    /**
     * Readable handle set only by open(). It stays null on an instance built with the constructor
     * until open() is called. Methods using it inside a try then return an empty list or 0, while
     * getSectionsCount, getContentCount, clearCachedTables and clearTable would throw.
     */
    private SQLiteDatabase database;
    /**
     * Source of every per-call handle; methods ask it for a readable or writable database on each
     * call instead of caching one.
     */
    private DataBaseHelper mDbHelper;
    private Context context;
    /**
     * Shared instance behind getInstance; it keeps the Context from the first call for as long as
     * it lives.
     */
    private static DatabaseHandler dbHandler;

    /**
     * Builds the helper but opens nothing. Call open() before any method that reads through the
     * `database` field.
     */
    public DatabaseHandler (Context context){
        this.context = context;
        mDbHelper = new DataBaseHelper(context);
    }

    /**
     * Creates and opens the shared instance on the first call. Later calls return that same
     * instance and ignore their context argument, so the first caller's Context is the one kept.
     */
    public static DatabaseHandler getInstance(Context context) {
        if (dbHandler == null) {
            dbHandler = new DatabaseHandler(context);
            dbHandler.open();
        }
        return dbHandler;
    }
    /**
     * Stores a readable handle in `database`. The declared SQLException is unchecked, so callers
     * need not catch it.
     */
    public void open() throws SQLException {
        database = mDbHelper.getReadableDatabase();
    }
    //news table
    public NewsModel getNews(String id, String language){
        // A writable handle is requested even though this method only reads.
        SQLiteDatabase db = this.mDbHelper.getWritableDatabase();
        // Default result: when no row has a usable title, the caller gets this blank model rather
        // than null.
        NewsModel news = new NewsModel();
        Cursor cursor;
        if (language.equalsIgnoreCase("en")) {
            cursor = db.query(DatabaseTable.TABLE_NEWS, new String[] {DatabaseTableColumns.NEWS_KEY_ID,
                            DatabaseTableColumns.NEWS_TITLE_EN,
                            DatabaseTableColumns.NEWS_DESCRIPTION_EN,
                            DatabaseTableColumns.NEWS_IMAGE_URL_EN
                    }, DatabaseTableColumns.NEWS_KEY_ID + "=?",
                    new String[] { id }, null, null, null, null);
        }
        else {
            cursor = db.query(DatabaseTable.TABLE_NEWS, new String[] {DatabaseTableColumns.NEWS_KEY_ID,
                            DatabaseTableColumns.NEWS_TITLE_AR,
                            DatabaseTableColumns.NEWS_DESCRIPTION_AR,
                            DatabaseTableColumns.NEWS_IMAGE_URL_AR
                    }, DatabaseTableColumns.NEWS_KEY_ID + "=?",
                    new String[] { id }, null, null, null, null);
        }
        // The id filter normally yields at most one row. If several match, the last one with a
        // non-empty title wins.
        if (cursor.moveToFirst()) {
            do {
                NewsModel newsModel = new NewsModel(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3));
                // Rows whose title in this language is null or empty are skipped. For example, id
                // "5" stored only in Arabic and asked for with "en" has a null English title, so
                // the blank model is returned.
                if (cursor.getString(1) != null && cursor.getString(1).length() > 0) {
                    news = newsModel;
                }

            } while (cursor.moveToNext());
        }
        cursor.close();
        return news;
    }

    /**
     * Upserts each item in one language: updateNews runs first, and insertNews runs only when it
     * reports no matched row. `laug` picks the language exactly as in updateNews.
     */
    public void addNewsList(List<NewsModel> newsList, String laug) {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        for (NewsModel news : newsList) {
            ContentValues values = new ContentValues();
            try {
                // Returns the number of rows matched by id, or -1 if the update threw.
                int count = updateNews(news, laug);
                Log.d("count news " , "count news : " + count);
                // Zero (id not stored yet) and -1 (update failed) both lead to an insert. For
                // example, a brand-new id gives 0, so the row is inserted with only this
                // language's columns.
                if (count <= 0) {
                    insertNews(news, laug);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Lists news in one language without image URLs; the fourth model field is set to "". An
     * exception stops the scan and returns whatever was collected before it.
     */
    public List<NewsModel> getAllNews(String lang) {
        List<NewsModel> newsList = new ArrayList<>();
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        try {
            Cursor cursor;
            if(lang.equalsIgnoreCase("en")) {
                cursor = db.query(DatabaseTable.TABLE_NEWS,
                        new String[]{DatabaseTableColumns.NEWS_KEY_ID, DatabaseTableColumns.NEWS_TITLE_EN, DatabaseTableColumns.NEWS_DESCRIPTION_EN},
                        null,
                        null,
                        null,
                        null,
                        null,
                        null);
            } else {
                cursor = db.query(DatabaseTable.TABLE_NEWS,
                        new String[]{DatabaseTableColumns.NEWS_KEY_ID, DatabaseTableColumns.NEWS_TITLE_AR, DatabaseTableColumns.NEWS_DESCRIPTION_AR},
                        null,
                        null,
                        null,
                        null,
                        null,
                        null);
            }
            // Walks every row of the table; no WHERE clause is used, so rows are filtered in Java
            // instead.
            if (cursor.moveToFirst()) {
                do {
                    NewsModel newsModel = new NewsModel(cursor.getString(0), cursor.getString(1), cursor.getString(2), "");
                    // Skips rows whose title in this language is null or empty. An item cached
                    // only in Arabic is therefore absent from the English list.
                    if (cursor.getString(1) != null && cursor.getString(1).length() > 0)
                        newsList.add(newsModel);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception ignored) {}

        return newsList;
    }

    /**
     * Counts every news row, whatever its language. Rows with a null title in `lang` are still
     * counted, so the result can exceed getAllNews(lang).size(). For example, 3 rows of which 1
     * has an English title give 3 here but a list of 1.
     */
    public int getNewsCount(String lang) {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();
        Cursor cursor;
        if (lang.equalsIgnoreCase("en")) {
            cursor = db.query(DatabaseTable.TABLE_NEWS,
                    new String[]{DatabaseTableColumns.NEWS_TITLE_EN},
                    null,
                    null,
                    null,
                    null,
                    null,
                    null);
        } else {
            cursor = db.query(DatabaseTable.TABLE_NEWS,
                    new String[]{DatabaseTableColumns.NEWS_TITLE_AR},
                    null,
                    null,
                    null,
                    null,
                    null,
                    null);
        }
        // The count comes from the cursor over the whole table; only the one title column is
        // fetched.
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    /**
     * Overwrites title, description and thumbnail in one language only, leaving the other
     * language's columns as they were. Rows are matched by the model id passed as a string
     * argument.
     */
    public int updateNews(NewsModel news, String lang) {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        if (lang.equalsIgnoreCase("en")) {
            values.put(DatabaseTableColumns.NEWS_TITLE_EN, news.getTitle());
            values.put(DatabaseTableColumns.NEWS_DESCRIPTION_EN, news.getDescription());
            values.put(DatabaseTableColumns.NEWS_IMAGE_URL_EN, news.getThumb());
        } else {
            values.put(DatabaseTableColumns.NEWS_TITLE_AR, news.getTitle());
            values.put(DatabaseTableColumns.NEWS_DESCRIPTION_AR, news.getDescription());
            values.put(DatabaseTableColumns.NEWS_IMAGE_URL_AR, news.getThumb());
        }
        // -1 marks a failed update, so callers such as addNewsList can tell it from 0, which means
        // no row had that id.
        int count = -1;
        try{
            count = db.update(DatabaseTable.TABLE_NEWS, values,
                    DatabaseTableColumns.NEWS_KEY_ID + " = ?",
                    new String[] { news.getId() });
        }catch (Exception e){
            count = -1;
        }
        return count;
    }
    /**
     * Inserts a row holding the id and one language's text. The other language's columns get no
     * value here, and updateNews can fill them later for the same id.
     */
    public void insertNews(NewsModel news,String lang){
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        if (lang.equalsIgnoreCase("en")) {
            values.put(DatabaseTableColumns.NEWS_KEY_ID, news.getId());
            values.put(DatabaseTableColumns.NEWS_TITLE_EN, news.getTitle());
            values.put(DatabaseTableColumns.NEWS_DESCRIPTION_EN, news.getDescription());
            values.put(DatabaseTableColumns.NEWS_IMAGE_URL_EN, news.getThumb());
        } else {
            values.put(DatabaseTableColumns.NEWS_KEY_ID, news.getId());
            values.put(DatabaseTableColumns.NEWS_TITLE_AR, news.getTitle());
            values.put(DatabaseTableColumns.NEWS_DESCRIPTION_AR, news.getDescription());
            values.put(DatabaseTableColumns.NEWS_IMAGE_URL_AR, news.getThumb());
        }
        // SQLiteDatabase.insert reports failure through its return value instead of throwing; that
        // value is not read here.
        db.insert(DatabaseTable.TABLE_NEWS, null, values);
        System.out.println("insert");
    }
    /**
     * True when at least one news row has this id, in either language.
     */
    public boolean checkNewsExists(String id) {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();

        // String.valueOf on a null String gives "null", so a null id searches for that literal
        // text instead of throwing.
        Cursor cursor = db.query(DatabaseTable.TABLE_NEWS, new String[] {DatabaseTableColumns.NEWS_KEY_ID
                , DatabaseTableColumns.NEWS_TITLE_AR
                , DatabaseTableColumns.NEWS_TITLE_EN
                , DatabaseTableColumns.NEWS_DESCRIPTION_AR
                , DatabaseTableColumns.NEWS_DESCRIPTION_EN
                }, DatabaseTableColumns.NEWS_KEY_ID + "=?",
                new String[] { String.valueOf(id) }, null, null, null, null);
        // Only the row count matters; the selected columns are never read.
        if (cursor.getCount() <= 0){
            cursor.close();
            return false;
        }
        cursor.close();
        return true;
    }
    // about us table
    public List<AboutModel> getAboutUs() {
        List<AboutModel> aboutModels = new ArrayList<>();
        String selectQuery = "SELECT  * FROM " + DatabaseTable.TABLE_ABOUT_US;

        try {
            Cursor cursor = database.rawQuery(selectQuery, null);
            if (cursor.moveToFirst()) {
                do {
                    AboutModel aboutModel = new AboutModel();
                    aboutModel.setId(cursor.getString(0));
                    aboutModel.setName_en(cursor.getString(1));
                    aboutModel.setName_ar(cursor.getString(2));
                    aboutModel.setFile_en(cursor.getString(3));
                    aboutModel.setFile_ar(cursor.getString(4));
                    aboutModels.add(aboutModel);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return aboutModels;
    }
    // contact us table
    public void addBranch( BranchModel branch) {
        try {
            SQLiteDatabase db = mDbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(DatabaseTableColumns.CONTACT_US_BRANCH_AR, branch.getBranch_name_ar());
            values.put(DatabaseTableColumns.CONTACT_US_BRANCH_EN, branch.getBranch_name_en());
            values.put(DatabaseTableColumns.CONTACT_US_ADDRESS_AR, branch.getAddress_ar());
            values.put(DatabaseTableColumns.CONTACT_US_ADDRESS_EN, branch.getAddress_en());
            values.put(DatabaseTableColumns.CONTACT_US_FAX, branch.getFax());
            values.put(DatabaseTableColumns.CONTACT_US_TELEPHONE, branch.getTel());
            values.put(DatabaseTableColumns.CONTACT_US_LONGITUDE, branch.getLang());
            values.put(DatabaseTableColumns.CONTACT_US_LATITUDE, branch.getLat());
            values.put(DatabaseTableColumns.CONTACT_US_MAIL, branch.getMail());
            // Inserting Row
            db.insert(DatabaseTable.TABLE_CONTACT_US, null, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inserts each branch as a new row, like addBranch. The try block wraps the whole loop, so the
     * first failure skips the remaining branches, while rows already inserted stay, since no
     * transaction is used.
     */
    public void addBranchesList(List<BranchModel> branches){
        try {
            SQLiteDatabase db = mDbHelper.getWritableDatabase();
            for (BranchModel branchModel : branches) {
                ContentValues values = new ContentValues();
                values.put(DatabaseTableColumns.CONTACT_US_BRANCH_AR, branchModel.getBranch_name_ar());
                values.put(DatabaseTableColumns.CONTACT_US_BRANCH_EN, branchModel.getBranch_name_en());
                values.put(DatabaseTableColumns.CONTACT_US_ADDRESS_AR, branchModel.getAddress_ar());
                values.put(DatabaseTableColumns.CONTACT_US_ADDRESS_EN, branchModel.getAddress_en());
                values.put(DatabaseTableColumns.CONTACT_US_FAX, branchModel.getFax());
                values.put(DatabaseTableColumns.CONTACT_US_TELEPHONE, branchModel.getTel());
                values.put(DatabaseTableColumns.CONTACT_US_LONGITUDE, branchModel.getLang());
                values.put(DatabaseTableColumns.CONTACT_US_LATITUDE, branchModel.getLat());
                values.put(DatabaseTableColumns.CONTACT_US_MAIL, branchModel.getMail());
                // Inserting Row
                db.insert(DatabaseTable.TABLE_CONTACT_US, null, values);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Getting All Contacts
    public List<BranchModel> getAllBranches() {
        List<BranchModel> branchList = new ArrayList<BranchModel>();
        String selectQuery = "SELECT  * FROM " + DatabaseTable.TABLE_CONTACT_US;

        try {
            Cursor cursor = database.rawQuery(selectQuery, null);
            if (cursor.moveToFirst()) {
                do {
                    BranchModel branch = new BranchModel();
                    branch.setBranch_name_ar(cursor.getString(0));
                    branch.setBranch_name_en(cursor.getString(1));
                    branch.setMail(cursor.getString(2));
                    branch.setTel(cursor.getString(3));
                    branch.setFax(cursor.getString(4));
                    branch.setAddress_ar(cursor.getString(5));
                    branch.setAddress_en(cursor.getString(6));
                    branch.setLat(cursor.getString(7));
                    branch.setLang(cursor.getString(8));
                    branch.setId(cursor.getString(9));
                    // Adding contact to list
                    branchList.add(branch);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // return contact list

        return branchList;
    }
    // Getting branches Count
    public int getBranchesCount() {
        String countQuery = "SELECT  * FROM " + DatabaseTable.TABLE_CONTACT_US;
        try {
            Cursor cursor = database.rawQuery(countQuery, null);
            int count = cursor.getCount();
            cursor.close();
            return count;
        } catch (Exception e){
            e.printStackTrace();
        }
        return 0;
    }
    /**
     * Overwrites every branch field on the row whose key equals the model id as a string. It
     * returns the number of rows changed, which is 0 when the id is absent or an exception was
     * caught.
     */
    public int updateBranches(BranchModel branch) {
        try {
            SQLiteDatabase db = mDbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(DatabaseTableColumns.CONTACT_US_BRANCH_AR, branch.getBranch_name_ar());
            values.put(DatabaseTableColumns.CONTACT_US_BRANCH_EN, branch.getBranch_name_en());
            values.put(DatabaseTableColumns.CONTACT_US_ADDRESS_AR, branch.getAddress_ar());
            values.put(DatabaseTableColumns.CONTACT_US_ADDRESS_EN, branch.getAddress_en());
            values.put(DatabaseTableColumns.CONTACT_US_FAX, branch.getFax());
            values.put(DatabaseTableColumns.CONTACT_US_TELEPHONE, branch.getTel());
            values.put(DatabaseTableColumns.CONTACT_US_LONGITUDE, branch.getLang());
            values.put(DatabaseTableColumns.CONTACT_US_LATITUDE, branch.getLat());
            values.put(DatabaseTableColumns.CONTACT_US_MAIL, branch.getMail());
            // updating row
            return db.update(DatabaseTable.TABLE_CONTACT_US, values,
                    DatabaseTableColumns.CONTACT_US_KEY_ID + " = ?",
                    new String[] { String.valueOf(branch.getId()) });
        }catch (Exception e){
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Deletes the row whose key matches the model id. Nothing is caught here, so a failure reaches
     * the caller.
     */
    public void deleteBranch(BranchModel branch) {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        db.delete(DatabaseTable.TABLE_CONTACT_US, DatabaseTableColumns.CONTACT_US_KEY_ID + " = ?",
                new String[]{String.valueOf(branch.getId())});
    }
    // Service Catalog Sections
    public List<ServiceCatalogSectionModel> getAllSections() {
        List<ServiceCatalogSectionModel> sections = new ArrayList<>();

        try {
            Cursor cursor = database.query(DatabaseTable.TABLE_SERVICE_CATEGORY_SECTIONS,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null);
            if (cursor.moveToFirst()) {
                do {
                    ServiceCatalogSectionModel serviceCatalog = new ServiceCatalogSectionModel();
                    serviceCatalog.setId(cursor.getString(0));
                    serviceCatalog.setTitle_ar(cursor.getString(1));
                    serviceCatalog.setTitle_en(cursor.getString(2));
                    sections.add(serviceCatalog);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return sections;
    }

    // Getting Sections Count
    public int getSectionsCount() {
        String countQuery = "SELECT  * FROM " + DatabaseTable.TABLE_SERVICE_CATEGORY_SECTIONS;
        Cursor cursor = database.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();

        return count;
    }

    // Service Catalog Content
    public List<ServiceCatalogSectionContentModel> getAllContent() {
        List<ServiceCatalogSectionContentModel> content = new ArrayList<>();
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        try {
            String selectQuery = "SELECT  * FROM " + DatabaseTable.TABLE_SERVICE_CATEGORY_CONTENT;
            Cursor cursor = db.rawQuery(selectQuery, null);

            if (cursor.moveToFirst()) {
                do {
                    ServiceCatalogSectionContentModel sectionContent = new ServiceCatalogSectionContentModel();
                    sectionContent.setId(cursor.getString(0));
                    sectionContent.setName_ar(cursor.getString(1));
                    sectionContent.setName_en(cursor.getString(2));
                    sectionContent.setFile_ar(cursor.getString(3));
                    sectionContent.setFile_en(cursor.getString(4));
                    sectionContent.setServiceCatalogSectionId(cursor.getString(5));
                    sectionContent.setFile_path_name_ar(cursor.getString(7));
                    sectionContent.setFile_path_name_en(cursor.getString(8));
                    content.add(sectionContent);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return content;
    }
    /**
     * Same mapping as getAllContent, limited to rows whose section id equals `id`, passed as a
     * bound argument. A section with no content gives an empty list.
     */
    public List<ServiceCatalogSectionContentModel> getContentBySection(String id) {
        List<ServiceCatalogSectionContentModel> content = new ArrayList<>();
        String selectQuery = "SELECT  * FROM " + DatabaseTable.TABLE_SERVICE_CATEGORY_CONTENT + " WHERE " + DatabaseTableColumns.SC_CONTENT_SECTION_ID + "=?";
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        try {
            Cursor cursor = db.rawQuery(selectQuery, new String[]{ String.valueOf(id) });

            if (cursor.moveToFirst()) {
                do {
                    ServiceCatalogSectionContentModel sectionContent = new ServiceCatalogSectionContentModel();
                    sectionContent.setId(cursor.getString(0));
                    sectionContent.setName_ar(cursor.getString(1));
                    sectionContent.setName_en(cursor.getString(2));
                    sectionContent.setFile_ar(cursor.getString(3));
                    sectionContent.setFile_en(cursor.getString(4));
                    sectionContent.setServiceCatalogSectionId(cursor.getString(5));
                    sectionContent.setFile_path_name_ar(cursor.getString(7));
                    sectionContent.setFile_path_name_en(cursor.getString(8));
                    content.add(sectionContent);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return content;
    }

    // Getting Content Count
    public int getContentCount() {
        String countQuery = "SELECT  * FROM " + DatabaseTable.TABLE_SERVICE_CATEGORY_CONTENT;
        Cursor cursor = database.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();

        return count;
    }

    /**
     * Lists the child sections of `parentId` that have a name in the asked language. "ar",
     * compared ignoring case, means Arabic and any other value means English. For example,
     * parentId 0 and "en" give WHERE parent_id=0 AND section_name_en IS NOT NULL.
     */
    public List<SectionModel> getSectionsByParent(long parentId, String lang) {

        List<SectionModel> sectionList = new ArrayList<>();
        // parentId is a long, so concatenating it gives a plain number and needs no quoting or
        // bound argument.
        String selectQuery = "SELECT  * FROM " + DatabaseTable.TABLE_OTHERS + " WHERE " + DatabaseTableColumns.OTHERS_PARENT_ID + "=" + parentId;
        if (lang.equalsIgnoreCase("ar")) {
            selectQuery = selectQuery + " AND " +  DatabaseTableColumns.OTHERS_SECTION_NAME_AR + " IS NOT NULL";
        } else {
            selectQuery = selectQuery + " AND " +  DatabaseTableColumns.OTHERS_SECTION_NAME_EN + " IS NOT NULL";
        }
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        try {
            Cursor cursor = db.rawQuery(selectQuery, null);

            if (cursor.moveToFirst()) {
                do {
                    SectionModel section = new SectionModel();
                    section.setId(cursor.getInt(0));
                    // Position 6 holds has_content; any value above zero marks the section as
                    // having a leaf.
                    section.setHas_leaf(cursor.getInt(6) > 0);
                    if (lang.equalsIgnoreCase("ar")) {
                        // The Arabic name is read from position 2 and the English one from
                        // position 3; the tree screens only get the one asked for.
                        section.setName(cursor.getString(2));
                    } else {
                        section.setName(cursor.getString(3));
                    }
                    sectionList.add(section);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return sectionList;
    }
    /**
     * Upserts a list of sections under one parent, one language at a time. A new id is inserted
     * with its parent, its has_content flag and the name in `lang`. An existing id gets only that
     * language's name updated, so its parent and flag keep their first values. For example,
     * section 12 first saved in Arabic is inserted; a later English call finds it and just sets
     * section_name_en.
     */
    public void insertSections(long parentId, List<SectionModel> sections, String lang){
        try {
            SQLiteDatabase db = mDbHelper.getWritableDatabase();
            for (SectionModel section : sections) {
                // The existence check looks only at the id, not at the language, so a row saved in
                // either language counts as present.
                String selectQuery = "SELECT  * FROM " + DatabaseTable.TABLE_OTHERS + " WHERE " + DatabaseTableColumns.OTHERS_KEY_ID + "=" + section.getId();
                Cursor cursor = db.rawQuery(selectQuery, null);
                boolean sectionExist = cursor.moveToFirst();
                cursor.close();
                ContentValues values = new ContentValues();
                if (lang.equalsIgnoreCase("ar")) {
                    values.put(DatabaseTableColumns.OTHERS_SECTION_NAME_AR, section.getName());
                } else {
                    values.put(DatabaseTableColumns.OTHERS_SECTION_NAME_EN, section.getName());
                }

                // Only the name column for this language is in `values` at this point, so the
                // update never moves a section to another parent.
                if (sectionExist) {
                    db.update(DatabaseTable.TABLE_OTHERS, values,
                            DatabaseTableColumns.OTHERS_KEY_ID + " = ?",
                            new String[]{ section.getId()+ ""});
                } else {
                    // Key, parent and flag are added only on this insert path, after the update
                    // branch has been ruled out.
                    values.put(DatabaseTableColumns.OTHERS_KEY_ID, section.getId());
                    values.put(DatabaseTableColumns.OTHERS_PARENT_ID, parentId);
                    // The boolean is stored so that getSectionsByParent's "greater than zero" test
                    // reads it back.
                    values.put(DatabaseTableColumns.OTHERS_HAS_CONTENT, section.isHas_leaf());
                    // Inserting Row
                    db.insert(DatabaseTable.TABLE_OTHERS, null, values);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the content of one section in the asked language, or null when the id is absent or
     * its content in that language is null. The caller can treat null as "not cached yet".
     */
    public OtherSectionDetailsModel getSectionDetails(long sectionId, String lang) {
        OtherSectionDetailsModel sectionDetails = null;
        // sectionId is a long, so string concatenation here cannot break the SQL.
        String selectQuery = "SELECT  * FROM " + DatabaseTable.TABLE_OTHERS + " WHERE " + DatabaseTableColumns.OTHERS_KEY_ID + "=" + sectionId;
        if (lang.equalsIgnoreCase("ar")) {
            selectQuery = selectQuery + " AND " +  DatabaseTableColumns.OTHERS_SECTION_CONTENT_AR + " IS NOT NULL";
        } else {
            selectQuery = selectQuery + " AND " +  DatabaseTableColumns.OTHERS_SECTION_CONTENT_EN + " IS NOT NULL";
        }
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        try {
            Cursor cursor = db.rawQuery(selectQuery, null);

            // The key filter gives at most the one matching row, so only the first row is read.
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                sectionDetails = new OtherSectionDetailsModel();
                sectionDetails.setId(cursor.getInt(0));
                if (lang.equalsIgnoreCase("ar")) {
                    // Arabic content is read from position 4 and English content from position 5.
                    sectionDetails.setContent(cursor.getString(4));
                } else {
                    sectionDetails.setContent(cursor.getString(5));
                }

            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sectionDetails;
    }

    /**
     * Stores one language's content on an existing section row; it never inserts. The section must
     * already be saved by insertSections. Otherwise the update matches nothing and 0 is returned,
     * just as when an exception is caught.
     */
    public long insertSectionDetails(OtherSectionDetailsModel details, String lang) {
        int updates = 0;
        try {
            SQLiteDatabase db = mDbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            if (lang.equalsIgnoreCase("ar")) {
                values.put(DatabaseTableColumns.OTHERS_SECTION_CONTENT_AR, details.getContent());
            } else {
                values.put(DatabaseTableColumns.OTHERS_SECTION_CONTENT_EN, details.getContent());
            }
            // updating row
            updates = db.update(DatabaseTable.TABLE_OTHERS, values,
                    DatabaseTableColumns.OTHERS_KEY_ID + " = ?",
                    new String[]{details.getId() + ""});
        } catch (Exception e) {
            e.printStackTrace();
        }
        return updates;
    }

    /**
     * Lists rules that have a page title in the asked language ("ar" or anything else for
     * English). Each model gets only the id and that title; the Arabic title comes from position 1
     * and the English one from position 2.
     */
    public List<RuleModel> getRules(String lang) {
        List<RuleModel> rules = new ArrayList<>();
        String selectQuery = "SELECT  * FROM " + DatabaseTable.TABLE_RULES;
        if (lang.equalsIgnoreCase("ar")) {
            selectQuery = selectQuery + " WHERE " +  DatabaseTableColumns.RULES_PAGE_TITLE_AR + " IS NOT NULL";
        } else {
            selectQuery = selectQuery + " WHERE " +  DatabaseTableColumns.RULES_PAGE_TITLE_EN + " IS NOT NULL";
        }
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        try {
            Cursor cursor = db.rawQuery(selectQuery, null);

            if (cursor.moveToFirst()) {
                do {
                    RuleModel ruleModel = new RuleModel();
                    ruleModel.setId(cursor.getInt(0));
                    if (lang.equalsIgnoreCase("ar")) {
                        ruleModel.setPageTitle(cursor.getString(1));
                    } else {
                        ruleModel.setPageTitle(cursor.getString(2));
                    }
                    rules.add(ruleModel);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return rules;
    }

    /**
     * Upserts rule titles one language at a time, and the loop stops at the first exception. Only
     * the title column for `lang` is written, so the other language's title and both content
     * columns are kept.
     */
    public void insertRules(List<RuleModel> rules, String lang){
        try {
            SQLiteDatabase db = mDbHelper.getWritableDatabase();
            for (RuleModel ruleModel : rules) {
                String selectQuery = "SELECT  * FROM " + DatabaseTable.TABLE_RULES + " WHERE " + DatabaseTableColumns.RULES_KEY_ID + "=" + ruleModel.getId();
                if (lang.equalsIgnoreCase("ar")) {
                    selectQuery = selectQuery + " AND " +  DatabaseTableColumns.RULES_PAGE_TITLE_AR + " IS NOT NULL";
                } else {
                    selectQuery = selectQuery + " AND " +  DatabaseTableColumns.RULES_PAGE_TITLE_EN + " IS NOT NULL";
                }
                // The lookup also needs the title in this language to be non-null. So ruleExist is
                // false both for a new id and for an id stored so far in the other language only.
                Cursor cursor = db.rawQuery(selectQuery, null);
                boolean ruleExist = cursor.moveToFirst();
                cursor.close();
                ContentValues values = new ContentValues();

                if (lang.equalsIgnoreCase("ar")) {
                    values.put(DatabaseTableColumns.RULES_PAGE_TITLE_AR, ruleModel.getPageTitle());
                } else {
                    values.put(DatabaseTableColumns.RULES_PAGE_TITLE_EN, ruleModel.getPageTitle());
                }

                // When the title already exists in this language, a plain update by id replaces
                // it. For example, rule 7 saved earlier in English with "en" again updates
                // page_title_en.
                if (ruleExist) {
                    db.update(DatabaseTable.TABLE_RULES, values,
                            DatabaseTableColumns.RULES_KEY_ID + " = ?",
                            new String[]{ ruleModel.getId()+ ""});
                } else if (db.update(DatabaseTable.TABLE_RULES, values,
                        DatabaseTableColumns.RULES_KEY_ID + " = ?",
                        new String[]{ ruleModel.getId()+ ""}) == 0) {
                    // An id stored so far in the other language only is updated too; only a new id is inserted.
                    values.put(DatabaseTableColumns.RULES_KEY_ID, ruleModel.getId());
                    // Inserting Row
                    db.insert(DatabaseTable.TABLE_RULES, null, values);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns one rule's page content in the asked language, or null when the id is absent or that
     * language's content is null. Arabic content comes from position 3 and English content from
     * position 4.
     */
    public RuleDetailsModel getRuleDetails(long ruleId, String lang) {
        RuleDetailsModel ruleDetails = null;
        // ruleId is a long, so it is safe to concatenate as a number.
        String selectQuery = "SELECT  * FROM " + DatabaseTable.TABLE_RULES + " WHERE " + DatabaseTableColumns.RULES_KEY_ID + "=" + ruleId;
        if (lang.equalsIgnoreCase("ar")) {
            selectQuery = selectQuery + " AND " +  DatabaseTableColumns.RULES_PAGE_CONTENT_AR + " IS NOT NULL";
        } else {
            selectQuery = selectQuery + " AND " +  DatabaseTableColumns.RULES_PAGE_CONTENT_EN + " IS NOT NULL";
        }
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        try {
            Cursor cursor = db.rawQuery(selectQuery, null);

            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                ruleDetails = new RuleDetailsModel();
                ruleDetails.setId(cursor.getInt(0));
                if (lang.equalsIgnoreCase("ar")) {
                    ruleDetails.setContent(cursor.getString(3));
                } else {
                    ruleDetails.setContent(cursor.getString(4));
                }
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ruleDetails;
    }

    /**
     * Stores page content on an existing rule row and returns the count of updated rows. The row
     * must come from insertRules first; otherwise 0 is returned, as it is after a caught
     * exception.
     */
    public long insertRuleDetails(RuleDetailsModel ruleDetailsModel, String lang) {
        int updates  = 0;
        try {
            SQLiteDatabase db = mDbHelper.getWritableDatabase();

            ContentValues values = new ContentValues();
            if (lang.equalsIgnoreCase("ar")) {
                values.put(DatabaseTableColumns.RULES_PAGE_CONTENT_AR, ruleDetailsModel.getContent());
            } else {
                values.put(DatabaseTableColumns.RULES_PAGE_CONTENT_EN, ruleDetailsModel.getContent());
            }

                updates = db.update(DatabaseTable.TABLE_RULES, values,
                        DatabaseTableColumns.RULES_KEY_ID + " = ?",
                        new String[]{ ruleDetailsModel.getId()+ ""});
        } catch (Exception e) {
            e.printStackTrace();
        }
        return updates;
    }

    /**
     * Loads all notifications with the highest key first. Positions 0 to 5 map to id, date, time,
     * Arabic message, English message and an int type. An exception returns the list built so far.
     */
    public List<NotificationWrapper> getNotifications(String lang) {
        List<NotificationWrapper> notifications = new ArrayList<>();
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        try {
            // Descending key order puts the most recently keyed notification at the top of the
            // list.
            String selectQuery = "SELECT  * FROM " + DatabaseTable.TABLE_NOTIFICATIONS + " ORDER BY "+ DatabaseTableColumns.NOTIFICATIONS_KEY_ID + " DESC ";
            Cursor cursor = db.rawQuery(selectQuery, null);
            if (cursor.moveToFirst()) {
                do {
                    NotificationWrapper notification = new NotificationWrapper();
                    notification.setNotificationId(cursor.getString(0));
                    notification.setDate(cursor.getString(1));
                    notification.setTime(cursor.getString(2));
                    notification.setMessage_ar(cursor.getString(3));
                    notification.setMessage_en(cursor.getString(4));
                    notification.setType(cursor.getInt(5));

                    notifications.add(notification);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return notifications;
    }

    /**
     * Inserts one notification with its id, both messages, date, time and type. The pdf_file,
     * gov_num, area_code and city_code columns are not written here. Errors are printed and
     * swallowed.
     */
    public void insertNotification(NotificationWrapper notification, String lang) {
        try {
            SQLiteDatabase db = mDbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(DatabaseTableColumns.NOTIFICATIONS_KEY_ID, notification.getNotificationId());
            values.put(DatabaseTableColumns.NOTIFICATIONS_MESSAGE_AR, notification.getMessage_ar());
            values.put(DatabaseTableColumns.NOTIFICATION_MESSAGE_EN, notification.getMessage_en());
            values.put(DatabaseTableColumns.NOTIFICATIONS_DATE, notification.getDate());
            values.put(DatabaseTableColumns.NOTIFICATIONS_TIME, notification.getTime());
            values.put(DatabaseTableColumns.NOTIFICATION_TYPE, notification.getType());

            db.insert(DatabaseTable.TABLE_NOTIFICATIONS, null, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inserts each notification with the same six values as insertNotification. The try block
     * wraps the loop, so an exception skips the remaining items.
     */
    public void insertNotifications(String lang, List<NotificationWrapper> notifications){
        try {
            SQLiteDatabase db = mDbHelper.getWritableDatabase();
            for (NotificationWrapper notification : notifications) {
                // Matches the id as a bound argument and also needs the message in `lang` to be
                // non-null.
                String selectQuery = "SELECT  * FROM " + DatabaseTable.TABLE_NOTIFICATIONS + " WHERE " + DatabaseTableColumns.NOTIFICATIONS_KEY_ID + "=?";
                if (lang.equalsIgnoreCase("ar")) {
                    selectQuery = selectQuery + " AND " + DatabaseTableColumns.NOTIFICATIONS_MESSAGE_AR + " IS NOT NULL";
                } else {
                    selectQuery = selectQuery + " AND " + DatabaseTableColumns.NOTIFICATION_MESSAGE_EN + " IS NOT NULL";
                }

                // String.valueOf turns the id into text for the bound argument; a null id becomes
                // the literal "null".
                Cursor cursor = db.rawQuery(selectQuery, new String[]{ String.valueOf(notification.getNotificationId()) });
                cursor.moveToFirst();
                cursor.close();

                ContentValues values = new ContentValues();
                values.put(DatabaseTableColumns.NOTIFICATIONS_KEY_ID, notification.getNotificationId());
                values.put(DatabaseTableColumns.NOTIFICATIONS_MESSAGE_AR, notification.getMessage_ar());
                values.put(DatabaseTableColumns.NOTIFICATION_MESSAGE_EN, notification.getMessage_en());
                values.put(DatabaseTableColumns.NOTIFICATIONS_DATE, notification.getDate());
                values.put(DatabaseTableColumns.NOTIFICATIONS_TIME, notification.getTime());
                values.put(DatabaseTableColumns.NOTIFICATION_TYPE, notification.getType());

                // Inserting Row
                db.insert(DatabaseTable.TABLE_NOTIFICATIONS, null, values);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes the notification whose key matches the id as a string. A failure is printed instead
     * of thrown.
     */
    public void deleteNotification(NotificationWrapper notification) {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        try {
            db.delete(DatabaseTable.TABLE_NOTIFICATIONS, DatabaseTableColumns.NOTIFICATIONS_KEY_ID + " = ?",
                    new String[]{String.valueOf(notification.getNotificationId())});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps the app link in one settings row: the first existing row is updated by its key, and an
     * empty table gets a new row. Only app_link is written, so the row's other settings columns
     * are left as they were.
     */
    public void insertAppLink(String appLink) {
        try {
            SQLiteDatabase db = mDbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(DatabaseTableColumns.SETTINGS_APP_LINK, appLink);

            String selectQuery = "SELECT * FROM " + DatabaseTable.TABLE_SETTINGS;
            Cursor cursor = db.rawQuery(selectQuery, null);
            // The first row's key, read from position 0 as an int, picks the row to update; any
            // further rows are not touched.
            if (cursor.moveToFirst()) {
                db.update(DatabaseTable.TABLE_SETTINGS, values,
                        DatabaseTableColumns.SETTINGS_KEY_ID + " = ?",
                        new String[]{cursor.getInt(0) + ""});
            } else {
                db.insert(DatabaseTable.TABLE_SETTINGS, null, values);
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns app_link from the first settings row. It returns null when the table is empty, when
     * the stored value is null or when the query throws.
     */
    public String getAppLink() {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        String link = null;
        try {
            String selectQuery = "SELECT " + DatabaseTableColumns.SETTINGS_APP_LINK + " FROM " + DatabaseTable.TABLE_SETTINGS;
            Cursor cursor = db.rawQuery(selectQuery, null);

            if (cursor.moveToFirst()) {
                link = cursor.getString(0);
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return link;
    }

    /**
     * Returns a new empty list on every call and touches no table.
     */
    public List<LandInfoResponseModelOld> getLands(String vKey) {
        return new ArrayList<>();
    }

    /**
     * Empties the news, others and rules tables; branches, catalog, notifications and settings
     * keep their rows. The deletes run through the `database` field, so the instance must have
     * been opened.
     */
    public void clearCachedTables() {
        // Clear all tables cached to database
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        if (db != null) {
            database.delete(DatabaseTable.TABLE_NEWS,null,null);
            database.delete(DatabaseTable.TABLE_OTHERS,null,null);
            database.delete(DatabaseTable.TABLE_RULES,null,null);
        }
    }
    /**
     * Deletes every row of the named table. `table` goes straight into the delete call, so pass
     * one of the DatabaseTable constants, for example TABLE_CONTACT_US to clear the branches.
     */
    public void clearTable(String table) {
        // Clear specific table cached to database
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        if (db != null) {
            database.delete(table,null,null);
        }
    }
}

/*
 * Keeps land query records in one SQLite table through SQLiteOpenHelper, which creates the table
 * on first open via onCreate. addlandquery turns a model into one new row. getallalndquery and
 * checkforlandquery both go through query, which reads the nine columns of COLUMNS in id order and
 * maps each cursor row back to a model by column position. Every value is stored and returned as
 * text.
 */
package com.Meldeto.adapter;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dalnovo.Sharka.Dev.LandqueryModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The local store of the lands queried and paid for in the legacy land query.
 */
public class DBObjectLocal extends SQLiteOpenHelper {

	private static final String DATABASE_NAME = "landquery.db";
	/**
	 * Raising this makes onUpgrade drop the table, losing every stored land.
	 */
	private static final int DATABASE_VERSION = 1;
	private static final String TABLE_LANDQUERY = "landquery";
	/**
	 * The order here fixes the cursor indices used in query: index 0 is longitude and 8 is
	 * lu_sub_type, so both places must change together.
	 */
	private static final String[] COLUMNS = {"longitude", "latitude", "areacode", "gove_num", "lu_height",
			"len", "area", "arabic_name", "lu_sub_type"};

	public DBObjectLocal(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// id is not in COLUMNS; it only orders the rows, so results come back in insertion order.
		db.execSQL("CREATE TABLE " + TABLE_LANDQUERY + " (id INTEGER PRIMARY KEY AUTOINCREMENT, longitude TEXT, "
				+ "latitude TEXT, areacode TEXT, gove_num TEXT, lu_height TEXT, len TEXT, area TEXT, "
				+ "arabic_name TEXT, lu_sub_type TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_LANDQUERY);
		onCreate(db);
	}

	/**
	 * Stores one land.
	 */
	public void addlandquery(LandqueryModel land) {
		ContentValues values = new ContentValues();
		values.put("longitude", land.getLongitude());
		values.put("latitude", land.getLatitude());
		values.put("areacode", land.getAreacode());
		values.put("gove_num", land.getGove_num());
		values.put("lu_height", land.getLu_height());
		values.put("len", land.getLEN());
		values.put("area", land.getAREA());
		values.put("arabic_name", land.getARABIC_NAME());
		values.put("lu_sub_type", land.getLU_SUB_TYPE());
		// Each call adds a row and nothing checks for an existing land, so storing the same one
		// twice gives two matches.
		getWritableDatabase().insert(TABLE_LANDQUERY, null, values);
	}

	/**
	 * Every stored land, oldest first.
	 */
	public List<LandqueryModel> getallalndquery() {
		return query(null, null);
	}

	/**
	 * The stored lands with the given government number.
	 */
	public List<LandqueryModel> checkforlandquery(String goveNum) {
		return query("gove_num = ?", new String[]{goveNum});
	}

	private List<LandqueryModel> query(String selection, String[] selectionArgs) {
		List<LandqueryModel> lands = new ArrayList<>();
		// A null selection with null args returns every row.
		Cursor cursor = getReadableDatabase().query(TABLE_LANDQUERY, COLUMNS, selection, selectionArgs, null, null, "id");
		while (cursor.moveToNext()) {
			LandqueryModel land = new LandqueryModel();
			land.setLongitude(cursor.getString(0));
			land.setLatitude(cursor.getString(1));
			land.setAreacode(cursor.getString(2));
			land.setGove_num(cursor.getString(3));
			land.setLu_height(cursor.getString(4));
			land.setLEN(cursor.getString(5));
			land.setAREA(cursor.getString(6));
			land.setARABIC_NAME(cursor.getString(7));
			land.setLU_SUB_TYPE(cursor.getString(8));
			lands.add(land);
		}
		cursor.close();
		return lands;
	}
}

/*
 * SQLite helper built on SQLiteAssetHelper, which supplies the database from the app's assets. The
 * constructor only passes the name, cursor factory and version through.
 */
package com.brariNor.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class AppDatabase extends SQLiteAssetHelper {
	
	
	public AppDatabase(Context context, String name, SQLiteDatabase.CursorFactory factory,
			int version) {
		super(context, name, factory, version);
	}
	
}

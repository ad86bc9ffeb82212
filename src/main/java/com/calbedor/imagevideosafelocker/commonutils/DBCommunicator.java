/*
 * Wraps an SQLiteOpenHelper for gallerylock.db at version 1. The first open creates the logininfo
 * table, with password and passwordtime text columns, and callers open and close databases through
 * the public dbhelper field.
 */
package com.calbedor.imagevideosafelocker.commonutils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBCommunicator {
	public SQLiteOpenHelper dbhelper;

	public DBCommunicator(Context context) {
		dbhelper = new SQLiteOpenHelper(context, "gallerylock.db", null, 1) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				db.execSQL("create table logininfo (password text, passwordtime text)");
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		};
	}
}

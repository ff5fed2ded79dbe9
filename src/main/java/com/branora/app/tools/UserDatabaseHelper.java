/*
 * Creates and upgrades the MY_DB.db SQLite file that holds the USERENTITY table used by
 * UserDatabase.
 */
package com.branora.app.tools;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class UserDatabaseHelper extends SQLiteOpenHelper {

	public UserDatabaseHelper(Context context) {
		// Schema version 1; raising it runs onUpgrade, which drops the table and recreates it
		// empty.
		super(context,"MY_DB.db", null, 1);
	}

	@Override
	public final void onCreate(SQLiteDatabase db) {
		
		StringBuffer sqlBuffer = new StringBuffer();
		
		sqlBuffer.append("CREATE TABLE [USERENTITY] (");		
		// The column order must match the positional INSERT in UserDatabase.insert, whose null
		// fills _ID.
		sqlBuffer.append("[_ID] INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, ");		
		sqlBuffer.append("[MAIN_CARD_NUM] TEXT,");		
		sqlBuffer.append("[CHILD_CARD_NUM] TEXT,");		
		sqlBuffer.append("[OPEN_MENU_LIST] TEXT,");		
		sqlBuffer.append("[CLOSE_MENU_LIST] TEXT)");
					
		db.execSQL(sqlBuffer.toString());
		

	}

	@Override
	public final void onOpen(SQLiteDatabase db) {
		super.onOpen(db);
	}

	@Override
	public final void onUpgrade(SQLiteDatabase db,
			int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS USERENTITY");
		onCreate(db);
	}
}

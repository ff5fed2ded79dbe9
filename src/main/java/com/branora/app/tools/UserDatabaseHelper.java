package com.branora.app.tools;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class UserDatabaseHelper extends SQLiteOpenHelper {

	public UserDatabaseHelper(Context paramContext) {
		// Raising this version runs onUpgrade, which drops the table and loses all stored users.
		super(paramContext,"MY_DB.db", null, 1);
	}

	@Override
	public final void onCreate(SQLiteDatabase paramSQLiteDatabase) {
		
		StringBuffer sqlBuffer = new StringBuffer();
		
		sqlBuffer.append("CREATE TABLE [USERENTITY] (");		
		// Column order matters: UserDatabase.insert supplies values by position.
		sqlBuffer.append("[_ID] INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, ");		
		sqlBuffer.append("[MAIN_CARD_NUM] TEXT,");		
		sqlBuffer.append("[CHILD_CARD_NUM] TEXT,");		
		sqlBuffer.append("[OPEN_MENU_LIST] TEXT,");		
		sqlBuffer.append("[CLOSE_MENU_LIST] TEXT)");
					
		String createTableString = sqlBuffer.toString();
		
		paramSQLiteDatabase.execSQL(createTableString);
		

	}

	@Override
	public final void onOpen(SQLiteDatabase paramSQLiteDatabase) {
		super.onOpen(paramSQLiteDatabase);
	}

	@Override
	public final void onUpgrade(SQLiteDatabase paramSQLiteDatabase,
			int paramInt1, int paramInt2) {
		paramSQLiteDatabase.execSQL("DROP TABLE IF EXISTS USERENTITY");
		onCreate(paramSQLiteDatabase);
	}
}

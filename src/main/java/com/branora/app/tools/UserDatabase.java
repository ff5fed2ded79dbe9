/*
 * Gives static access to the USERENTITY table. getInstance must run first: it creates the helper
 * and opens a writable database into the static fields that insert, update, query and close use.
 * Each operation encodes the entity's card numbers with StringCodec, accesses the database, then
 * decodes the numbers in place.
 */
package com.branora.app.tools;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.branora.qgjzqqt.net.StringCodec;

public final class UserDatabase {

	private static UserDatabaseHelper helper;

	private static UserDatabase instance;

	private static SQLiteDatabase database;

	private StringCodec codec = new StringCodec();

	private UserDatabase() {
	}

	public static UserDatabase getInstance(Context context) {

		if (instance == null) {

			instance = new UserDatabase();

			helper = new UserDatabaseHelper(context);

			database = helper.getWritableDatabase();
		}
		return instance;
	}

	public static void close() {
		// instance is cleared, so the next getInstance call opens the database again.
		database.close();
		instance = null;
	}

	public static void insert(UserEntity userEntity) {

		// setTransactionSuccessful is reached only if execSQL doesn't throw, so endTransaction
		// commits a successful insert and rolls back a failed one.
		database.beginTransaction();

		encodeFields(userEntity);

		try {
			// The null first value lets AUTOINCREMENT assign _ID. The bound values fill the
			// remaining columns in table order: main number, child number, open list, close list.
			database.execSQL(
					"INSERT INTO USERENTITY VALUES(null, ?, ?, ?,?)",
					new Object[] { userEntity.mainCardNum, userEntity.childCardNum,

					userEntity.openMenuList, userEntity.closeMenuList });

			database.setTransactionSuccessful();

		} finally {
			database.endTransaction();
		}
		decodeFields(userEntity);
	}

	public static void update(UserEntity userEntity) {
		encodeFields(userEntity);
		ContentValues values = new ContentValues();
		// Only the two menu lists change. Every row whose encoded card numbers both match is
		// updated.
		values.put("OPEN_MENU_LIST", userEntity.openMenuList);
		values.put("CLOSE_MENU_LIST", userEntity.closeMenuList);
		String[] whereArgs = new String[2];
		whereArgs[0] = userEntity.mainCardNum;
		whereArgs[1] = userEntity.childCardNum;
		database.update("USERENTITY", values,
				"MAIN_CARD_NUM= ? and CHILD_CARD_NUM=?", whereArgs);
		decodeFields(userEntity);
	}

	public static UserEntity query(UserEntity userEntity) {
		encodeFields(userEntity);
		Cursor cursor = database.query("USERENTITY", null,
				"MAIN_CARD_NUM= ? and CHILD_CARD_NUM=?", new String[] {
						userEntity.mainCardNum, userEntity.childCardNum }, null, null, null);
		// If several rows match, the last row's values end up in the entity. If none match, the
		// entity keeps its own lists and id.
		while (cursor.moveToNext()) {
			userEntity.id = cursor.getInt(cursor.getColumnIndex("_ID"));

			userEntity.openMenuList = cursor.getString(cursor
					.getColumnIndex("OPEN_MENU_LIST"));

			userEntity.closeMenuList = cursor.getString(cursor
					.getColumnIndex("CLOSE_MENU_LIST"));
		}
		cursor.close();
		decodeFields(userEntity);
		return userEntity;
	}

	// Card numbers are stored encoded; they are encoded before and decoded after each database access.
	private static void encodeFields(UserEntity userEntity) {
		userEntity.mainCardNum = StringCodec.encode(userEntity.mainCardNum);
		userEntity.childCardNum = StringCodec.encode(userEntity.childCardNum);
	}

	private static void decodeFields(UserEntity userEntity) {
		userEntity.mainCardNum = StringCodec.decode(userEntity.mainCardNum);
		userEntity.childCardNum = StringCodec.decode(userEntity.childCardNum);
	}

}

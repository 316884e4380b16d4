// Stand-in for ActiveAndroid (com.activeandroid), which no registry serves: runs raw SQL and loads
// each row of its result as a model of the given type.
package com.activeandroid.util;

import android.database.Cursor;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;

import java.util.ArrayList;
import java.util.List;

public final class SQLiteUtils {

	private SQLiteUtils() {
	}

	@SuppressWarnings("unchecked")
	public static <T extends Model> List<T> rawQuery(Class<? extends Model> type, String sql, String[] selectionArgs) {
		List<T> list = new ArrayList<T>();
		Cursor cursor = ActiveAndroid.getDatabase().rawQuery(sql, selectionArgs);
		try {
			while (cursor.moveToNext()) {
				list.add((T) Model.load(type, cursor));
			}
		} finally {
			cursor.close();
		}
		return list;
	}
}

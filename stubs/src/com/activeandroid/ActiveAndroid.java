// Stand-in for ActiveAndroid (com.activeandroid), which no registry serves: opens the database named
// by the manifest's meta-data AA_DB_NAME and creates a table for each model class listed in AA_MODELS.
package com.activeandroid;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.lang.reflect.Field;

public final class ActiveAndroid {
	private static SQLiteDatabase database;

	private ActiveAndroid() {
	}

	public static void initialize(Context context) {
		try {
			Bundle meta = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA).metaData;
			database = context.openOrCreateDatabase(meta.getString("AA_DB_NAME"), Context.MODE_PRIVATE, null);
			for (String name : meta.getString("AA_MODELS").split(",")) {
				Class<?> type = Class.forName(name.trim());
				StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ")
						.append(type.getAnnotation(Table.class).name()).append(" (Id INTEGER PRIMARY KEY AUTOINCREMENT");
				for (Field field : type.getDeclaredFields()) {
					Column column = field.getAnnotation(Column.class);
					if (column != null) {
						// Every column that is not a String is declared INTEGER here, whereas
						// ActiveAndroid declares float and double fields as REAL.
						sql.append(", ").append(column.name())
								.append(field.getType() == String.class ? " TEXT" : " INTEGER");
					}
				}
				database.execSQL(sql.append(')').toString());
			}
		} catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	public static SQLiteDatabase getDatabase() {
		return database;
	}
}

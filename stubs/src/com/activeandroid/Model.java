// Stand-in for ActiveAndroid (com.activeandroid), which no registry serves: a row of the table its
// class names, with the @Column fields read from and written to that row by reflection.
package com.activeandroid;

import android.content.ContentValues;
import android.database.Cursor;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.lang.reflect.Field;

public abstract class Model {
	private Long mId;

	public final Long save() {
		ContentValues values = new ContentValues();
		try {
			for (Field field : getClass().getDeclaredFields()) {
				Column column = field.getAnnotation(Column.class);
				if (column != null) {
					field.setAccessible(true);
					Object value = field.get(this);
					if (value == null) {
						values.putNull(column.name());
					} else if (value instanceof String) {
						values.put(column.name(), (String) value);
					} else {
						// Only String and Number values can be written here; a Boolean or Date
						// field fails this cast, whereas ActiveAndroid stores such fields through
						// its type mapping.
						values.put(column.name(), ((Number) value).longValue());
					}
				}
			}
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
		String table = getClass().getAnnotation(Table.class).name();
		if (mId == null) {
			mId = ActiveAndroid.getDatabase().insert(table, null, values);
		} else {
			ActiveAndroid.getDatabase().update(table, values, "Id=?", new String[] { mId.toString() });
		}
		return mId;
	}

	/**
	 * Fills a new instance of type from the cursor's current row.
	 */
	public static <T extends Model> T load(Class<T> type, Cursor cursor) {
		try {
			T model = type.getDeclaredConstructor().newInstance();
			((Model) model).mId = cursor.getLong(cursor.getColumnIndexOrThrow("Id"));
			for (Field field : type.getDeclaredFields()) {
				Column column = field.getAnnotation(Column.class);
				int index = column == null ? -1 : cursor.getColumnIndex(column.name());
				if (index >= 0) {
					field.setAccessible(true);
					if (cursor.isNull(index)) {
						field.set(model, null);
					} else if (field.getType() == String.class) {
						field.set(model, cursor.getString(index));
					} else if (field.getType() == Long.class) {
						field.set(model, cursor.getLong(index));
					} else {
						field.set(model, cursor.getInt(index));
					}
				}
			}
			return model;
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}

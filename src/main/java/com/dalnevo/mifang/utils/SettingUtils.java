/*
 * Reads and writes booleans in one private preferences file. set uses commit, which writes before
 * returning, so the value is there when the next screen reads it.
 */
package com.dalnevo.mifang.utils;

import android.content.Context;

/**
 * The app's settings, kept in the shared preferences "setting".
 */
public class SettingUtils {
	private static final String NAME = "setting";

	public static boolean get(Context context, String key, boolean defValue) {
		return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getBoolean(key, defValue);
	}

	public static void set(Context context, String key, boolean value) {
		context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putBoolean(key, value).commit();
	}
}

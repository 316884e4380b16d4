/*
 * Forwards straight to Activity.startActivity with the given intent, adding no transition of its
 * own.
 */
package com.dalnevo.mifang.utils;

import android.app.Activity;
import android.content.Intent;

/**
 * Opens a screen from the categories page.
 */
public class ActivitySplitAnimationUtil {

	public static void startActivity(Activity context, Intent intent) {
		context.startActivity(intent);
	}
}

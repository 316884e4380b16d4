package com.dalnevo.mifang;

import android.support.v4.app.FragmentActivity;

/**
 * Base of the app's screens: a FragmentActivity, so each screen can host support fragments and
 * still use the platform action bar.
 */
public class BaseActivity extends FragmentActivity {
}

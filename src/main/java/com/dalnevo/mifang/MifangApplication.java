/*
 * Runs once per process before any screen or service, which is why the database and the single
 * ImageLoader are set up here.
 */
package com.dalnevo.mifang;

import android.app.Application;

import com.activeandroid.ActiveAndroid;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Opens the local database and sets up the image loader, caching every image on disk by default.
 */
public class MifangApplication extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
		// Must come before any Select or save; every entity query in the app relies on it.
		ActiveAndroid.initialize(this);
		DisplayImageOptions options = new DisplayImageOptions.Builder().cacheOnDisk(true).build();
		ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(this)
				.defaultDisplayImageOptions(options).build());
	}
}

package com.lantemex.utils;

import android.content.Context;

import java.io.File;

/** Storage helpers */
public final class StorageUtils {

	private StorageUtils() {
	}

	/** Returns the context's cache directory. preferExternal is not used. */
	public static File getCacheDirectory(Context context, boolean preferExternal) {
		return context.getCacheDir();
	}
}

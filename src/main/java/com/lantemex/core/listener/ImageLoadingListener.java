package com.lantemex.core.listener;

import android.graphics.Bitmap;
import android.view.View;

/** Told when an image has been loaded and shown */
public interface ImageLoadingListener {

	/** Called on the main thread after the bitmap was displayed in the view */
	void onLoadingComplete(String imageUri, View view, Bitmap loadedImage);
}

package com.lantemex.core.listener;

import android.graphics.Bitmap;
import android.view.View;

/** Listener that does nothing; subclasses override what they need. */
public class SimpleImageLoadingListener implements ImageLoadingListener {

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
	}
}

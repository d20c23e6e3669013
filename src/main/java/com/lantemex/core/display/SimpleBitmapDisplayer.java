package com.lantemex.core.display;

import android.graphics.Bitmap;
import android.widget.ImageView;

/** Sets the bitmap on the ImageView as is */
public class SimpleBitmapDisplayer implements BitmapDisplayer {

	@Override
	public void display(Bitmap bitmap, ImageView imageView) {
		imageView.setImageBitmap(bitmap);
	}
}

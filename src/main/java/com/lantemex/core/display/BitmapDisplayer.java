package com.lantemex.core.display;

import android.graphics.Bitmap;
import android.widget.ImageView;

/** Displays a loaded bitmap in an ImageView */
public interface BitmapDisplayer {

	void display(Bitmap bitmap, ImageView imageView);
}

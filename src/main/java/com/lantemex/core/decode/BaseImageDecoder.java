package com.lantemex.core.decode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

/** Decodes with BitmapFactory and closes the stream. */
public class BaseImageDecoder implements ImageDecoder {

	private static final String TAG = "ImageDecoder";

	private final boolean loggingEnabled;

	/** With logging enabled, a stream that does not decode is logged. */
	public BaseImageDecoder(boolean loggingEnabled) {
		this.loggingEnabled = loggingEnabled;
	}

	@Override
	public Bitmap decode(InputStream in, BitmapFactory.Options options) throws IOException {
		try {
			Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
			if (bitmap == null && loggingEnabled) {
				Log.w(TAG, "Image can't be decoded");
			}
			return bitmap;
		} finally {
			in.close();
		}
	}
}

package com.lantemex.core.decode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/** Decodes an image stream into a Bitmap */
public interface ImageDecoder {

	/** Returns null if the stream could not be decoded */
	Bitmap decode(InputStream in, BitmapFactory.Options options) throws IOException;
}

package com.lantemex.core.download;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/**
 * Opens URIs with the Context's ContentResolver, so content://, file:// and android.resource://
 * URIs work. The extra is not used.
 */
public class ContentImageDownloader implements ImageDownloader {

	private final ContentResolver contentResolver;

	public ContentImageDownloader(Context context) {
		this.contentResolver = context.getContentResolver();
	}

	@Override
	public InputStream getStream(String imageUri, Object extra) throws IOException {
		InputStream stream = contentResolver.openInputStream(Uri.parse(imageUri));
		if (stream == null) {
			throw new IOException("No stream for " + imageUri);
		}
		return stream;
	}
}

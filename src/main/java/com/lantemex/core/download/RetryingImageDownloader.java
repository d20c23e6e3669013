package com.lantemex.core.download;

import java.io.IOException;
import java.io.InputStream;

/** Wraps a downloader. It does no retrying yet and only passes calls through. */
public class RetryingImageDownloader implements ImageDownloader {

	private final ImageDownloader wrapped;

	public RetryingImageDownloader(ImageDownloader wrapped) {
		this.wrapped = wrapped;
	}

	@Override
	public InputStream getStream(String imageUri, Object extra) throws IOException {
		return wrapped.getStream(imageUri, extra);
	}
}

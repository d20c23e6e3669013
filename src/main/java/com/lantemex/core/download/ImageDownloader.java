package com.lantemex.core.download;

import java.io.IOException;
import java.io.InputStream;

/** Opens a stream for an image URI */
public interface ImageDownloader {

	InputStream getStream(String imageUri, Object extra) throws IOException;
}

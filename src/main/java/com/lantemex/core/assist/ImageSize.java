package com.lantemex.core.assist;

/** Width and height of an image. Nothing reads them yet, so they are not kept. */
public class ImageSize {

	public ImageSize(int width, int height) {
	}
}

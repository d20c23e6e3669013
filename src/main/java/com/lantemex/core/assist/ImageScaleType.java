package com.lantemex.core.assist;

/** How an image is scaled down while decoding */
public enum ImageScaleType {
	IN_SAMPLE_POWER_OF_2
}

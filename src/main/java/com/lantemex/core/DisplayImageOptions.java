package com.lantemex.core;

import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import com.lantemex.core.assist.ImageScaleType;
import com.lantemex.core.display.BitmapDisplayer;
import com.lantemex.core.process.BitmapProcessor;

/**
 * Options for displaying one image, built by {@link DisplayImageOptionsBuilder}. Every field is
 * final and copied from the builder by reference.
 */
public final class DisplayImageOptions {

	final int stubImageResource;
	final int imageOnFailResource;
	final int imageOnEmptyResource;

	final Drawable stubDrawable;
	final Drawable imageOnFailDrawable;
	final Drawable imageOnEmptyDrawable;

	final boolean cacheInMemory;
	final boolean cacheOnDisk;
	final boolean considerExifParams;
	final ImageScaleType imageScaleType;
	final BitmapFactory.Options bitmapOptions;
	final int delayBeforeLoading;
	final boolean resetViewBeforeLoading;
	final Object extraForDownloader;

	final BitmapProcessor preProcessor;
	final BitmapProcessor postProcessor;
	final BitmapDisplayer displayer;

	final Handler handler;
	final boolean isSyncLoading;

	DisplayImageOptions(DisplayImageOptionsBuilder builder) {
		stubImageResource = builder.stubImageResource;
		imageOnFailResource = builder.imageOnFailResource;
		imageOnEmptyResource = builder.imageOnEmptyResource;

		stubDrawable = builder.stubDrawable;
		imageOnFailDrawable = builder.imageOnFailDrawable;
		imageOnEmptyDrawable = builder.imageOnEmptyDrawable;

		cacheInMemory = builder.cacheInMemory;
		cacheOnDisk = builder.cacheOnDisk;
		considerExifParams = builder.considerExifParams;
		imageScaleType = builder.imageScaleType;
		bitmapOptions = builder.bitmapOptions;
		delayBeforeLoading = builder.delayBeforeLoading;
		resetViewBeforeLoading = builder.resetViewBeforeLoading;
		extraForDownloader = builder.extraForDownloader;

		preProcessor = builder.preProcessor;
		postProcessor = builder.postProcessor;
		displayer = builder.displayer;

		handler = builder.handler;
		isSyncLoading = builder.isSyncLoading;
	}

	/** Creates options with every builder default */
	public static DisplayImageOptions createSimple() {
		return new DisplayImageOptionsBuilder().build();
	}
}

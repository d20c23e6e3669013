/*
 * Collects per-request display settings in package-visible fields, and each setter stores one
 * value and returns the builder so that calls can chain. build() passes the builder itself to the
 * DisplayImageOptions constructor. copyFrom loads every field from an existing
 * DisplayImageOptions, so a caller can start from it and override a few values before building.
 * The builder keeps its state after build(), so later setter calls affect only objects built
 * afterwards.
 */
package com.lantemex.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import com.lantemex.core.assist.ImageScaleType;
import com.lantemex.core.display.BitmapDisplayer;
import com.lantemex.core.process.BitmapProcessor;

/**
 * Builder for {@link DisplayImageOptions}
 */
public class DisplayImageOptionsBuilder {
	
	/**
	 * A zero resource id and a null drawable form the unset state for the stub, failure and empty
	 * images.
	 */
	int stubImageResource = 0;
	int imageOnFailResource = 0;
	int imageOnEmptyResource = 0;

	Drawable stubDrawable = null;
	Drawable imageOnFailDrawable = null;
	Drawable imageOnEmptyDrawable = null;
	
	boolean cacheInMemory = false;
	boolean cacheOnDisk = false;
	boolean considerExifParams = false;
	ImageScaleType imageScaleType = ImageScaleType.IN_SAMPLE_POWER_OF_2;
	/**
	 * Each builder starts with its own Options object, and setBitmapConfig writes into it rather
	 * than replacing it.
	 */
	BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
	int delayBeforeLoading = 0;
	boolean resetViewBeforeLoading = false;
	Object extraForDownloader = null;

	BitmapProcessor preProcessor = null;
	BitmapProcessor postProcessor = null;
	/**
	 * Every builder gets a fresh displayer from the factory default.
	 */
	BitmapDisplayer displayer = DefaultConfigFactory.createBitmapDisplayer();

	Handler handler = null;
	boolean isSyncLoading = false;

	public DisplayImageOptionsBuilder() {
		// Both flags are set before any setter runs. copyFrom replaces the whole Options object,
		// so a copied builder takes its flags from the source options instead.
		bitmapOptions.inPurgeable = true;
		bitmapOptions.inInputShareable = true;
	}

	/** Stubs image will be displayed in 'image view' during image loading */
	public DisplayImageOptionsBuilder setStubImageResource(int stubImageRes) {
		this.stubImageResource = stubImageRes;
		return this;
	}

	/** Image configuration {@linkplain Bitmap.Config}. */
	public DisplayImageOptionsBuilder setBitmapConfig(Bitmap.Config config) {
		// A null config is rejected at once, so inPreferredConfig is never set to null here.
		if (config == null) {
			throw new IllegalArgumentException("bitmapConfig can't be null");
		}
		this.bitmapOptions.inPreferredConfig = config;
		return this;
	}

	/** {@link ImageScaleType Type} of scale image before displaying. Default value is {@link ImageScaleType#IN_SAMPLE_POWER_OF_2} */
	public DisplayImageOptionsBuilder setImageScaleType(ImageScaleType imageScaleType) {
		this.imageScaleType = imageScaleType;
		return this;
	}

	/**
	 * Takes every value from options and overwrites all earlier setter calls. A null argument
	 * throws NullPointerException at the first read.
	 */
	public DisplayImageOptionsBuilder copyFrom(DisplayImageOptions options) {
		stubImageResource = options.stubImageResource;
		imageOnFailResource = options.imageOnFailResource;
		imageOnEmptyResource = options.imageOnEmptyResource;

		stubDrawable = options.stubDrawable;
		imageOnFailDrawable = options.imageOnFailDrawable;
		imageOnEmptyDrawable = options.imageOnEmptyDrawable;
		
		cacheInMemory = options.cacheInMemory;
		cacheOnDisk = options.cacheOnDisk;
		considerExifParams = options.considerExifParams;
		imageScaleType = options.imageScaleType;
		// The Options object is shared with options, not copied, so a later setBitmapConfig on
		// this builder writes into the Options that options also holds.
		bitmapOptions = options.bitmapOptions;
		delayBeforeLoading = options.delayBeforeLoading;
		resetViewBeforeLoading = options.resetViewBeforeLoading;
		extraForDownloader = options.extraForDownloader;
		preProcessor = options.preProcessor;
		postProcessor = options.postProcessor;
		displayer = options.displayer;
		handler = options.handler;
		isSyncLoading = options.isSyncLoading;

		return this;
	}

	public DisplayImageOptionsBuilder setCacheOnDisk(boolean cacheOnDisk) {
		this.cacheOnDisk = cacheOnDisk;
		return this;
	}

	/** Sets whether Exif may be ignored when scaling is performed. */
	public DisplayImageOptionsBuilder setConsiderExifParams(boolean considerExifParams) {
		this.considerExifParams = considerExifParams;
		return this;
	}

	/** Image will be displayed in 'image view' if loading will fail */
	public DisplayImageOptionsBuilder setImageOnFailResource(int imageOnFailRes) {
		this.imageOnFailResource = imageOnFailRes;
		return this;
	}

	public DisplayImageOptionsBuilder setResetViewBeforeLoading(boolean resetViewBeforeLoading) {
		this.resetViewBeforeLoading = resetViewBeforeLoading;
		return this;
	}

	/**
	 * Image will be displayed in 'image view' if there is no image to display
	 */
	public DisplayImageOptionsBuilder setImageOnEmptyResource(int imageOnEmptyRes) {
		this.imageOnEmptyResource = imageOnEmptyRes;
		return this;
	}

	/**
	 * The new options object reads the values held at this moment, and the builder stays usable.
	 */
	public DisplayImageOptions build() {
		return new DisplayImageOptions(this);
	}
}

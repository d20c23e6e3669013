/*
 * Holds the loader-wide settings taken from a builder after its defaults have been filled: sizes,
 * compression, executors, caches, downloader, decoder and default display options. The constructor
 * copies the builder's fields. It then builds two wrappers around the one base downloader and a
 * reserve disk cache in the app's cache directory. getMaxImageSize turns unset size limits into
 * the current screen size each time it is called.
 */
package com.lantemex.core;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;

import com.lantemex.cache.disk.DiskCache;
import com.lantemex.cache.memory.BitmapMemoryCache;
import com.lantemex.core.assist.ImageSize;
import com.lantemex.core.assist.QueueProcessingType;
import com.lantemex.core.decode.ImageDecoder;
import com.lantemex.core.download.CachingImageDownloader;
import com.lantemex.core.download.ImageDownloader;
import com.lantemex.core.download.RetryingImageDownloader;
import com.lantemex.core.process.BitmapProcessor;
import com.lantemex.utils.StorageUtils;

import java.util.concurrent.Executor;

public final class ImageLoaderConfig {

	final Resources resources;
	final int maxImageWidth;
	final int maxImageHeight;

	final int maxImageWidthForDiskCache;
	final int maxImageHeightForDiskCache;

	final Bitmap.CompressFormat compressFormat;
	final int compressQuality;

	final BitmapProcessor bitmapPool;

	final Executor taskExecutor;
	final Executor taskExecutorForCachedImages;
	final int threadPoolSize;
	final int threadPriority;
	final QueueProcessingType queueProcessingType;

	final DiskCache diskCache;
	
	/**
	 * This is not taken from the builder; the constructor always creates it from the factory.
	 */
	final DiskCache reserveDiskCache;

	final BitmapMemoryCache memoryCache;
	final ImageDownloader imageDownloader;
	final ImageDecoder imageDecoder;

	final DisplayImageOptions defaultDisplayOptions;

	final boolean writeLogs;

	final boolean customExecutorUsed;
	final boolean customExecutorForCachedImagesUsed;

	// Wrapped versions of the image downloader
	final ImageDownloader cachingDownloader;
	final ImageDownloader retryingDownloader;

	/**
	 * Expects a builder that went through build(), which fills every null component first, so
	 * imageDownloader is set when the wrappers below read it.
	 */
	ImageLoaderConfig(final ImageLoaderConfigBuilder builder) {
		// builder.context is the application Context, so these are application-level Resources.
		resources = builder.context.getResources();
		maxImageWidth = builder.maxImageWidth;
		maxImageHeight = builder.maxImageHeight;

		maxImageWidthForDiskCache = builder.maxImageWidthForDiskCache;
		maxImageHeightForDiskCache = builder.maxImageHeightForDiskCache;

		compressFormat = builder.compressFormat;
		compressQuality = builder.compressQuality;

		bitmapPool = builder.bitmapPool;

		taskExecutor = builder.taskExecutor;
		taskExecutorForCachedImages = builder.taskExecutorForCachedImages;
		threadPoolSize = builder.threadPoolSize;
		threadPriority = builder.threadPriority;
		queueProcessingType = builder.queueProcessingType;

		diskCache = builder.diskCache;

		memoryCache = builder.memoryCache;

		defaultDisplayOptions = builder.defaultDisplayOptions;

		imageDownloader = builder.imageDownloader;
		imageDecoder = builder.imageDecoder;

		writeLogs = builder.enableLogging;
		customExecutorUsed = builder.customExecutorUsed;
		customExecutorForCachedImagesUsed = builder.customExecutorForCachedImagesUsed;

		// Both wrappers take the base downloader directly, so the retrying one does not pass
		// through the caching one.
		cachingDownloader = new CachingImageDownloader(imageDownloader);
		retryingDownloader = new RetryingImageDownloader(imageDownloader);
		
		// The cache directory is looked up again each time a config is constructed.
		reserveDiskCache = DefaultConfigFactory.createReserveDiskCache(StorageUtils.getCacheDirectory(builder.context, false));
	}

	/** Creates default configuration */
	public static ImageLoaderConfig createDefault(Context context) {
		// Uses only builder defaults, so every component comes from fillDefaults.
		return new ImageLoaderConfigBuilder(context).build();
	}

	/**
	 * Each side falls back on its own, and any value of zero or below counts as unset. With
	 * maxImageWidth 0, maxImageHeight 800 and a 1080x1920 screen, the result is 1080x800.
	 */
	ImageSize getMaxImageSize() {
		DisplayMetrics displayMetrics = resources.getDisplayMetrics();

		int width = maxImageWidth;
		if (width <= 0) {
			width = displayMetrics.widthPixels;
		}
		int height = maxImageHeight;
		if (height <= 0) {
			height = displayMetrics.heightPixels;
		}
		return new ImageSize(width, height);
	}
}

/*
 * Gathers loader settings in package-visible fields. On build(), it fills every component that is
 * still null with a factory default, then hands itself to the ImageLoaderConfig constructor.
 * Executors, caches, downloader, decoder and default display options are created only at that
 * point, so size, thread and logging settings must be set before build() to affect them. Two flags
 * record whether each executor was supplied by the caller.
 */
package com.lantemex.core;

import android.content.Context;
import android.graphics.Bitmap;

import com.lantemex.cache.disk.DiskCache;
import com.lantemex.cache.disk.naming.FileNameGenerator;
import com.lantemex.cache.memory.BitmapMemoryCache;
import com.lantemex.cache.memory.impl.LimitedAgeMemoryCache;
import com.lantemex.core.assist.ExecutorUtils;
import com.lantemex.core.assist.QueueProcessingType;
import com.lantemex.core.decode.ImageDecoder;
import com.lantemex.core.download.ImageDownloader;
import com.lantemex.core.process.BitmapProcessor;

import java.util.concurrent.Executor;

/**
 * Builder for {@link ImageLoaderConfig}
 */
public class ImageLoaderConfigBuilder {

	public static final QueueProcessingType DEFAULT_QUEUE_TYPE = QueueProcessingType.FIFO;

	Context context;
	ImageDecoder imageDecoder;

	int maxImageWidth = 0;
	int maxImageHeight = 0;

	int maxImageWidthForDiskCache = 0;
	int maxImageHeightForDiskCache = 0;

	Bitmap.CompressFormat compressFormat = null;
	int compressQuality = 0;

	BitmapProcessor bitmapPool = null;

	Executor taskExecutor = null;
	Executor taskExecutorForCachedImages = null;
	boolean customExecutorUsed = false;
	boolean customExecutorForCachedImagesUsed = false;
	/**
	 * Both default executors use this size, so by default there are two separate pools of 3
	 * threads each.
	 */
	int threadPoolSize = 3;
	/**
	 * Thread.NORM_PRIORITY is 5, so the default priority is 4.
	 */
	int threadPriority = Thread.NORM_PRIORITY - 1;
	private boolean useLimitedAgeMemoryCache = false;
	QueueProcessingType queueProcessingType = DEFAULT_QUEUE_TYPE;
	private int memoryCacheSize = 0;
	private int diskCacheSize = 0;
	private int diskCacheFileCount = 0;

	BitmapMemoryCache memoryCache = null;
	DiskCache diskCache = null;
	private FileNameGenerator diskCacheFileNameGenerator = null;
	ImageDownloader imageDownloader = null;
	DisplayImageOptions defaultDisplayOptions = null;
	boolean enableLogging = false;

	public ImageLoaderConfigBuilder(Context context) {
		// Keeps only the application Context; a null context throws NullPointerException here.
		this.context = context.getApplicationContext();
	}

	private void fillDefaults() {
		if (taskExecutor == null) {
			// Built from the current pool size, priority and queue type, so those values matter
			// only when no executor was supplied.
			taskExecutor = DefaultConfigFactory.createExecutor(threadPoolSize, threadPriority, queueProcessingType);
		} else {
			// Marks the executor as caller-supplied; the default path leaves the flag false.
			customExecutorUsed = true;
		}
		if (taskExecutorForCachedImages == null) {
			taskExecutorForCachedImages = DefaultConfigFactory.createExecutor(threadPoolSize, threadPriority, queueProcessingType);
		} else {
			customExecutorForCachedImagesUsed = true;
		}
		if (diskCache == null) {
			// The file name generator gets a default only when diskCache has to be created.
			if (diskCacheFileNameGenerator == null) {
				diskCacheFileNameGenerator = DefaultConfigFactory.createFileNameGenerator();
			}
			// A size and file count of zero are passed to the factory unless they were set.
			diskCache = DefaultConfigFactory.createDiskCache(context, diskCacheFileNameGenerator, diskCacheSize,
					diskCacheFileCount);
		}
		if (memoryCache == null) {
			memoryCache = DefaultConfigFactory.createMemoryCache(memoryCacheSize);
		}		
		// Wraps whichever cache is present, default or supplied, so the age limit applies to both.
		if (useLimitedAgeMemoryCache) {
			memoryCache = new LimitedAgeMemoryCache(memoryCache, ExecutorUtils.createDefault());
		}
		if (imageDownloader == null) {
			imageDownloader = DefaultConfigFactory.createImageDownloader(context);
		}
		if (imageDecoder == null) {
			// The decoder is told whether logging is on.
			imageDecoder = DefaultConfigFactory.createImageDecoder(enableLogging);
		}
		if (defaultDisplayOptions == null) {
			defaultDisplayOptions = DisplayImageOptions.createSimple();
		}
	}

	/**
	 * Builds configured {@link ImageLoaderConfig} object
	 */
	public ImageLoaderConfig build() {
		fillDefaults();
		return new ImageLoaderConfig(this);
	}

}

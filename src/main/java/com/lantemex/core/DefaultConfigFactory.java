package com.lantemex.core;

import android.content.Context;

import com.lantemex.cache.disk.DiskCache;
import com.lantemex.cache.memory.BitmapMemoryCache;
import com.lantemex.cache.disk.naming.FileNameGenerator;
import com.lantemex.core.assist.QueueProcessingType;
import com.lantemex.core.decode.BaseImageDecoder;
import com.lantemex.core.decode.ImageDecoder;
import com.lantemex.core.display.BitmapDisplayer;
import com.lantemex.core.display.SimpleBitmapDisplayer;
import com.lantemex.core.download.ContentImageDownloader;
import com.lantemex.core.download.ImageDownloader;

import java.io.File;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Creates the default components that {@link ImageLoaderConfigBuilder} fills in.
 */
public final class DefaultConfigFactory {

	private DefaultConfigFactory() {
	}

	/**
	 * A fixed pool of daemon threads at the given priority. LIFO runs the newest queued task
	 * first.
	 */
	public static Executor createExecutor(int threadPoolSize, int threadPriority, QueueProcessingType queueProcessingType) {
		BlockingQueue<Runnable> queue;
		if (queueProcessingType == QueueProcessingType.LIFO) {
			queue = new LifoBlockingDeque();
		} else {
			queue = new LinkedBlockingQueue<Runnable>();
		}
		return new ThreadPoolExecutor(threadPoolSize, threadPoolSize, 0L, TimeUnit.MILLISECONDS, queue,
				new PriorityThreadFactory(threadPriority));
	}

	public static FileNameGenerator createFileNameGenerator() {
		return new FileNameGenerator();
	}

	public static DiskCache createDiskCache(Context context, FileNameGenerator fileNameGenerator,
			int cacheSize, int cacheFileCount) {
		return new DiskCache();
	}

	public static BitmapMemoryCache createMemoryCache(int cacheSize) {
		return new BitmapMemoryCache();
	}

	/** Opens URIs through the Context's ContentResolver */
	public static ImageDownloader createImageDownloader(Context context) {
		return new ContentImageDownloader(context);
	}

	public static ImageDecoder createImageDecoder(boolean loggingEnabled) {
		return new BaseImageDecoder(loggingEnabled);
	}

	/** Shows the bitmap in the ImageView as is */
	public static BitmapDisplayer createBitmapDisplayer() {
		return new SimpleBitmapDisplayer();
	}

	public static DiskCache createReserveDiskCache(File cacheDir) {
		return new DiskCache();
	}

	/** Queue whose offer puts the task at the head, so take returns the newest one. */
	private static final class LifoBlockingDeque extends LinkedBlockingDeque<Runnable> {

		private static final long serialVersionUID = 1L;

		@Override
		public boolean offer(Runnable runnable) {
			return offerFirst(runnable);
		}
	}

	/** Makes daemon threads with one priority */
	private static final class PriorityThreadFactory implements ThreadFactory {

		private final int threadPriority;

		PriorityThreadFactory(int threadPriority) {
			this.threadPriority = threadPriority;
		}

		@Override
		public Thread newThread(Runnable runnable) {
			Thread thread = new Thread(runnable, "lantemex-loader");
			thread.setDaemon(true);
			thread.setPriority(threadPriority);
			return thread;
		}
	}
}

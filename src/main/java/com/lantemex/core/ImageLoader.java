package com.lantemex.core;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.lantemex.core.listener.ImageLoadingListener;

import java.io.InputStream;

/**
 * Singleton that loads images on the config's task executor and shows them on the main thread.
 * Each ImageView is tagged with the URI it was last asked to show, so a late load for an older
 * URI is dropped instead of overwriting a recycled view.
 */
public class ImageLoader {

	private static ImageLoader instance;

	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private volatile ImageLoaderConfig config;

	private ImageLoader() {
	}

	/** Returns the single instance, creating it on the first call */
	public static synchronized ImageLoader getInstance() {
		if (instance == null) {
			instance = new ImageLoader();
		}
		return instance;
	}

	/** Sets the configuration. Only the first call has an effect. */
	public synchronized void init(ImageLoaderConfig config) {
		if (this.config == null) {
			this.config = config;
		}
	}

	/**
	 * Must be called on the main thread. A null or empty uri shows the empty image, if any. Null
	 * options mean the config's default options. The listener may be null.
	 */
	public void displayImage(final String uri, final ImageView imageView, DisplayImageOptions options,
			final ImageLoadingListener listener) {
		final ImageLoaderConfig config = this.config;
		if (config == null) {
			throw new IllegalStateException("ImageLoader must be init with configuration before using");
		}
		final DisplayImageOptions opts = options != null ? options : config.defaultDisplayOptions;

		if (uri == null || uri.length() == 0) {
			// Clearing the tag drops any load still running for this view.
			imageView.setTag(null);
			if (opts.imageOnEmptyResource != 0) {
				imageView.setImageResource(opts.imageOnEmptyResource);
			}
			return;
		}

		if (opts.stubImageResource != 0) {
			imageView.setImageResource(opts.stubImageResource);
		} else if (opts.resetViewBeforeLoading) {
			imageView.setImageDrawable(null);
		}
		imageView.setTag(uri);

		final Handler handler = opts.handler != null ? opts.handler : mainHandler;
		config.taskExecutor.execute(new Runnable() {
			@Override
			public void run() {
				Bitmap loaded = null;
				try {
					InputStream stream = config.imageDownloader.getStream(uri, opts.extraForDownloader);
					loaded = config.imageDecoder.decode(stream, opts.bitmapOptions);
				} catch (Exception e) {
					loaded = null;
				}
				final Bitmap bitmap = loaded;
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (!uri.equals(imageView.getTag())) {
							return;
						}
						if (bitmap == null) {
							if (opts.imageOnFailResource != 0) {
								imageView.setImageResource(opts.imageOnFailResource);
							}
							return;
						}
						opts.displayer.display(bitmap, imageView);
						if (listener != null) {
							listener.onLoadingComplete(uri, imageView, bitmap);
						}
					}
				});
			}
		});
	}
}

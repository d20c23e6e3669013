package com.lantemex.cache.disk.impl;

import com.lantemex.cache.disk.DiskCache;

import java.util.concurrent.Executor;

/** Disk cache whose files expire after an age limit. */
public class LimitedAgeDiskCache extends DiskCache {

	/** Nothing reads the wrapped cache or the executor yet, so they are not kept. */
	public LimitedAgeDiskCache(DiskCache diskCache, Executor executor) {
	}
}

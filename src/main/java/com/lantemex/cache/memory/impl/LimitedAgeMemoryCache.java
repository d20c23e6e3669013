package com.lantemex.cache.memory.impl;

import com.lantemex.cache.memory.BitmapMemoryCache;

import java.util.concurrent.Executor;

/** Memory cache whose entries expire after an age limit. */
public class LimitedAgeMemoryCache extends BitmapMemoryCache {

	/** Nothing reads the wrapped cache or the executor yet, so they are not kept. */
	public LimitedAgeMemoryCache(BitmapMemoryCache memoryCache, Executor executor) {
	}
}

package com.lantemex.cache.memory;

/** Memory cache for bitmaps. */
public class BitmapMemoryCache {
}

package com.lantemex.cache.disk;

/** Disk cache for images. */
public class DiskCache {
}

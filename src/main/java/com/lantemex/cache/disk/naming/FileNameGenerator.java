package com.lantemex.cache.disk.naming;

/** Makes cache file names from image URIs. */
public class FileNameGenerator {
}

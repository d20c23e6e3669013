package com.lantemex.cache.memory.naming;

/** Makes cache file names from image URIs. */
public class FileNameGenerator {
}

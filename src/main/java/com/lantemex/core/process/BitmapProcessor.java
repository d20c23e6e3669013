package com.lantemex.core.process;

/** Processes a bitmap before or after it is cached. */
public interface BitmapProcessor {
}

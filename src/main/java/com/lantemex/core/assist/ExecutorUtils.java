package com.lantemex.core.assist;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Executor helpers */
public final class ExecutorUtils {

	private ExecutorUtils() {
	}

	/** A single background thread */
	public static Executor createDefault() {
		return Executors.newSingleThreadExecutor();
	}
}

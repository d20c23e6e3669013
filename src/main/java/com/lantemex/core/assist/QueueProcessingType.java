package com.lantemex.core.assist;

/** Order in which queued load tasks run */
public enum QueueProcessingType {
	FIFO, LIFO
}

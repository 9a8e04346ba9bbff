/*
 * Abstract base with one private InputStream field that starts null.
 */
package com.prinetro.dntg.samsung.storage;

import java.io.InputStream;

public abstract class StreamHolder {
	private InputStream input = null;
}

package com.prinetro.dntg.samsung.wwrgva.hj.hh.io;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * A pair of byte streams: input and output.
 */
public class StreamPair {
	/**
	 * Both streams start null; the constructor stores only the path and opens nothing.
	 */
	private InputStream inputStream = null;
	private OutputStream outputStream = null;
	private String path = null;
	private String label = null;

	/**
	 * A stream pair constructor
	 * @param path
	 */
	public StreamPair(String path) {
		this.path = path;
	}
	
}

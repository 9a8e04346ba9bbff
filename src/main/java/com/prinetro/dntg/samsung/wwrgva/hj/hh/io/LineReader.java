package com.prinetro.dntg.samsung.wwrgva.hj.hh.io;

import java.io.FileReader;
import java.io.LineNumberReader;

/**
 * A text-file line reading abstraction.
 * 
 *
 */
public class LineReader {
	private String name = null;
	private String path = null;
	/**
	 * Neither reader is opened here; the constructor only stores the path, so both stay null.
	 */
	private FileReader reader = null;
	private LineNumberReader lineReader = null;
	
	/**
	 * The constructor defines the path to the file to be read.
	 * 
	 * @param path
	 */
	public LineReader(String path) {
		this.path = path;
	}
	
}

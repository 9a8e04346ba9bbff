package com.prinetro.dntg.samsung.wwrgva.hj.hh.io;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

/**
 * 
 * The TextFileWriter class is a file writer abstraction.
 * 
 * It is instantiated with the path to the file in question, then opens it (or creates a new one,
 * together with missing parent directories, if needed).
 * 
 */
public class TextFileWriter {
	private FileWriter fileWriter = null;
	private PrintWriter printWriter = null;
	private String path;
	private boolean append;
	
	/**
	 * A constructor
	 * @param path
	 * @param append
	 */
	private TextFileWriter(String path, boolean append) {
		this.path = path;
		this.append = false;
		
		// An IOException at any step is swallowed, so the writers can stay null and the caller
		// gets no signal.
		try {
			File file = new File(this.path);
			if (!file.exists()) {
				// Parent directories are made first because createNewFile fails when the directory
				// is missing; a bare file name has a null parent.
				File parentFile = file.getParentFile();
				if (parentFile != null && !parentFile.exists()) {
					parentFile.mkdirs();
				}
				file.createNewFile();
			}
			// the field is always false here, so the file is overwritten
			fileWriter = new FileWriter(file, this.append);
			printWriter = new PrintWriter(fileWriter);
		} catch (IOException e) {
		}
	}
	
	/** 
	 * A constructor
	 * @param path
	 */
	public TextFileWriter(String path) {
		this(path, false);
	}
	
	/**
	 * Closes the file; a writer that could not open it has nothing to close.
	 */
	public void close() {
		if (printWriter != null) {
			printWriter.close();
		}
	}
	
	
}

/*
 * Three constructors each fill one of two Apache Ant tar stream fields over gzip: two wrap a
 * caller's stream for reading or writing, and the path one opens the file itself. Each catches its
 * own open failure, leaving the field null instead of throwing.
 */
package com.prinetro.dntg.samsung.storage.archive;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import com.prinetro.dntg.samsung.storage.StreamUtil;

import org.apache.tools.tar.TarInputStream;
import org.apache.tools.tar.TarOutputStream;

/**
 * Wraps a gzip-compressed tar stream for reading or writing.
 */

public class TarArchive extends FileArchive {
    
    private TarInputStream tarInput = null;
    private TarOutputStream tarOutput = null;

    public TarArchive(InputStream source) {
    	try {
			// GZIPInputStream reads the gzip header here, so a non-gzip source throws IOException
			// and tarInput stays null.
			this.tarInput = new TarInputStream(new GZIPInputStream(source));					
		} catch (FileNotFoundException e) {
		} catch (IOException e) {
		}
    }

    public TarArchive(OutputStream output) {
    	try {
			this.tarOutput = new TarOutputStream(new GZIPOutputStream(output));
			// GNU mode lets names longer than the tar header's 100-character field be written
			// through extra long-name entries.
			tarOutput.setLongFileMode(TarOutputStream.LONGFILE_GNU);
		} catch (FileNotFoundException e) {
		} catch (IOException e) {
		}
    }
    
    public TarArchive(String filepath) {
    	this(filepath, false);
    }
    
    private TarArchive(String filepath, boolean ignore) {
        this.file = new File(filepath);
        FileInputStream input = null;
        try {
			input = new FileInputStream(file);
			this.tarInput = new TarInputStream(new GZIPInputStream(input));
		} catch (FileNotFoundException e) {
		} catch (IOException e) {
			// The file stream is closed here so a failed gzip header read does not keep the file
			// open.
			StreamUtil.closeQuietly(input);
		}
        
    }
}

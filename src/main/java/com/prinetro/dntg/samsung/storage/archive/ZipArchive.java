/*
 * Zip archive bound to a file path: the public constructor delegates to a private one that opens
 * the file for reading.
 */
package com.prinetro.dntg.samsung.storage.archive;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class ZipArchive extends FileArchive {

    private ZipOutputStream zipOut = null;
    private ZipInputStream zipIn = null;
    
	public ZipArchive(String filepath) {
	    this(filepath, false);
	}
	
    private ZipArchive(String filepath, boolean ignore) {
        this.file = new File(filepath);
        try {
            // A missing or unreadable file leaves zipIn null and the constructor returns normally.
            this.zipIn = new ZipInputStream(new FileInputStream(file));
        } catch (FileNotFoundException e) {
        }
        
    }
}

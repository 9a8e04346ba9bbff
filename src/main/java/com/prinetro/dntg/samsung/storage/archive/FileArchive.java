/*
 * Abstract Writable base holding the archive's file, null until a subclass sets it.
 */
package com.prinetro.dntg.samsung.storage.archive;

import java.io.File;

public abstract class FileArchive implements Writable {

    protected File file = null;
    
    public FileArchive() {
    }

}

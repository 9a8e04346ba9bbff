/*
 * Unchecked exception for archive errors, built from a message, a cause, or nothing.
 */
package com.prinetro.dntg.samsung.storage.archive;

public class ArchiveException extends RuntimeException {

    public ArchiveException(String message) {
        super(message);
    }
    
    public ArchiveException(Throwable cause) {
        super(cause);
    }

    public ArchiveException() {
    }
}

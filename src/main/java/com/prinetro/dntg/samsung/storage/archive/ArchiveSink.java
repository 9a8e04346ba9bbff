/*
 * Package-private Readable with no members of its own.
 */
package com.prinetro.dntg.samsung.storage.archive;

class ArchiveSink implements Readable {
    
}

/*
 * Package-private Readable class that declares no members.
 */
package com.prinetro.dntg.samsung.storage.archive;

class ArchiveSource implements Readable {
    
}

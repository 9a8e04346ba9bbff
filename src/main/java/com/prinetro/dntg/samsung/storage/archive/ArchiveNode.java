/*
 * Package-private Readable that pairs a file with its owning FileTreeArchive and two flags,
 * starting unselected and active.
 */
package com.prinetro.dntg.samsung.storage.archive;

import java.io.File;

class ArchiveNode  implements Readable  {
    
    public File file;
    public boolean selected;
    public boolean active;
    final FileTreeArchive owner;
    
    public ArchiveNode(FileTreeArchive owner, File entry, boolean once) {
        this.owner = owner;
        file = entry;
        selected = false;
        active = true;
        
    }
}

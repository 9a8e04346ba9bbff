/*
 * Archive over a file tree: the constructor pushes a root node for the given path onto a stack and
 * leaves no node current.
 */
package com.prinetro.dntg.samsung.storage.archive;

import java.io.File;
import java.util.Stack;

public class FileTreeArchive extends FileArchive {

    private Stack<ArchiveNode> nodes = new Stack<ArchiveNode>();
    private ArchiveNode current;
    
    public FileTreeArchive(String filepath) {
        this.file = new File(filepath);
        nodes.add(new ArchiveNode(this, this.file, true));
        current = null;
    }
}

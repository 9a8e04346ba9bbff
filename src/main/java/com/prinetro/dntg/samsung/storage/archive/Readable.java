package com.prinetro.dntg.samsung.storage.archive;

/**
 * Marker interface.
 */
public interface Readable {
}

/*
 * Declares an empty public interface, separate from java.io.Closeable.
 */
package com.prinetro.dntg.samsung.storage.archive;

public interface Closeable2 {

}

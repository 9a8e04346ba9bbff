/*
 * Generic interface with one type parameter and no methods.
 */
package com.prinetro.dntg.samsung.storage.types;

public interface Transformer<T> {
}

/*
 * Abstract base with two ConfigFile slots that start null for subclasses.
 */
package com.prinetro.dntg.samsung.storage;

public abstract class StorageBase {
    protected ConfigFile primary = null;
    protected ConfigFile secondary = null;
}

/*
 * Empty interface, implemented by DefaultMapper in this package.
 */
package com.prinetro.dntg.samsung.storage.types;

public interface Sortable  {

}

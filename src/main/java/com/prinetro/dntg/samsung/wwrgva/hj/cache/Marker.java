/*
 * Declares a final, empty class that cannot be subclassed.
 */
package com.prinetro.dntg.samsung.wwrgva.hj.cache;

public final class Marker {
}

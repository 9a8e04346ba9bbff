/*
 * Declares an empty interface, the type that WeakHandler holds weakly.
 */
package com.prinetro.dntg.samsung.wwrgva.hj.support;

public interface Listener {
}

/*
 * Declares an empty interface with no methods for listeners to implement.
 */
package com.prinetro.dntg.samsung.wwrgva.hj.app;

public interface AppListener {

}

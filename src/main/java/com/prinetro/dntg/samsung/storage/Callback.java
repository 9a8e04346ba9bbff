/*
 * Declares an empty public interface with no methods, usable only as a type.
 */
package com.prinetro.dntg.samsung.storage;

public interface Callback {

}

/*
 * Declares an empty public class with no fields or methods.
 */
package com.prinetro.dntg.samsung.storage;

public class DataBlock {
}

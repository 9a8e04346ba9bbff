/*
 * Declares a public class with no fields or methods.
 */
package com.prinetro.dntg.samsung.storage.types;

public class Pair {
}

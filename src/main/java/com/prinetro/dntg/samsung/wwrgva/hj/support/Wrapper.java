/*
 * Declares a public class with no fields or methods.
 */
package com.prinetro.dntg.samsung.wwrgva.hj.support;

public class Wrapper {
}

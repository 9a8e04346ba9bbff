/*
 * Declares a final class whose private constructor blocks all instantiation.
 */
package com.prinetro.dntg.samsung.wwrgva.hj.support;

public final class Requests {
	private Requests() {
	}
}

package com.prinetro.dntg.samsung.wwrgva.hj.util;

/**
 * Non-instantiable holder class.
 */
public final class ConstantsHolder {
	/**
	 * Private constructor prohibits class instance creation.
	 */
	private ConstantsHolder() {
	}
}

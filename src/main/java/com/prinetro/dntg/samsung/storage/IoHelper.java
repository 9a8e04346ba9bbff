/*
 * Declares a class with no members that outside code cannot instantiate.
 */
package com.prinetro.dntg.samsung.storage;

public final class IoHelper {

	private IoHelper() {
	}

}

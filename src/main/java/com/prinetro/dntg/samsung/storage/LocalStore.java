/*
 * Subclass of StorageBase whose only constructor calls the base constructor.
 */
package com.prinetro.dntg.samsung.storage;

public class LocalStore extends StorageBase {

	public LocalStore() {
		super();
	}

}

/*
 * Generic subclass of AbstractContainer with only a no-argument constructor.
 */
package com.prinetro.dntg.samsung.storage.types;

public class GenericList<T> extends AbstractContainer<T> {

	public GenericList() {
	}
}

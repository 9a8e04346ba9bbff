/*
 * Abstract generic base implementing Container, declaring no members of its own.
 */
package com.prinetro.dntg.samsung.storage.types;

public abstract class AbstractContainer<T> implements Container {

}

/*
 * Abstract root entity class with no fields or methods.
 */
package com.prinetro.dntg.samsung.storage.types;

public abstract class BaseEntity{
}

/*
 * Declares an abstract model class that has no members.
 */
package com.prinetro.dntg.samsung.storage.model;

public abstract class Shape {
}

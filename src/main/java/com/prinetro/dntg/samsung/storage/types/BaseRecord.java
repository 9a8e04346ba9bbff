/*
 * Concrete subclass of BaseEntity that adds no members.
 */
package com.prinetro.dntg.samsung.storage.types;

public class BaseRecord  extends BaseEntity {
	
}

/*
 * Annotation for type declarations, kept at runtime for reflection, with no elements.
 */
package com.prinetro.dntg.samsung.storage.types;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Inject {
	
}

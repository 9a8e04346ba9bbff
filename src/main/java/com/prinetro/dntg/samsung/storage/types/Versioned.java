/*
 * Runtime-visible field annotation that declares no elements.
 */
package com.prinetro.dntg.samsung.storage.types;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Versioned {
}

/*
 * Declares a marker annotation for methods. With SOURCE retention the compiler discards it, so it
 * never reaches class files or reflection.
 */
package com.prinetro.dntg.samsung.wwrgva.xz.hh.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(value = RetentionPolicy.SOURCE)
@Target(value = {ElementType.METHOD})
public @interface MethodMarker {
}

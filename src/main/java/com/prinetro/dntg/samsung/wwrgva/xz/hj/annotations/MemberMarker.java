/*
 * Declares a marker annotation for both fields and methods. With SOURCE retention the compiler
 * discards it, so it never reaches class files or reflection.
 */
package com.prinetro.dntg.samsung.wwrgva.xz.hj.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(value = {ElementType.FIELD, ElementType.METHOD})
@Retention(value = RetentionPolicy.SOURCE)
public @interface MemberMarker {
}

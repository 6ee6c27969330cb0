/*
 * Declares a method annotation kept at runtime, so reflection can read its one string value, empty
 * by default.
 */
package com.belrero.shandonggst.core.inject;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 用于描述API的注解
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ApiDescription {
	String value() default "";
}

/*
 * Declares a runtime-retained annotation that may only be placed on annotation classes.
 */
package com.renbelia.mobile.android.yotidocs.common.test

@Target(AnnotationTarget.ANNOTATION_CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class OpenClass

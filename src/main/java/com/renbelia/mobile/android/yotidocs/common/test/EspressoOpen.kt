/*
 * Declares a runtime-retained class annotation that is itself marked with OpenClass.
 */
package com.renbelia.mobile.android.yotidocs.common.test

@OpenClass
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class EspressoOpen

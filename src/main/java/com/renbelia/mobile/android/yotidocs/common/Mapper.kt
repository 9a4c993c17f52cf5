/*
 * The covariant output lets a Mapper to YotiDocsError pass as a Mapper to Throwable.
 */
package com.renbelia.mobile.android.yotidocs.common

/**
 * Turns one model into another, e.g. a data model into a domain entity.
 */
interface Mapper<in From, out To> {
    fun map(from: From): To
}

/*
 * Each implementation serves one recognizer result type T. The four methods match the address,
 * subject, secondarySubject and data of DocumentCaptureResult, and each reads the same result on
 * its own; the three mappers shown return null from every method for a null result.
 */
package com.renbelia.mobile.android.documentscan.result

import com.microblink.entities.recognizers.Recognizer
import com.renbelia.mobile.android.documentscan.model.result.DocumentAddress
import com.renbelia.mobile.android.documentscan.model.result.DocumentDetails
import com.renbelia.mobile.android.documentscan.model.result.DocumentHolder

/**
 * Maps what a recognizer read into the scan result's address, holders and document details; each is
 * null when the result holds none.
 */
interface ResultMapper<T : Recognizer.Result> {
    fun mapAddress(result: T?): DocumentAddress?
    fun mapHolder(result: T?): DocumentHolder?
    fun mapSecondaryHolder(result: T?): DocumentHolder?
    fun mapDocumentData(result: T?): DocumentDetails?
}

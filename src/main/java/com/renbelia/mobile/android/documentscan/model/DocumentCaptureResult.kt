package com.renbelia.mobile.android.documentscan.model

import com.renbelia.mobile.android.documentscan.model.result.DocumentAddress
import com.renbelia.mobile.android.documentscan.model.result.DocumentDetails
import com.renbelia.mobile.android.documentscan.model.result.DocumentHolder
import com.renbelia.mobile.android.documentscan.model.result.MetaData
import java.io.Serializable

/**
 * What the scan of one side gave: the files written (meta) and what was read from the side, each
 * null when it was not read.
 */
data class DocumentCaptureResult(
    val address: DocumentAddress?,
    val meta: MetaData,
    val subject: DocumentHolder?,
    val secondarySubject: DocumentHolder?,
    val data: DocumentDetails?
) : Serializable

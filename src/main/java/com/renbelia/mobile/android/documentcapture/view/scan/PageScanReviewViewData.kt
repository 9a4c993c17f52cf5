package com.renbelia.mobile.android.documentcapture.view.scan

import java.io.Serializable

/**
 * A scanned side to review: its image (none for a document read from its QR code), its page
 * (from 0), whether it is the last one and whether the chip is read after it.
 */
data class PageScanReviewViewData(
    val imagePath: String?,
    val pageNumber: Int,
    val isLastPage: Boolean,
    val canScanNfc: Boolean
) : Serializable

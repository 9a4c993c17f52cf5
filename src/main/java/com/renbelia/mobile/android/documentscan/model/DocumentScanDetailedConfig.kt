package com.renbelia.mobile.android.documentscan.model

import java.io.Serializable

/**
 * How to scan a document: one configuration for each of its sides, in order.
 */
data class DocumentScanDetailedConfig(val pages: List<DocumentScanDetailedPageConfig>) : Serializable

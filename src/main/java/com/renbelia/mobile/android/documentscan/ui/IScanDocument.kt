package com.renbelia.mobile.android.documentscan.ui

/**
 * The screen that scans a document, made by ScanFragmentFactory.
 */
interface IScanDocument

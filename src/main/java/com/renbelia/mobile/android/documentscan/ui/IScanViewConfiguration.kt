package com.renbelia.mobile.android.documentscan.ui

/**
 * What the screen that hosts a scan tells it about the document being scanned.
 */
interface IScanViewConfiguration

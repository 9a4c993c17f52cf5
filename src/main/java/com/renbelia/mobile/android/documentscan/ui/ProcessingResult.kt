/*
 * Processing states emitted by scanFlow; the view model maps each one to a UiState.
 */
package com.renbelia.mobile.android.documentscan.ui

internal sealed class ProcessingResult {
    object Failed: ProcessingResult()
    object Ready: ProcessingResult()
    object Checking: ProcessingResult()
    object Idle: ProcessingResult()
    object Timeout: ProcessingResult()
}

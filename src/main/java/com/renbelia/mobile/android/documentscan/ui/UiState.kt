/*
 * A closed set of screen states. The data classes carry what their state draws (whether text is
 * read, stored results, sampled frames) and the objects are bare signals. Because the class is
 * sealed, a when over UiState must cover every case unless it has an else.
 */
package com.renbelia.mobile.android.documentscan.ui

import com.renbelia.mobile.android.core.yuvtools.YuvBuffer
import com.renbelia.mobile.android.documentscan.model.DocumentCaptureResult

/**
 * What the scan screen shows, from ScanDocumentMultiSideViewModel.
 */
internal sealed class UiState {
    data class Idle(val ocrSupported: Boolean) : UiState()
    data class Started(val ocrSupported: Boolean) : UiState()
    data class Preview(val results: List<DocumentCaptureResult>) : UiState()
    data class Captured(val frames: List<YuvBuffer>) : UiState()
    data class Error(val results: List<DocumentCaptureResult>, val frames: List<YuvBuffer>) : UiState()
    object Processing : UiState()
    object ManualCapture : UiState()
    object DetectionSuccess : UiState()
    object DetectionFailure : UiState()
}

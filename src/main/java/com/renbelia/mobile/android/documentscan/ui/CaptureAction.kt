/*
 * Commands sent to scanFlow to stop, go to the next side, or retry.
 */
package com.renbelia.mobile.android.documentscan.ui

internal sealed class CaptureAction {
    object Stop : CaptureAction()
    object Next : CaptureAction()
    object Retry : CaptureAction()
}

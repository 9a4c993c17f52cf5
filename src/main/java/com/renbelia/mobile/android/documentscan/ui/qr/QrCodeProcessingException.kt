/*
 * A processing failure that carries a numeric errorCode alongside the message.
 */
package com.renbelia.mobile.android.documentscan.ui.qr

class QrCodeProcessingException(val errorCode: Int, message: String? = null, cause: Throwable? = null)
    : Exception(message, cause)

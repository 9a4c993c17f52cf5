/*
 * A single-method interface, so a lambda can implement it; the only thing it carries is the
 * decoded text.
 */
package com.renbelia.mobile.android.scan;

/**
 * Receives the text of the QR code that a scanner fragment found. A host activity that implements
 * it is the listener by default; setQrCodeFoundListener sets another.
 */
public interface OnQrCodeFoundListener {
    void onQrCodeFound(String qrCode);
}

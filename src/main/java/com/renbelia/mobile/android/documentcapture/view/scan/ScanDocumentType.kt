/*
 * Each constant carries its name as a string and the frame ratio that the scanner uses; every type
 * except PASSPORT uses the card ratio.
 */
package com.renbelia.mobile.android.documentcapture.view.scan

/**
 * The document types as the scanner knows them, with their width to height ratio: a passport's
 * data page (ISO/IEC 7810 ID-3) or a card (ID-1).
 */
enum class ScanDocumentType(val typeName: String, val aspectRatio: Float) {
    PASSPORT("PASSPORT", PASSPORT_RATIO),
    DRIVING_LICENCE("DRIVING_LICENCE", CARD_RATIO),
    NATIONAL_ID("NATIONAL_ID", CARD_RATIO),
    STATE_ID("STATE_ID", CARD_RATIO),
    MYKAD("MYKAD", CARD_RATIO),
    AADHAAR("AADHAAR", CARD_RATIO),
    PAN("PAN", CARD_RATIO),
    SSS_ID("SSS_ID", CARD_RATIO),
    POSTAL_ID("POSTAL_ID", CARD_RATIO),
    RESIDENCE_PERMIT("RESIDENCE_PERMIT", CARD_RATIO),
    PROFESSIONAL_ID("PROFESSIONAL_ID", CARD_RATIO),
    VOTER_ID("VOTER_ID", CARD_RATIO),
    /**
     * An unknown type falls back to the card ratio.
     */
    UNDEFINED("UNDEFINED", CARD_RATIO)
}

/**
 * 125 / 88 mm gives about 1.42.
 */
private const val PASSPORT_RATIO = 125f / 88f
/**
 * 85.6 / 53.98 mm gives about 1.586.
 */
private const val CARD_RATIO = 85.6f / 53.98f

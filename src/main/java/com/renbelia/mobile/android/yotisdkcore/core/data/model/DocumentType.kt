/*
 * Document kinds that an ID_DOCUMENT requirement lists under document_types in the backend JSON.
 */
package com.renbelia.mobile.android.yotisdkcore.core.data.model

enum class DocumentType {
    PASSPORT,
    DRIVING_LICENCE,
    NATIONAL_ID,
    STATE_ID,
    MYKAD,
    AADHAAR,
    PAN,
    SSS_ID_CARD,
    POSTAL_ID,
    RESIDENCE_PERMIT,
    PROFESSIONAL_ID,
    VOTER_ID,
    UNKNOWN
}

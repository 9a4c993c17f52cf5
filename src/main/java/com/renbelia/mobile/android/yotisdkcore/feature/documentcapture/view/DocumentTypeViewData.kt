/*
 * View enum of document types, each tied to the string resource of its display name.
 * DocumentStepViewData reads this name when a step allows exactly one document type.
 */
package com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.view

import androidx.annotation.StringRes
import com.renbelia.mobile.android.yotisdkcore.R

enum class DocumentTypeViewData(@StringRes val nameRes: Int) {
    PASSPORT(R.string.yds_document_type_passport),
    DRIVING_LICENCE(R.string.yds_document_type_driving_licence),
    NATIONAL_ID(R.string.yds_document_type_national_id),
    STATE_ID(R.string.yds_document_type_state_id),
    MYKAD(R.string.yds_document_type_mykad),
    AADHAAR(R.string.yds_document_type_aadhaar),
    PAN(R.string.yds_document_type_pan),
    SSS_ID_CARD(R.string.yds_document_type_sss_id_card),
    POSTAL_ID(R.string.yds_document_type_postal_id),
    RESIDENCE_PERMIT(R.string.yds_document_type_residence_permit),
    PROFESSIONAL_ID(R.string.yds_document_type_professional_id),
    VOTER_ID(R.string.yds_document_type_voter_id),
    /**
     * UNKNOWN uses the same generic identity document string that DocumentStepViewData shows for a
     * step offering several types.
     */
    UNKNOWN(R.string.yds_document_type_identity_document)
}

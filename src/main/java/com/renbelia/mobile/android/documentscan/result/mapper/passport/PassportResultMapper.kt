/*
 * Each of the four calls reads the same PassportRecognizer.Result on its own. A null result makes
 * every one return null, and the address and the secondary holder are null for any result.
 */
package com.renbelia.mobile.android.documentscan.result.mapper.passport

import com.microblink.entities.recognizers.blinkid.passport.PassportRecognizer
import com.renbelia.mobile.android.documentscan.model.result.DocumentAddress
import com.renbelia.mobile.android.documentscan.model.result.DocumentDetails
import com.renbelia.mobile.android.documentscan.model.result.DocumentHolder
import com.renbelia.mobile.android.documentscan.result.ResultMapper
import com.renbelia.mobile.android.documentscan.result.image.FrameSaver
import com.renbelia.mobile.android.documentscan.result.mapper.genderOf

/**
 * A passport's machine readable zone: the holder (primary id is the family name, secondary id the
 * given names) and the document; a passport holds no address.
 */
class PassportResultMapper(private val frameSaver: FrameSaver) : ResultMapper<PassportRecognizer.Result> {

    override fun mapAddress(result: PassportRecognizer.Result?): DocumentAddress? = null

    /**
     * firstName is the first word of secondaryId: "ANNA MARIA" gives "ANNA", and a single word is
     * kept whole. fullName puts the given names before the family name and drops whichever is
     * null, so both null give an empty string.
     */
    override fun mapHolder(result: PassportRecognizer.Result?): DocumentHolder? = result?.run {
        DocumentHolder(
            givenNames = secondaryId,
            firstName = secondaryId?.substringBefore(' '),
            familyName = primaryId,
            fullName = listOfNotNull(secondaryId, primaryId).joinToString(" "),
            dateOfBirth = dateOfBirth,
            gender = genderOf(sex),
            nationality = nationality
        )
    }

    override fun mapSecondaryHolder(result: PassportRecognizer.Result?): DocumentHolder? = null

    /**
     * No date of issue is set; issuer fills issuingCountryIso3Code and mrzText fills mrz.
     */
    override fun mapDocumentData(result: PassportRecognizer.Result?): DocumentDetails? = result?.run {
        DocumentDetails(
            documentNumber = documentNumber,
            dateOfExpiry = dateOfExpiry,
            issuingCountryIso3Code = issuer,
            mrz = mrzText
        )
    }
}

/*
 * A null result gives null from every method, and the secondary holder is null for any result.
 * Names, dates and nationality come straight from the result's fields.
 */
package com.renbelia.mobile.android.documentscan.result.mapper.blinkid

import com.microblink.entities.recognizers.blinkid.generic.BlinkIdCombinedRecognizer
import com.renbelia.mobile.android.documentscan.model.result.DocumentAddress
import com.renbelia.mobile.android.documentscan.model.result.DocumentDetails
import com.renbelia.mobile.android.documentscan.model.result.DocumentHolder
import com.renbelia.mobile.android.documentscan.result.ResultMapper
import com.renbelia.mobile.android.documentscan.result.image.FrameSaver
import com.renbelia.mobile.android.documentscan.result.mapper.genderOf

/**
 * What the combined recognizer read from both sides of an identity document; the address is kept
 * line by line.
 */
class BlinkIdResultMapper(private val frameSaver: FrameSaver) : ResultMapper<BlinkIdCombinedRecognizer.Result> {

    /**
     * A blank address gives null. Otherwise each line is trimmed and empty lines are dropped, so
     * "1 Oak Rd\n \nDayton " becomes ["1 Oak Rd", "Dayton"].
     */
    override fun mapAddress(result: BlinkIdCombinedRecognizer.Result?): DocumentAddress? =
        result?.address?.takeIf { it.isNotBlank() }?.let { address ->
            DocumentAddress(addressLines = address.lines().map { it.trim() }.filter { it.isNotEmpty() })
        }

    /**
     * firstName fills both firstName and givenNames. fullName uses the result's own full name and,
     * only when that is null, joins first and last names with a space, so both missing gives an
     * empty string.
     */
    override fun mapHolder(result: BlinkIdCombinedRecognizer.Result?): DocumentHolder? = result?.run {
        DocumentHolder(
            firstName = firstName,
            givenNames = firstName,
            familyName = lastName,
            fullName = fullName ?: listOfNotNull(firstName, lastName).joinToString(" "),
            dateOfBirth = dateOfBirth,
            gender = genderOf(sex),
            nationality = nationality
        )
    }

    override fun mapSecondaryHolder(result: BlinkIdCombinedRecognizer.Result?): DocumentHolder? = null

    /**
     * Country and mrz are left unset here.
     */
    override fun mapDocumentData(result: BlinkIdCombinedRecognizer.Result?): DocumentDetails? = result?.run {
        DocumentDetails(
            documentNumber = documentNumber,
            dateOfIssue = dateOfIssue,
            dateOfExpiry = dateOfExpiry,
            issuingAuthority = issuingAuthority
        )
    }
}

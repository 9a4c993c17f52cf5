/*
 * Reads a UsdlCombinedRecognizer.Result into the shared result types. The country is fixed to USA
 * in both the address and the document details, and there is never a secondary holder.
 */
package com.renbelia.mobile.android.documentscan.result.mapper.usdl

import com.microblink.entities.recognizers.blinkid.usdl.UsdlCombinedRecognizer
import com.renbelia.mobile.android.documentscan.model.result.DocumentAddress
import com.renbelia.mobile.android.documentscan.model.result.DocumentDetails
import com.renbelia.mobile.android.documentscan.model.result.DocumentHolder
import com.renbelia.mobile.android.documentscan.result.ResultMapper
import com.renbelia.mobile.android.documentscan.result.image.FrameSaver
import com.renbelia.mobile.android.documentscan.result.mapper.genderOf

/**
 * What the barcode of a US driving licence holds: the holder, the address in its state and the
 * licence.
 */
class UsdlResultMapper(private val frameSaver: FrameSaver) : ResultMapper<UsdlCombinedRecognizer.Result> {

    /**
     * addressLines keeps street, city, jurisdiction and postal code in that order and skips nulls,
     * so street "1 Oak Rd", city null, jurisdiction "OH" and postal code "43004" give three lines.
     * jurisdiction also fills state.
     */
    override fun mapAddress(result: UsdlCombinedRecognizer.Result?): DocumentAddress? = result?.run {
        DocumentAddress(
            addressLines = listOfNotNull(street, city, jurisdiction, postalCode),
            townCity = city,
            state = jurisdiction,
            postalCode = postalCode,
            countryIso3Code = "USA"
        )
    }

    /**
     * givenNames joins the first and middle names, and fullName adds the last name; both drop
     * nulls. nationality stays null.
     */
    override fun mapHolder(result: UsdlCombinedRecognizer.Result?): DocumentHolder? = result?.run {
        DocumentHolder(
            firstName = firstName,
            givenNames = listOfNotNull(firstName, middleName).joinToString(" "),
            middleName = middleName,
            familyName = lastName,
            fullName = listOfNotNull(firstName, middleName, lastName).joinToString(" "),
            dateOfBirth = dateOfBirth,
            gender = genderOf(sex)
        )
    }

    override fun mapSecondaryHolder(result: UsdlCombinedRecognizer.Result?): DocumentHolder? = null

    /**
     * jurisdiction is reused as the issuing authority, the same value that the address puts in
     * state.
     */
    override fun mapDocumentData(result: UsdlCombinedRecognizer.Result?): DocumentDetails? = result?.run {
        DocumentDetails(
            documentNumber = documentNumber,
            dateOfIssue = dateOfIssue,
            dateOfExpiry = dateOfExpiry,
            issuingAuthority = jurisdiction,
            issuingCountryIso3Code = "USA"
        )
    }
}

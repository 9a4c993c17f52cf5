/*
 * Converts an OcrResultEntity from the scan model into the OcrResult that uploadOcr sends. map
 * always translates the capture state. When details exist, it copies them into a fresh
 * DocumentFields and takes the document type from the entity's origin. The MRZ text is split into
 * lines, and the line count picks the format. The address goes through AddressMapper. The primary
 * and secondary OCR blocks fill the main names and the alias names.
 */
package com.renbelia.mobile.android.documentcapture.data

import com.renbelia.mobile.android.documentcapture.data.remote.document.CaptureState
import com.renbelia.mobile.android.documentcapture.data.remote.document.DocumentFields
import com.renbelia.mobile.android.documentcapture.data.remote.document.Gender
import com.renbelia.mobile.android.documentcapture.data.remote.document.Mrz
import com.renbelia.mobile.android.documentcapture.data.remote.document.MrzFormat
import com.renbelia.mobile.android.documentcapture.data.remote.document.OcrResult
import com.renbelia.mobile.android.documentcapture.scan.model.CaptureStateEntity
import com.renbelia.mobile.android.documentcapture.scan.model.DocumentDetailsEntity
import com.renbelia.mobile.android.documentcapture.scan.model.GenderEntity
import com.renbelia.mobile.android.documentcapture.scan.model.OcrOriginEntity
import com.renbelia.mobile.android.documentcapture.scan.model.OcrResultEntity
import com.renbelia.mobile.android.yotidocs.common.Mapper
import javax.inject.Inject

/**
 * Builds the OCR request model. documentFields stays null when the entity carries no document
 * details.
 */
class OcrResultMapper @Inject constructor(
    private val addressEntityToDataMapper: AddressMapper,
    private val documentTypeEntityToDataMapper: DocumentTypeMapper
) : Mapper<OcrResultEntity, OcrResult> {

    /**
     * The capture state is mapped even when there are no document fields, so a FAILURE or
     * NOT_ATTEMPTED result still reaches the request.
     */
    override fun map(from: OcrResultEntity): OcrResult = OcrResult(
        result = mapCaptureState(from.result),
        documentFields = from.documentFields?.let { details ->
            mapDocumentDetails(details, from.origin)
        }
    )

    private fun mapDocumentDetails(
        details: DocumentDetailsEntity,
        origin: OcrOriginEntity
    ): DocumentFields = DocumentFields().apply {
        // The dates, authority, number and country code are copied as they are, with no parsing or
        // validation here.
        issuingDate = details.issuingDate
        expirationDate = details.expirationDate
        issuingAuthority = details.issuingAuthority
        documentNumber = details.documentNumber
        issuingCountryIso3Code = details.issuingCountryIso3Code
        // The type is read from origin, not from details, so it is set whenever details exist,
        // whatever the details hold.
        documentType = documentTypeEntityToDataMapper.map(origin.documentTypeEntity)
        // Empty lines are dropped, so "L1\nL2\n" still counts as two lines. Two lines map to TD3
        // and three to TD1. Any other count sends no MRZ rather than failing.
        mrz = details.mrz?.let { mrz ->
            val mrzLines = mrz.split("\n").filterNot(String::isEmpty)
            // Only the line count decides the format, and the lines pass on unchanged. For
            // example, a blank line between two MRZ lines is filtered out, which gives TD3, while
            // four lines give null.
            when (mrzLines.size) {
                2 -> Mrz(MrzFormat.TD3, mrzLines[0], mrzLines[1])
                3 -> Mrz(MrzFormat.TD1, mrzLines[0], mrzLines[1], mrzLines[2])
                else -> null
            }
        }
        // When there is no address, the field is left unset instead of being assigned null.
        details.address?.let {
            address = addressEntityToDataMapper.map(it)
        }
        // Name, birth, gender and nationality come only from the primary OCR. Without it they keep
        // their defaults.
        details.primaryOcr?.let { ocr ->
            namePrefix = ocr.namePrefix
            firstName = ocr.firstName
            givenNames = ocr.givenNames
            middleName = ocr.middleName
            familyName = ocr.familyName
            nameSuffix = ocr.nameSuffix
            fullName = ocr.fullName
            birthDate = ocr.birthDate
            birthPlace = ocr.birthPlace
            gender = ocr.gender.mapGender()
            nationality = ocr.nationality
        }
        // The secondary OCR names are sent as aliases
        details.secondaryOcr?.let { ocr ->
            firstNameAlias = ocr.firstName
            middleNameAlias = ocr.middleName
            familyNameAlias = ocr.familyName
        }
    }

    /**
     * This when covers every CaptureStateEntity with no else branch, so a new state fails to
     * compile until it is mapped here.
     */
    private fun mapCaptureState(state: CaptureStateEntity) = when (state) {
        CaptureStateEntity.NOT_ATTEMPTED -> CaptureState.NOT_ATTEMPTED
        CaptureStateEntity.SUCCESS -> CaptureState.SUCCESS
        CaptureStateEntity.FAILURE -> CaptureState.FAILURE
    }

    /**
     * UNSPECIFIED and a missing gender both send no gender.
     */
    private fun GenderEntity?.mapGender() =
        when (this) {
            // The nullable receiver lets null be its own branch. With no else, a new GenderEntity
            // value breaks compilation until it is mapped.
            GenderEntity.MALE -> Gender.MALE
            GenderEntity.FEMALE -> Gender.FEMALE
            GenderEntity.TRANSGENDER -> Gender.TRANSGENDER
            GenderEntity.OTHER -> Gender.OTHER
            GenderEntity.UNSPECIFIED, null -> null
        }
}

/*
 * The upload entity for one scanned side is built from the scan configuration and the scanner's
 * capture result. map converts the document type once and uses it for both the resource info and
 * the origin of the read data. The page list comes from the capture metadata, and the read data
 * comes from documentDetails, whose helpers convert the address, the holders and the capture area.
 * Whether the backend reads the text and whether a chip is available are copied straight from the
 * configuration.
 */
package com.renbelia.mobile.android.documentcapture.view.scan

import android.graphics.RectF
import com.renbelia.mobile.android.common.ui.components.utils.CountryCodeHelper
import com.renbelia.mobile.android.documentcapture.scan.model.AddressEntity
import com.renbelia.mobile.android.documentcapture.scan.model.CaptureMethodEntity
import com.renbelia.mobile.android.documentcapture.scan.model.CaptureSideEntity
import com.renbelia.mobile.android.documentcapture.scan.model.CornerPointsEntity
import com.renbelia.mobile.android.documentcapture.scan.model.DocumentDetailsEntity
import com.renbelia.mobile.android.documentcapture.scan.model.GenderEntity
import com.renbelia.mobile.android.documentcapture.scan.model.OcrOriginEntity
import com.renbelia.mobile.android.documentcapture.scan.model.OcrResultEntity
import com.renbelia.mobile.android.documentcapture.scan.model.Page
import com.renbelia.mobile.android.documentcapture.scan.model.PageInfoEntity
import com.renbelia.mobile.android.documentcapture.scan.model.PageRegionEntity
import com.renbelia.mobile.android.documentcapture.scan.model.PersonalDetailsEntity
import com.renbelia.mobile.android.documentcapture.scan.model.PointEntity
import com.renbelia.mobile.android.documentcapture.scan.model.ResourceInfo
import com.renbelia.mobile.android.documentcapture.scan.model.ScanDocumentEntity
import com.renbelia.mobile.android.documentcapture.view.selection.DocumentTypeViewDataToEntityMapper
import com.renbelia.mobile.android.documentscan.model.DocumentCaptureResult
import com.renbelia.mobile.android.documentscan.model.result.DocumentAddress
import com.renbelia.mobile.android.documentscan.model.result.DocumentHolder
import com.renbelia.mobile.android.documentscan.model.result.Gender
import com.renbelia.mobile.android.yotidocs.common.Mapper
import javax.inject.Inject

/**
 * The document entity of a scanned side: its resource, its image and frames, and what was read
 * from it.
 */
class DocumentCaptureToEntityMapper @Inject constructor(
    private val documentTypeViewDataToEntityMapper: DocumentTypeViewDataToEntityMapper,
    private val countryCodeHelper: CountryCodeHelper
) : Mapper<DocumentCaptureToEntityMapper.DocumentCaptureToEntityInput, ScanDocumentEntity> {

    override fun map(from: DocumentCaptureToEntityInput): ScanDocumentEntity = from.run {
        // Because the type is converted once, the resource info and the OCR origin always name the
        // same type.
        val documentType = documentTypeViewDataToEntityMapper.map(scanConfigData.documentType)
        val meta = result.meta
        // With no imagePath the page list is empty, and missing sampled frames become an empty
        // list. A null captureArea leaves the region without corners. _ocrData is always set, even
        // when its details are null.
        ScanDocumentEntity(
            resourceInfo = ResourceInfo(scanConfigData.id, documentType, scanConfigData.countryCode),
            pages = listOfNotNull(meta.imagePath?.let { imagePath ->
                Page(
                    imagePath,
                    meta.sampledImages.orEmpty(),
                    PageInfoEntity(
                        CaptureMethodEntity.CAMERA,
                        listOf(PageRegionEntity(CaptureSideEntity.FULL_DOCUMENT, meta.captureArea?.corners()))
                    )
                )
            }),
            ocrRequired = scanConfigData.uploadSettings,
            nfcAvailable = scanConfigData.isNfcAvailable,
            _ocrData = OcrResultEntity(
                OcrOriginEntity(documentType, scanConfigData.countryCode),
                result.documentDetails(scanConfigData.countryCode)
            )
        )
    }

    /**
     * Null when nothing was read from the side.
     */
    private fun DocumentCaptureResult.documentDetails(countryIso3Code: String): DocumentDetailsEntity? {
        // secondarySubject alone does not count: a result holding only a secondary subject yields
        // null details.
        if (data == null && subject == null && address == null) {
            return null
        }
        return DocumentDetailsEntity(
            documentNumber = data?.documentNumber,
            issuingDate = data?.dateOfIssue,
            expirationDate = data?.dateOfExpiry,
            issuingAuthority = data?.issuingAuthority,
            issuingCountryIso3Code = data?.issuingCountryIso3Code,
            mrz = data?.mrz,
            address = address?.toEntity(countryIso3Code),
            primaryOcr = subject?.toEntity(),
            secondaryOcr = secondarySubject?.toEntity()
        )
    }

    private fun DocumentAddress.toEntity(documentCountryIso3Code: String): AddressEntity {
        // The address's own country wins, and the document's country is the fallback: an address
        // without a code on a scan configured for GBR gets GBR.
        val iso3Code = countryIso3Code ?: documentCountryIso3Code
        // When countryCodeHelper finds no name, the code itself is used as the name.
        return AddressEntity(
            country = AddressEntity.DocumentCountryEntity(
                iso3Code,
                countryCodeHelper.getCountryName(iso3Code) ?: iso3Code
            ),
            addressLines = addressLines,
            building = building,
            careOf = careOf,
            landmark = landmark,
            locality = locality,
            townCity = townCity,
            subdistrict = subdistrict,
            state = state,
            region = region,
            postalCode = postalCode,
            postOffice = postOffice,
            referenceId = referenceId
        )
    }

    /**
     * A plain field-by-field copy, except that dateOfBirth and placeOfBirth become birthDate and
     * birthPlace.
     */
    private fun DocumentHolder.toEntity() = PersonalDetailsEntity(
        namePrefix = namePrefix,
        firstName = firstName,
        givenNames = givenNames,
        middleName = middleName,
        familyName = familyName,
        nameSuffix = nameSuffix,
        fullName = fullName,
        birthDate = dateOfBirth,
        birthPlace = placeOfBirth,
        gender = when (gender) {
            Gender.MALE -> GenderEntity.MALE
            Gender.FEMALE -> GenderEntity.FEMALE
            Gender.TRANSGENDER -> GenderEntity.TRANSGENDER
            Gender.OTHER -> GenderEntity.OTHER
            Gender.UNSPECIFIED -> GenderEntity.UNSPECIFIED
            // A holder with no gender keeps null; the when is exhaustive, so a new scanner Gender
            // constant stops compilation here until it is mapped.
            null -> null
        },
        nationality = nationality
    )

    /**
     * Corners go clockwise from top-left by pairing the RectF's edges: left 10, top 20, right 110
     * and bottom 80 give (10,20), (110,20), (110,80) and (10,80).
     */
    private fun RectF.corners() = CornerPointsEntity(
        topLeft = PointEntity(left, top),
        topRight = PointEntity(right, top),
        bottomRight = PointEntity(right, bottom),
        bottomLeft = PointEntity(left, bottom)
    )

    /**
     * The configuration supplies the id, type, country and flags; the result supplies the image,
     * the frames and the read data.
     */
    class DocumentCaptureToEntityInput(
        val scanConfigData: DocumentScanConfigurationViewData,
        val result: DocumentCaptureResult
    )
}

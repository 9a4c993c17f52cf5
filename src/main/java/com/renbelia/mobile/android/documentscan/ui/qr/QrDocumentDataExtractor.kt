/*
 * Every public method parses the whole text again through attributes, so each can fail on its own.
 * A text without the element throws ERROR_UNKNOWN_FORMAT from any of them. A missing attribute
 * becomes a null field, except uid, whose absence throws ERROR_MISSING_NUMBER; a dob that matches
 * no format throws ERROR_INVALID_DATE.
 */
package com.renbelia.mobile.android.documentscan.ui.qr

import com.renbelia.mobile.android.documentscan.model.result.DocumentAddress
import com.renbelia.mobile.android.documentscan.model.result.DocumentDetails
import com.renbelia.mobile.android.documentscan.model.result.DocumentHolder
import com.renbelia.mobile.android.documentscan.model.result.Gender
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * Reads the document data of an Aadhaar letter's QR code: one PrintLetterBarcodeData element whose
 * attributes hold the holder (name, gender, dob), the care-of holder (co), the address and the
 * number (uid). Text of any other form fails with a QrCodeProcessingException.
 */
class QrDocumentDataExtractor {

    /**
     * Lines run from house to pc in a fixed order and drop absent and blank values; po and co are
     * kept only as fields. dist fills state and the state attribute fills region.
     */
    fun extractAddress(qrCodeData: String): DocumentAddress = attributes(qrCodeData).run {
        DocumentAddress(
            addressLines = listOfNotNull(this["house"], this["street"], this["lm"], this["loc"], this["vtc"],
                this["subdist"], this["dist"], this["state"], this["pc"]).filter { it.isNotBlank() },
            building = this["house"],
            careOf = this["co"],
            landmark = this["lm"],
            locality = this["loc"],
            townCity = this["vtc"],
            subdistrict = this["subdist"],
            state = this["dist"],
            region = this["state"],
            postalCode = this["pc"],
            postOffice = this["po"],
            countryIso3Code = "IND"
        )
    }

    /**
     * An absent dob gives a null date, but a dob that is present and unparseable throws.
     */
    fun extractHolder(qrCodeData: String): DocumentHolder = attributes(qrCodeData).run {
        DocumentHolder(
            fullName = this["name"],
            dateOfBirth = this["dob"]?.let(::parseDate),
            gender = when (this["gender"]?.uppercase()) {
                "M", "MALE" -> Gender.MALE
                "F", "FEMALE" -> Gender.FEMALE
                "T", "TRANSGENDER" -> Gender.TRANSGENDER
                // Only an absent gender gives null. The value is upper-cased but not trimmed, so
                // an empty or unknown one becomes OTHER.
                null -> null
                else -> Gender.OTHER
            },
            nationality = "IND"
        )
    }

    /** The care-of person (co), less its relation prefix such as "S/O:". */
    fun extractOtherHolder(qrCodeData: String): DocumentHolder? =
        attributes(qrCodeData)["co"]?.substringAfter(':')?.trim()?.takeIf { it.isNotEmpty() }
            ?.let { DocumentHolder(fullName = it) }

    fun extractDocumentData(qrCodeData: String): DocumentDetails = attributes(qrCodeData).run {
        DocumentDetails(
            documentNumber = this["uid"] ?: throw QrCodeProcessingException(ERROR_MISSING_NUMBER, "No uid"),
            issuingCountryIso3Code = "IND"
        )
    }

    private fun attributes(qrCodeData: String): Map<String, String> {
        val element = ELEMENT.find(qrCodeData)
            ?: throw QrCodeProcessingException(ERROR_UNKNOWN_FORMAT, "Not a document QR code")
        // Only the first matching element is read. Attributes must be double-quoted name="value"
        // pairs, and a repeated name keeps its last value.
        return ATTRIBUTE.findAll(element.groupValues[1]).associate { it.groupValues[1] to it.groupValues[2] }
    }

    /**
     * Formats are tried in order and the first parse that succeeds wins: "1990-12-31" fails
     * dd/MM/yyyy and matches yyyy-MM-dd.
     */
    private fun parseDate(text: String) = DATE_FORMATS.firstNotNullOfOrNull { format ->
        try {
            SimpleDateFormat(format, Locale.US).apply {
                // Strict parsing rejects out-of-range fields, such as a month of 13, instead of
                // rolling them over.
                isLenient = false
                // UTC fixes the parsed date at midnight UTC whatever the device's time zone is.
                timeZone = TimeZone.getTimeZone("UTC")
            }.parse(text)
        } catch (e: ParseException) {
            null
        }
    } ?: throw QrCodeProcessingException(ERROR_INVALID_DATE, "Invalid date of birth: $text")

    companion object {
        const val ERROR_UNKNOWN_FORMAT = 1
        const val ERROR_MISSING_NUMBER = 2
        const val ERROR_INVALID_DATE = 3
        // \b stops a longer element name, such as PrintLetterBarcodeDataX, from matching.
        private val ELEMENT = Regex("<PrintLetterBarcodeData\\b([^>]*)/?>")
        private val ATTRIBUTE = Regex("(\\w+)\\s*=\\s*\"([^\"]*)\"")
        private val DATE_FORMATS = listOf("dd/MM/yyyy", "yyyy-MM-dd", "dd-MM-yyyy")
    }
}

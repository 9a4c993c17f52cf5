/*
 * Converts a captured AddressEntity into the Address sent on, choosing a layout by the country's
 * three-letter code. map only delegates to mapByCountry, whose when sends each code to one of four
 * builders. Each builder fills the fields of its layout and leaves the rest to Address's own
 * defaults. All four copy postOffice, the country code and name, and referenceId as udprn.
 */
package com.renbelia.mobile.android.documentcapture.data

import com.renbelia.mobile.android.documentcapture.data.remote.document.Address
import com.renbelia.mobile.android.documentcapture.data.remote.document.AddressFormat
import com.renbelia.mobile.android.documentcapture.scan.model.AddressEntity
import com.renbelia.mobile.android.yotidocs.common.Mapper
import javax.inject.Inject

/**
 * Picks one of four address layouts from the country's ISO 3166-1 alpha-3 code.
 */
class AddressMapper @Inject constructor() : Mapper<AddressEntity, Address> {
    
    /**
     * These three codes share FORMAT_1. A code found in none of the lists falls to FORMAT_4.
     */
    private val ukCountryCodes = listOf("GBR", "JEY", "IMN")
    /**
     * Each list holds one code, and no code appears in two lists, so the order of the when
     * branches does not change the result.
     */
    private val indiaCountryCodes = listOf("IND")
    private val usaCountryCodes = listOf("USA")

    /**
     * Builds a new Address from the entity alone and keeps no state between calls.
     */
    override fun map(from: AddressEntity): Address = mapByCountry(from)

    /**
     * e.g. JEY gives FORMAT_1, IND gives FORMAT_2 and FRA gives FORMAT_4.
     */
    private fun mapByCountry(address: AddressEntity): Address {
        // Matching is exact string equality, so a lower-case code falls through to FORMAT_4. Every
        // format sends the country name as country.
        return when (address.country.iso3Code) {
            in ukCountryCodes -> mapFormat1(address, address.country)
            in indiaCountryCodes -> mapFormat2(address, address.country)
            in usaCountryCodes -> mapFormat3(address, address.country)
            else -> mapFormat4(address, address.country)
        }
    }

    /**
     * Keeps at most three address lines and drops any beyond index 2. A null addressLines gives
     * null lines.
     */
    private fun mapFormat1(address: AddressEntity, country: AddressEntity.DocumentCountryEntity): Address {
        // Lines move by index, so four lines lose the fourth, and one line leaves addressLine2 and
        // addressLine3 null; careOf, landmark and region are not carried.
        return Address(
            addressFormat = AddressFormat.FORMAT_1,
            buildingNumber = address.building,
            addressLine1 = address.addressLines?.getOrNull(0),
            addressLine2 = address.addressLines?.getOrNull(1),
            addressLine3 = address.addressLines?.getOrNull(2),
            townCity = address.townCity,
            postalCode = address.postalCode,
            postOffice = address.postOffice,
            countryIso3Code = country.iso3Code,
            country = country.countryName,
            udprn = address.referenceId
        )
    }

    /**
     * All lines are joined with single spaces into one field, e.g. ["12 Road", "Area"] gives "12
     * Road Area". district takes address.state and state takes address.region.
     */
    private fun mapFormat2(address: AddressEntity, country: AddressEntity.DocumentCountryEntity): Address {
        // The joined lines fill formattedAddress instead of numbered lines; an empty list gives an
        // empty string, and only a null list gives null.
        return Address(
            addressFormat = AddressFormat.FORMAT_2,
            careOf = address.careOf,
            buildingNumber = address.building,
            formattedAddress = address.addressLines?.joinToString(" "),
            landmark = address.landmark,
            locality = address.locality,
            townCity = address.townCity,
            subdistrict = address.subdistrict,
            district = address.state,
            postalCode = address.postalCode,
            postOffice = address.postOffice,
            state = address.region,
            countryIso3Code = country.iso3Code,
            country = country.countryName,
            udprn = address.referenceId
        )
    }

    /**
     * Keeps only the first two lines and sends no building number.
     */
    private fun mapFormat3(address: AddressEntity, country: AddressEntity.DocumentCountryEntity): Address {
        // Town and postal code are kept, unlike in FORMAT_4; e.g. lines [A, B, C] send A and B and
        // drop C.
        return Address(
            addressFormat = AddressFormat.FORMAT_3,
            addressLine1 = address.addressLines?.getOrNull(0),
            addressLine2 = address.addressLines?.getOrNull(1),
            townCity = address.townCity,
            postalCode = address.postalCode,
            postOffice = address.postOffice,
            countryIso3Code = country.iso3Code,
            country = country.countryName,
            udprn = address.referenceId
        )
    }

    /**
     * Keeps up to six lines. City and postal code are not sent in this format.
     */
    private fun mapFormat4(address: AddressEntity, country: AddressEntity.DocumentCountryEntity): Address {
        // The building number is not sent either, unlike in FORMAT_1 and FORMAT_2.
        return Address(
            addressFormat = AddressFormat.FORMAT_4,
            addressLine1 = address.addressLines?.getOrNull(0),
            addressLine2 = address.addressLines?.getOrNull(1),
            addressLine3 = address.addressLines?.getOrNull(2),
            addressLine4 = address.addressLines?.getOrNull(3),
            addressLine5 = address.addressLines?.getOrNull(4),
            addressLine6 = address.addressLines?.getOrNull(5),
            postOffice = address.postOffice,
            countryIso3Code = country.iso3Code,
            country = country.countryName,
            udprn = address.referenceId
        )
    }
}

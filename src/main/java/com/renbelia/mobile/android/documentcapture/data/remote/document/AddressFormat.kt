/*
 * Four bare constants with no fields or methods; only their name and ordinal tell them apart.
 */
package com.renbelia.mobile.android.documentcapture.data.remote.document

/**
 * Which fields of an address are filled, as the address's country writes it.
 */
enum class AddressFormat {
    FORMAT_1,
    FORMAT_2,
    FORMAT_3,
    FORMAT_4
}

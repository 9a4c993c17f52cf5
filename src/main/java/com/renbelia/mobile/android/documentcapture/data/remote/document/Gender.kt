/*
 * Remote gender values; unlike GenderEntity, there is no UNSPECIFIED constant here.
 */
package com.renbelia.mobile.android.documentcapture.data.remote.document

enum class Gender {
    MALE,
    FEMALE,
    TRANSGENDER,
    OTHER
}

/*
 * DocumentCaptureToEntityMapper maps each scanner Gender one to one, including UNSPECIFIED.
 */
package com.renbelia.mobile.android.documentcapture.scan.model

enum class GenderEntity {
    MALE,
    FEMALE,
    TRANSGENDER,
    OTHER,
    UNSPECIFIED
}

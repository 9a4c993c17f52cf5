package com.renbelia.mobile.android.documentcapture.data.remote.document

enum class Gender2 {
    MALE,
    FEMALE,
    TRANSGENDER,
    OTHER
}

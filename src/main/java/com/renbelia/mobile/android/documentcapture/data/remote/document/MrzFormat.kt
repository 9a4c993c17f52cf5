/*
 * Each layout carries a code string equal to its constant's name.
 */
package com.renbelia.mobile.android.documentcapture.data.remote.document

/**
 * The layout of a machine readable zone: TD1 has three lines, TD3 two.
 */
enum class MrzFormat(val code: String) {
    TD1("TD1"),
    TD3("TD3")
}

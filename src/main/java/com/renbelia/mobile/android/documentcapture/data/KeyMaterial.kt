/*
 * Singleton object whose two values are read by ScanConfigurationRepository.decryptKey. Because
 * the object is internal, they are visible only inside this module.
 */
package com.renbelia.mobile.android.documentcapture.data

/**
 * What ScanConfigurationRepository.decryptKey combines with its encoded text. The real material is
 * not part of these sources: these placeholders only let decryptKey compile, and what
 * it gives with them is no licence key.
 */
internal object KeyMaterial {
    val keyPrefix: Char = '-'
    val keyChars: CharArray = charArrayOf()
}

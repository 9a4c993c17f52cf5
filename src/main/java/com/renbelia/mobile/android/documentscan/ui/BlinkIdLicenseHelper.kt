/*
 * Applies an optional BlinkID license to the Microblink SDK and reports whether the SDK accepted
 * it.
 */
package com.renbelia.mobile.android.documentscan.ui

import android.content.Context
import com.microblink.MicroblinkSDK
import com.microblink.recognition.InvalidLicenceKeyException
import com.renbelia.mobile.android.commons.util.L
import com.renbelia.mobile.android.documentscan.model.BlinkIDLicense

internal class BlinkIdLicenseHelper {

    companion object {

        fun applyLicense(blinkIdLicense: BlinkIDLicense?, context: Context): Boolean {
            // Returns false without calling the SDK when no license is given, and false when the
            // SDK rejects the key with InvalidLicenceKeyException.
            return blinkIdLicense?.let { license ->
                try {
                    MicroblinkSDK.setShowTimeLimitedLicenseWarning(false)
                    // With a licensee name, the three-argument setLicenseKey is used; otherwise
                    // only the key and context are passed.
                    license.licenseeName?.let { licenseeName ->
                        MicroblinkSDK.setLicenseKey(license.apiKey, licenseeName, context)
                    } ?: MicroblinkSDK.setLicenseKey(license.apiKey, context)
                    true
                } catch (e: InvalidLicenceKeyException) {
                    L.logError("BlinkIDLicenseHelper", "Invalid BlinkID licence key!", e)
                    false
                }
            } ?: false
        }
    }
}

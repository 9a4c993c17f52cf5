/*
 * Carries one scan result between navigation destinations by writing it into an Android Bundle and
 * reading it back. toBundle chooses putParcelable or putSerializable by checking at runtime which
 * interface DocumentScanResultViewData implements. fromBundle reads the value back under the same
 * key and throws on a missing key, a null value or a type that is neither. Both sides use the
 * literal key string, so renaming it on one side breaks the round trip.
 */
package com.renbelia.mobile.android.documentcapture.view.verify

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.renbelia.mobile.android.documentcapture.view.scan.DocumentScanResultViewData
import java.io.Serializable

data class VerifyYourDetailsFragmentArgs(
        val documentScanResultViewData: DocumentScanResultViewData
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type that implements both interfaces is stored as a
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(DocumentScanResultViewData::class.java)) {
            result.putParcelable("documentScanResultViewData", this.documentScanResultViewData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DocumentScanResultViewData::class.java)) {
            result.putSerializable("documentScanResultViewData", this.documentScanResultViewData as Serializable)
        } else {
            throw UnsupportedOperationException(DocumentScanResultViewData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        
        @JvmStatic
        fun fromBundle(bundle: Bundle): VerifyYourDetailsFragmentArgs {
            // The class loader is set before get so the Bundle can find the app's own class when
            // it unparcels the value.
            bundle.classLoader = VerifyYourDetailsFragmentArgs::class.java.classLoader
            val __documentScanResultViewData: DocumentScanResultViewData?
            if (bundle.containsKey("documentScanResultViewData")) {
                if (Parcelable::class.java.isAssignableFrom(DocumentScanResultViewData::class.java) || Serializable::class.java.isAssignableFrom(DocumentScanResultViewData::class.java)) {
                    // The cast is to a nullable type, so a stored null passes here and is rejected
                    // just below. A value of another type throws ClassCastException instead.
                    __documentScanResultViewData = bundle.get("documentScanResultViewData") as DocumentScanResultViewData?
                    if (__documentScanResultViewData == null) {
                        throw IllegalArgumentException("Argument \"documentScanResultViewData\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(DocumentScanResultViewData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"documentScanResultViewData\" is missing and does not have an android:defaultValue")
            }
            return VerifyYourDetailsFragmentArgs(__documentScanResultViewData)
        }
    }
}

/*
 * Carries one required navigation argument, a DocumentScanConfigurationViewData, in and out of a
 * Bundle under the key "documentScanConfigurationViewData". toBundle writes the value as
 * Parcelable or, failing that, as Serializable, and fromBundle reads it back from the same key, so
 * both sides must keep that key string in step. Both methods check at run time, on every call,
 * which of the two interfaces the class implements. If it implements neither, both directions
 * throw UnsupportedOperationException.
 */
package com.renbelia.mobile.android.documentcapture.view.scan

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class DocumentScanFragmentArgs(
    val documentScanConfigurationViewData: DocumentScanConfigurationViewData
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type that implements both interfaces is always stored
        // with putParcelable.
        if (Parcelable::class.java.isAssignableFrom(DocumentScanConfigurationViewData::class.java)) {
            result.putParcelable("documentScanConfigurationViewData", this.documentScanConfigurationViewData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DocumentScanConfigurationViewData::class.java)) {
            result.putSerializable("documentScanConfigurationViewData", this.documentScanConfigurationViewData as Serializable)
        } else {
            throw UnsupportedOperationException(DocumentScanConfigurationViewData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DocumentScanFragmentArgs {
            // Uses this class's class loader so the stored value's class can be found when the
            // Bundle is unmarshalled.
            bundle.classLoader = DocumentScanFragmentArgs::class.java.classLoader
            val documentScanConfigurationViewData : DocumentScanConfigurationViewData?
            if (bundle.containsKey("documentScanConfigurationViewData")) {
                if (Parcelable::class.java.isAssignableFrom(DocumentScanConfigurationViewData::class.java) ||
                        Serializable::class.java.isAssignableFrom(DocumentScanConfigurationViewData::class.java)) {
                    documentScanConfigurationViewData = bundle.get("documentScanConfigurationViewData") as DocumentScanConfigurationViewData?
                } else {
                    throw UnsupportedOperationException(DocumentScanConfigurationViewData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (documentScanConfigurationViewData == null) {
                    throw IllegalArgumentException("Argument \"documentScanConfigurationViewData\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"documentScanConfigurationViewData\" is missing and does not have an android:defaultValue")
            }
            return DocumentScanFragmentArgs(documentScanConfigurationViewData)
        }
    }
}

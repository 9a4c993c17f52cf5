/*
 * Parcelable configuration for starting document capture on one requirement, carried to the
 * feature's activity in an intent. writeToParcel and CREATOR.createFromParcel must move the same
 * fields in the same order: the session first, then requirementId, then the two flags.
 */
package com.renbelia.mobile.android.yotisdkcore.core.view

import android.os.Parcel
import android.os.Parcelable
import com.renbelia.mobile.android.remote.model.Session

/**
 * Starts document capture for one document requirement of the session. singleStepFlow: the
 * session has no other step; selectableDocumentFlow: the user picks among several document types.
 */
data class DocumentCaptureConfiguration(
    val session: Session,
    val requirementId: String,
    private val singleStepFlow: Boolean,
    private val selectableDocumentFlow: Boolean
) : IFeatureConfiguration {

    fun isSingleStepFlow(): Boolean = singleStepFlow

    fun isSelectableDocumentFlow(): Boolean = selectableDocumentFlow

    /**
     * Session writes its own fields first, and Parcel reads are positional, so
     * Session.createFromParcel must consume exactly what it wrote here or every later read shifts.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        session.writeToParcel(parcel, flags)
        parcel.writeString(requirementId)
        // Booleans travel as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (singleStepFlow) 1 else 0)
        parcel.writeInt(if (selectableDocumentFlow) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DocumentCaptureConfiguration> =
            object : Parcelable.Creator<DocumentCaptureConfiguration> {
                // If the requirement id read back is null, checkNotNull throws
                // IllegalStateException.
                override fun createFromParcel(source: Parcel) = DocumentCaptureConfiguration(
                    Session.createFromParcel(source),
                    checkNotNull(source.readString()),
                    source.readInt() != 0,
                    source.readInt() != 0
                )

                override fun newArray(size: Int): Array<DocumentCaptureConfiguration?> =
                    arrayOfNulls(size)
            }
    }
}

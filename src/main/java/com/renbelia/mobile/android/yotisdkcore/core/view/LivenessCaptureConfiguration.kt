/*
 * Parcelable configuration for starting liveness on one requirement, passed to the feature's
 * activity in its intent.
 */
package com.renbelia.mobile.android.yotisdkcore.core.view

import android.os.Parcel
import android.os.Parcelable
import com.renbelia.mobile.android.remote.model.Session

/**
 * Starts liveness for one liveness requirement of the session.
 */
data class LivenessCaptureConfiguration(
    val session: Session,
    val requirementId: String,
    val isSingleStepFlow: Boolean
) : IFeatureConfiguration {

    /**
     * The write order is session, then requirementId, then the flag. It must match the reads in
     * createFromParcel, because Parcel reads are positional.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        session.writeToParcel(parcel, flags)
        parcel.writeString(requirementId)
        // The flag travels as 1 or 0, and any nonzero int reads back as true.
        parcel.writeInt(if (isSingleStepFlow) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LivenessCaptureConfiguration> =
            object : Parcelable.Creator<LivenessCaptureConfiguration> {
                // If the requirement id in the parcel is null, checkNotNull throws
                // IllegalStateException.
                override fun createFromParcel(source: Parcel) = LivenessCaptureConfiguration(
                    Session.createFromParcel(source),
                    checkNotNull(source.readString()),
                    source.readInt() != 0
                )

                override fun newArray(size: Int): Array<LivenessCaptureConfiguration?> =
                    arrayOfNulls(size)
            }
    }
}

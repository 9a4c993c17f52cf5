/*
 * Parcelable configuration of the home screen that carries only the host app's session. Its parcel
 * therefore holds nothing but the Session's own fields.
 */
package com.renbelia.mobile.android.yotisdkcore.core.view

import android.os.Parcel
import android.os.Parcelable
import com.renbelia.mobile.android.remote.model.Session

/**
 * The configuration of the SDK's home screen: the session that the host app gave.
 */
data class YotiSdkConfiguration(val session: Session) : IFeatureConfiguration {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writing delegates entirely to Session, so reading back needs only
        // Session.createFromParcel with no extra fields around it.
        session.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<YotiSdkConfiguration> =
            object : Parcelable.Creator<YotiSdkConfiguration> {
                // The read mirrors the single write above; adding a field means adding it to both
                // methods in the same position.
                override fun createFromParcel(source: Parcel) =
                    YotiSdkConfiguration(Session.createFromParcel(source))

                override fun newArray(size: Int): Array<YotiSdkConfiguration?> = arrayOfNulls(size)
            }
    }
}

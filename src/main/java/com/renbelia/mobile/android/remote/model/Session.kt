/*
 * Holds a session id and token that Android components can pass to each other as a Parcelable.
 */
package com.renbelia.mobile.android.remote.model

import android.os.Parcel
import android.os.Parcelable

data class Session(val id: String, val token: String) : Parcelable {
    /**
     * Reads the fields in the order writeToParcel writes them, id then token; a null string makes
     * checkNotNull throw IllegalStateException.
     */
    constructor(parcel: Parcel) : this(
       checkNotNull(parcel.readString()),
       checkNotNull(parcel.readString())
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(token)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR to rebuild Session objects from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<Session> {
        override fun createFromParcel(parcel: Parcel): Session {
            return Session(parcel)
        }

        override fun newArray(size: Int): Array<Session?> {
            return arrayOfNulls(size)
        }
    }
}

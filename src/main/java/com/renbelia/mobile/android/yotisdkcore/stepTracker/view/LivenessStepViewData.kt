/*
 * A stateless singleton describing the liveness step: its label comes from a string resource, and
 * parceling writes nothing and always reads back this same object.
 */
package com.renbelia.mobile.android.yotisdkcore.stepTracker.view

import android.content.res.Resources
import android.os.Parcel
import android.os.Parcelable
import com.renbelia.mobile.android.yotisdkcore.R

object LivenessStepViewData : StepViewData() {

    override fun getLabel(res: Resources): String = res.getString(R.string.yds_step_liveness)

    override fun writeToParcel(parcel: Parcel, flags: Int) {}

    override fun describeContents(): Int = 0

    @JvmField
    val CREATOR: Parcelable.Creator<LivenessStepViewData> =
        object : Parcelable.Creator<LivenessStepViewData> {
            override fun createFromParcel(source: Parcel) = LivenessStepViewData

            override fun newArray(size: Int): Array<LivenessStepViewData?> = arrayOfNulls(size)
        }
}

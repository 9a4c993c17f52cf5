/*
 * Holds one row of the step list and lets it travel in a Parcel. Status pairs each state with a
 * text style, a background drawable and a colour. writeToParcel and CREATOR must use the same
 * field order: view data, number text, status name.
 */
package com.renbelia.mobile.android.yotisdkcore.stepTracker.view

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import com.renbelia.mobile.android.yotisdkcore.R

/**
 * One row of the step list: its label, its number and how far it is.
 */
data class StepItem(
    val viewData: StepViewData,
    val stepNumberText: String,
    var status: Status
) : Parcelable {

    /**
     * The look of the step number and of the line below it.
     */
    enum class Status(
        @StyleRes val textAppearance: Int,
        @DrawableRes val backgroundRes: Int,
        @ColorRes val colorRes: Int
    ) {
        COMPLETED(
            R.style.YdsStepNumber_Completed, R.drawable.yds_step_completed, R.color.yds_step_completed
        ),
        CURRENT(R.style.YdsStepNumber_Current, R.drawable.yds_step_current, R.color.yds_step_current),
        INCOMPLETE(
            R.style.YdsStepNumber_Incomplete, R.drawable.yds_step_incomplete, R.color.yds_step_incomplete
        )
    }

    /**
     * Status is written by enum name, so CURRENT goes out as the string "CURRENT". Reading it back
     * needs a constant with exactly that name.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(viewData, flags)
        parcel.writeString(stepNumberText)
        parcel.writeString(status.name)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StepItem> = object : Parcelable.Creator<StepItem> {
            // Reads in the write order and uses StepItem's class loader for the nested view data.
            // checkNotNull throws IllegalStateException on a missing value, and Status.valueOf
            // throws IllegalArgumentException on an unknown name.
            override fun createFromParcel(source: Parcel) = StepItem(
                checkNotNull(source.readParcelable(StepItem::class.java.classLoader)),
                checkNotNull(source.readString()),
                Status.valueOf(checkNotNull(source.readString()))
            )

            override fun newArray(size: Int): Array<StepItem?> = arrayOfNulls(size)
        }
    }
}

/*
 * Wraps a StepItem signpost together with a feature configuration and type, and keeps the
 * signpost's status matched to its own completion flag. The init block and complete() both push
 * COMPLETED or INCOMPLETE into the shared StepItem. Completion only moves one way: the setter is
 * private, and complete() only ever sets true. Parcel writing and StepCreator handle the fields in
 * the same order: signpost, configuration, type name, then completion as an int.
 */
package com.renbelia.mobile.android.yotisdkcore.stepTracker.view

import android.os.Parcel
import android.os.Parcelable

import com.renbelia.mobile.android.yotisdkcore.core.view.FeatureType
import com.renbelia.mobile.android.yotisdkcore.core.view.IFeatureConfiguration

class Step(
    val signpostStep: StepItem,
    val featureConfiguration: IFeatureConfiguration,
    val featureType: FeatureType,
    isCompleted: Boolean
) : Parcelable {

    /**
     * Only complete() can change this, so a step never goes back to incomplete once done.
     */
    var isCompleted: Boolean = isCompleted
        private set

    /**
     * Overwrites whatever status the signpost had, so a CURRENT status set elsewhere is replaced
     * here.
     */
    private fun refreshSignpost() {
        signpostStep.status =
            if (isCompleted) StepItem.Status.COMPLETED else StepItem.Status.INCOMPLETE
    }

    init {
        refreshSignpost()
    }

    fun complete() {
        isCompleted = true
        refreshSignpost()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Step) return false

        if (signpostStep != other.signpostStep) return false
        if (featureConfiguration != other.featureConfiguration) return false
        if (featureType != other.featureType) return false
        if (isCompleted != other.isCompleted) return false

        return true
    }

    override fun hashCode(): Int {
        var result = signpostStep.hashCode()
        result = 31 * result + featureConfiguration.hashCode()
        result = 31 * result + featureType.hashCode()
        result = 31 * result + if (isCompleted) 1 else 0
        return result
    }

    override fun toString(): String {
        return "Step(signpostStep=$signpostStep, featureConfiguration=$featureConfiguration, featureType=$featureType, isCompleted=$isCompleted)"
    }

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        // The signpost is written inline with no class header and read back through
        // StepItem.CREATOR, so its position must stay first.
        signpostStep.writeToParcel(
            parcel,
            0
        )
        parcel.writeParcelable(
            featureConfiguration,
            flags
        )
        // The type is stored by enum name; FeatureType.valueOf throws if the name read back
        // matches no constant.
        parcel.writeString(featureType.name)
        parcel.writeInt(
            if (isCompleted) {
                1
            } else {
                0
            }
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Step> = StepCreator()
    }

    class StepCreator : Parcelable.Creator<Step> {
        /**
         * The arguments are evaluated left to right, which follows the write order in
         * writeToParcel; a null configuration or type name fails the non-null assertion.
         */
        override fun createFromParcel(source: Parcel): Step = Step(
            StepItem.CREATOR.createFromParcel(source),
            source.readParcelable<IFeatureConfiguration>(Step::class.java.classLoader)!!,
            FeatureType.valueOf(source.readString()!!),
            source.readInt() != 0
        )

        override fun newArray(size: Int): Array<Step?> = arrayOfNulls(size)
    }
}

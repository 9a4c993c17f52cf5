/*
 * Holds the ordered steps of a flow and derives from them which step is current and which header,
 * description and call-to-action strings to show. Construction and completeCurrentStep both run
 * updateCurrentStep and then updateResources. As a result, the first incomplete step's signpost is
 * set to CURRENT and the resource ids follow the completion state. Steps advance strictly in list
 * order. Parceling writes only the step count and the steps, and init rebuilds the rest on
 * recreation.
 */
package com.renbelia.mobile.android.yotisdkcore.stepTracker.view

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.StringRes

import com.renbelia.mobile.android.yotisdkcore.R
import com.renbelia.mobile.android.yotisdkcore.core.view.FeatureType

/**
 * As a data class, equals, hashCode and toString cover only steps; the resource ids are derived
 * from them.
 */
data class StepTrackerViewData(
    private val steps: List<Step>
) : Parcelable {

    /**
     * Stays 0 only until init computes it.
     */
    @StringRes
    private var headerRes: Int = 0

    @StringRes
    private var descriptionRes: Int = 0

    @StringRes
    private var ctaRes: Int = 0

    init {
        updateCurrentStep()
        updateResources()
    }

    /**
     * If every step is done, the completion text is used; otherwise the text depends on whether
     * there is one step or several.
     */
    private fun updateDescriptionRes() {
        descriptionRes = when (areAllStepsCompleted()) {
            true -> {
                R.string.yds_verification_context_multi_flow_completion_description
            }

            false -> {
                if (isSingleStep()) {
                    R.string.yds_verification_context_single_flow_description
                } else {
                    R.string.yds_verification_context_multi_flow_description
                }
            }
        }
    }

    private fun updateHeaderRes() {
        headerRes = when (areAllStepsCompleted()) {
            true -> {
                R.string.yds_verification_context_multi_flow_completion_header
            }
            false -> R.string.yds_verification_context_header
        }
    }

    private fun updateResources() {
        updateHeaderRes()
        updateDescriptionRes()
        updateCtaRes()
    }

    // Marks the first incomplete step as the current one
    private fun updateCurrentStep() {
        // The guard matters because indexOfFirst gives -1 when every step is complete, and
        // indexing with -1 would throw. An empty list also skips this, since all() is true on
        // empty.
        if (!areAllStepsCompleted()) {
            val index = steps.indexOfFirst { !it.isCompleted }
            steps[index]
                .signpostStep
                .status = StepItem.Status.CURRENT
        }
    }

    private fun updateCtaRes() {
        // Any finished step switches the label to continue, e.g. [done, pending] gives continue
        // and [pending, pending] gives the first-flow label.
        ctaRes = when {
            hasCompletedStep() -> {
                R.string.yds_common_continue
            }

            else -> {
                R.string.yds_verification_context_first_flow_primary_cta
            }
        }
    }

    fun areAllStepsCompleted(): Boolean = steps.all { it.isCompleted }

    fun completeCurrentStep() {
        // Requires at least one incomplete step, since an index of -1 would throw here.
        val index = steps.indexOfFirst { !it.isCompleted }
        val step = steps[index]
        // Marks this signpost COMPLETED, then updateCurrentStep sets the next pending one to
        // CURRENT.
        step.complete()
        updateCurrentStep()
        updateResources()
    }

    @StringRes
    fun getCtaRes(): Int = ctaRes

    fun getCurrentStep(): Step? = steps.find { !it.isCompleted }

    @StringRes
    fun getDescriptionRes(): Int = descriptionRes

    fun getSteps(): List<Step> = steps

    @StringRes
    fun getHeaderRes(): Int = headerRes

    fun hasCompletedStep(): Boolean = steps.any { it.isCompleted }

    /**
     * True only when the current step is a document capture and some completed step is too, e.g.
     * [DOCUMENT_CAPTURE done, DOCUMENT_CAPTURE pending] returns true.
     */
    fun isOnCompletedDocumentCapture(): Boolean {
        val currentStep: Step? = getCurrentStep()
        if (currentStep?.featureType == FeatureType.DOCUMENT_CAPTURE) {
            val completedSteps = getSteps()
                .filter { it.isCompleted }
            val containsCompletedDocCapture = completedSteps
                .any { it.featureType == FeatureType.DOCUMENT_CAPTURE }
            if (containsCompletedDocCapture) {
                return true
            }
        }
        return false
    }

    fun isSingleStep(): Boolean = steps.size == 1

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        dest.writeInt(steps.size)
        steps.forEach { step -> step.writeToParcel(dest, 0) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StepTrackerViewData> = StepTrackerViewDataCreator()
    }

    class StepTrackerViewDataCreator : Parcelable.Creator<StepTrackerViewData> {
        override fun createFromParcel(source: Parcel): StepTrackerViewData {
            // The count written first tells how many Step records follow.
            var count = source.readInt()
            val steps = ArrayList<Step>(count)
            while (count != 0) {
                steps.add(Step.CREATOR.createFromParcel(source))
                count--
            }
            // Building through the constructor reruns init. Each Step first resets its signpost,
            // and then the first pending step is marked CURRENT again.
            return StepTrackerViewData(steps)
        }

        override fun newArray(size: Int): Array<StepTrackerViewData?> = arrayOfNulls(size)
    }
}

package com.renbelia.mobile.android.yotisdkcore.stepTracker.view

import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.domain.DocumentResourceConfigEntity
import javax.inject.Inject

class StepIndexCalculator @Inject constructor() {

    // Index of the step among the steps sharing its country; null when it is the only one
    fun findStepIndex(
        steps: List<DocumentResourceConfigEntity>,
        step: DocumentResourceConfigEntity
    ): Int? {
        // A step with a null country matches every step that has a country. Example: [GBR, GBR,
        // USA] and the second GBR give [GBR, GBR] and index 1.
        val filteredList = steps.filter { item ->
            item.country == step.country || (item.country != null && step.country == null)
        }

        val singleStep = filteredList.size == 1
        return if (singleStep) null else filteredList.indexOf(step)
    }
}

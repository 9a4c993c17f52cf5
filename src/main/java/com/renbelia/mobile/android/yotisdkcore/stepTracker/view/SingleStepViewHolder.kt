/*
 * Binds the row used when a session has one step, setting only its title text.
 */
package com.renbelia.mobile.android.yotisdkcore.stepTracker.view

import android.view.View
import android.widget.TextView
import com.renbelia.mobile.android.yotisdkcore.R

/**
 * The only step of a session shows just its label: no number and no line to a next step.
 */
class SingleStepViewHolder(itemView: View) : StepViewHolder(itemView) {

    /**
     * hideVerticalLine is not read, and the step's number and status are not shown.
     */
    override fun bind(step: StepItem, hideVerticalLine: Boolean) {
        itemView.findViewById<TextView>(R.id.stepTitle).text = step.viewData.getLabel(
            itemView.resources
        )
    }
}

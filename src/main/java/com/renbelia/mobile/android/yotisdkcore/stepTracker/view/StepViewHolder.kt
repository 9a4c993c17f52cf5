/*
 * Binds one StepItem to a row of the step tracker list. The title comes from the step's view data.
 * The step status picks the number's style and background and the colour of the connecting line.
 * Completed steps show no number text. The class is open so subclasses can override bind.
 */
package com.renbelia.mobile.android.yotisdkcore.stepTracker.view

import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.renbelia.mobile.android.yotisdkcore.R

/**
 * Holds the views of a single step in the step tracker list.
 */
open class StepViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Resolves the colour resource against the view's own context before applying it.
     */
    private fun View.applyBackgroundColor(@ColorRes colorRes: Int) {
        setBackgroundColor(ContextCompat.getColor(context, colorRes))
    }

    private fun TextView.applyStepNumberStyle(
        @StyleRes textAppearanceId: Int,
        @DrawableRes bgDrawableRes: Int
    ) {
        // Both the background drawable and the text appearance come from the step status.
        setBackgroundResource(bgDrawableRes)
        TextViewCompat.setTextAppearance(this, textAppearanceId)
    }

    /**
     * Every view is set again on each call, because a holder can be reused for a different step.
     */
    open fun bind(step: StepItem, hideVerticalLine: Boolean) {
        itemView.findViewById<TextView>(R.id.stepTitle).text = step.viewData.getLabel(
            itemView.resources
        )

        itemView.findViewById<TextView>(R.id.stepNumber).applyStepNumberStyle(
            step.status.textAppearance, step.status.backgroundRes
        )
        itemView.findViewById<View>(R.id.verticalLine).applyBackgroundColor(
            colorRes = step.status.colorRes
        )

        // A recycled holder shows the line again unless this item hides it.
        itemView.findViewById<View>(R.id.verticalLine).visibility =
            if (hideVerticalLine) View.GONE else View.VISIBLE

        // Completed steps get empty text instead of stepNumberText; clearing it stops a reused
        // holder from keeping a previous step's number.
        if (step.status != StepItem.Status.COMPLETED) {
            itemView.findViewById<TextView>(R.id.stepNumber).text = step.stepNumberText
        } else {
            itemView.findViewById<TextView>(R.id.stepNumber).text = ""
        }
    }
}

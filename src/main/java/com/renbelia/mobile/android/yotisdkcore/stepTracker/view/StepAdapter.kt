/*
 * Shows a list of StepItem rows in a RecyclerView. When there is exactly one item it uses a
 * single-step cell layout, and otherwise it uses the regular step layout. The view type is the
 * layout id itself, so onCreateViewHolder can inflate it directly. setSteps swaps in the list
 * reference and makes no notify call.
 */
package com.renbelia.mobile.android.yotisdkcore.stepTracker.view

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

import com.renbelia.mobile.android.yotisdkcore.R

import javax.inject.Inject

class StepAdapter
@Inject constructor() : RecyclerView.Adapter<StepViewHolder>() {

    @LayoutRes
    private val singleStepLayoutId: Int = R.layout.steptracker_singlestep_cell

    @LayoutRes
    private val stepLayoutId: Int = R.layout.steptracker_step_cell
    private var steps: List<StepItem> = emptyList()

    override fun onBindViewHolder(
        holder: StepViewHolder,
        position: Int
    ) {
        // The second argument is true only for the final row, e.g. with 3 steps only position 2
        // gets true.
        holder.bind(
            steps[position],
            position == steps.size - 1
        )
    }

    fun setSteps(steps: List<StepItem>) {
        this.steps = steps
    }

    override fun getItemCount(): Int = steps.size

    // The view type is the layout resource used to inflate the cell
    override fun getItemViewType(position: Int): Int = if (itemCount == SINGLE_STEP_COUNT) {
        singleStepLayoutId
    } else {
        stepLayoutId
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): StepViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(
            viewType,
            parent,
            false
        )
        // Because view types are layout ids, matching the single-step id selects
        // SingleStepViewHolder.
        return if (viewType == singleStepLayoutId) {
            SingleStepViewHolder(view)
        } else {
            StepViewHolder(view)
        }
    }

    companion object {
        private const val SINGLE_STEP_COUNT: Int = 1
    }
}

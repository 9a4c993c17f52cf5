/*
 * A clickable FrameLayout holding a label and a progress view from its own layout; showProgress
 * and hideProgress switch between them, and each sets the enabled state and both visibilities
 * outright.
 */
package com.renbelia.mobile.android.common.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.StringRes
import com.renbelia.mobile.android.commons.ui.widgets.R

/**
 * The SDK's button: a label that gives way to a spinner while its action runs. The text comes
 * from android:text.
 */
class YotiButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val label: TextView
    private val progress: View

    init {
        LayoutInflater.from(context).inflate(R.layout.yds_view_button, this)
        label = findViewById(R.id.ydsButtonLabel)
        progress = findViewById(R.id.ydsButtonProgress)
        isClickable = true
        // With a one-entry attribute array, index 0 is android:text; an absent attribute yields
        // null and so an empty label.
        val attributes = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text))
        label.text = attributes.getText(0)
        attributes.recycle()
    }

    fun setText(@StringRes resId: Int) {
        label.setText(resId)
    }

    fun getText(): CharSequence = label.text

    fun showProgress() {
        // A disabled view does not perform clicks, so taps are ignored while the spinner shows.
        isEnabled = false
        // INVISIBLE keeps the label's space, so the button keeps its size.
        label.visibility = View.INVISIBLE
        progress.visibility = View.VISIBLE
    }

    fun hideProgress() {
        isEnabled = true
        label.visibility = View.VISIBLE
        progress.visibility = View.GONE
    }
}

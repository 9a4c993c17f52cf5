/*
 * A callback whose methods each receive the uuid of the clicked item.
 */
package com.renbelia.mobile.android.common.ui.widgets

/**
 * Told which item's button was clicked in a [YotiFeedbackButton].
 */
interface OnFeedbackInteraction {
    fun onPrimaryClicked(uuid: String)

    fun onSecondaryClicked(uuid: String)
}

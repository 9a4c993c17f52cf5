package com.renbelia.mobile.android.common.ui.widgets

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.annotation.StringRes

import java.util.UUID

/**
 * One row of a [YotiFeedbackButton]. The uuid names the row: an update or removal with the same uuid
 * acts on it, and its buttons report it. The message resource wins over messageText; the status image
 * replaces the status animation once it ends (or at once when shouldAnimate is off).
 */
data class FeedbackItem(
    @DrawableRes val icon: Int,
    @ColorRes val iconColor: Int,
    @StringRes val message: Int? = null,
    val messageText: String? = null,
    @DrawableRes val status: Int? = null,
    @RawRes val statusAnimation: Int? = null,
    val shouldAnimate: Boolean = false,
    @StringRes val buttonPrimaryText: Int? = null,
    @StringRes val buttonSecondaryText: Int? = null,
    val uuid: String = UUID.randomUUID().toString()
)

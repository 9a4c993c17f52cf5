/*
 * Holds the resource IDs for a content card's corner radius, border color and background color.
 */
package com.renbelia.mobile.android.common.ui.widgets

import com.renbelia.mobile.android.commons.ui.widgets.R

val cardRadius = R.dimen.content_card_radius
val cardBorderColor = R.color.content_card_border
val cardBackgroundColor = R.color.content_card_background

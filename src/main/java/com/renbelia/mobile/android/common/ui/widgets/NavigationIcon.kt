/*
 * Names the navigation icons YotiAppbar can show, each tied to its drawable, with NONE carrying 0
 * and no drawable.
 */
package com.renbelia.mobile.android.common.ui.widgets

import androidx.annotation.DrawableRes
import com.renbelia.mobile.android.commons.ui.widgets.R

/**
 * The icons that the app bar's navigation button can show.
 */
enum class NavigationIcon(@DrawableRes val drawableRes: Int) {
    BACK_BLACK(R.drawable.yds_ic_back_black),
    CLOSE_BLACK(R.drawable.yds_ic_close_black),

    /** No navigation button. */
    NONE(0)
}

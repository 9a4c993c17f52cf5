/*
 * A sealed parcelable base; getLabel returns an empty string unless a subclass overrides it.
 */
package com.renbelia.mobile.android.yotisdkcore.stepTracker.view

import android.content.res.Resources
import android.os.Parcelable

sealed class StepViewData : Parcelable {
    open fun getLabel(res: Resources): String = ""
}

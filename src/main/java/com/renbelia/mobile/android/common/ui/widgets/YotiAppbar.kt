/*
 * A Toolbar that sets its navigation button from a NavigationIcon and sends its clicks to a
 * lambda.
 */
package com.renbelia.mobile.android.common.ui.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.Toolbar

/**
 * The SDK's app bar: a toolbar whose navigation button shows one of NavigationIcon.
 */
class YotiAppbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.toolbarStyle
) : Toolbar(context, attrs, defStyleAttr) {

    fun setNavigationIcon(navigationIcon: NavigationIcon, onClick: () -> Unit) {
        // NONE's resource is 0 and is never passed on; clearing the icon hides the navigation
        // button.
        if (navigationIcon == NavigationIcon.NONE) {
            setNavigationIcon(null)
            return
        }
        setNavigationIcon(navigationIcon.drawableRes)
        setNavigationOnClickListener { onClick() }
    }
}

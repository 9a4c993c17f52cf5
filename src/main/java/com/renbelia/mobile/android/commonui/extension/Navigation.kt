/*
 * Guards NavController navigation by first looking up the action on the current destination. When
 * no destination is set, or that destination lacks the action, the call does nothing instead of
 * navigating.
 */
package com.renbelia.mobile.android.commonui.extension

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.Navigator

// Navigates only if the current destination knows the action.
fun NavController.navigateSafe(@IdRes resId: Int,
                               args: Bundle? = null,
                               navOptions: NavOptions? = null,
                               navExtras: Navigator.Extras? = null
) {
    val action = currentDestination?.getAction(resId)
    if (action != null) {
        navigate(resId, args, navOptions, navExtras)
    }
}

fun NavController.navigateSafe(navDirection: NavDirections, navigatorExtras: Navigator.Extras? = null) {
    val action = currentDestination?.getAction(navDirection.actionId)
    if (action != null) {
        // The extras are passed only when they are given; otherwise the overload without extras is
        // used.
        navigatorExtras?.let {
            navigate(navDirection, navigatorExtras)
        } ?: navigate(navDirection)

    }
}

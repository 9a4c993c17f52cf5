package com.renbelia.mobile.android.commonui

import android.os.Bundle
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.navigation.NavArgs

/**
 * Navigation arguments of GenericMessageFragment: the icon, texts and primary button of a message.
 */
data class GenericMessageFragmentArgs(
    @DrawableRes val iconResId: Int,
    @StringRes val titleResId: Int,
    @StringRes val descriptionResId: Int,
    @StringRes val primaryButtonLabelResId: Int,
    @DrawableRes val primaryButtonIcon: Int
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putInt("iconResId", iconResId)
        putInt("titleResId", titleResId)
        putInt("descriptionResId", descriptionResId)
        putInt("primaryButtonLabelResId", primaryButtonLabelResId)
        putInt("primaryButtonIcon", primaryButtonIcon)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = GenericMessageFragmentArgs(
            bundle.getInt("iconResId"),
            bundle.getInt("titleResId"),
            bundle.getInt("descriptionResId"),
            bundle.getInt("primaryButtonLabelResId"),
            bundle.getInt("primaryButtonIcon")
        )
    }
}

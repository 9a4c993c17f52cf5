package com.renbelia.mobile.android.commonui

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of a GenericMessageFragment: its icon, title, description and button label.
 */
public data class GenericMessageFragmentArgs(
    public val iconResId: Int,
    public val titleResId: Int,
    public val descriptionResId: Int,
    public val primaryButtonLabelResId: Int
) : NavArgs {
    public fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("iconResId", this.iconResId)
        result.putInt("titleResId", this.titleResId)
        result.putInt("descriptionResId", this.descriptionResId)
        result.putInt("primaryButtonLabelResId", this.primaryButtonLabelResId)
        return result
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): GenericMessageFragmentArgs {
            bundle.setClassLoader(GenericMessageFragmentArgs::class.java.classLoader)
            return GenericMessageFragmentArgs(
                required(bundle, "iconResId"),
                required(bundle, "titleResId"),
                required(bundle, "descriptionResId"),
                required(bundle, "primaryButtonLabelResId")
            )
        }

        private fun required(bundle: Bundle, key: String): Int =
            if (bundle.containsKey(key)) {
                bundle.getInt(key)
            } else {
                throw IllegalArgumentException("Required argument \"$key\" is missing and does not have an android:defaultValue")
            }
    }
}

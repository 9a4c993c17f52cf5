/*
 * Carries a NavigationIcon argument for the educational guideline screen in a Bundle under the key
 * navigationIcon, with NONE as the default when the argument is absent. toBundle and fromBundle
 * must agree on that key and on the serialization choice, which checks Parcelable before
 * Serializable.
 */
package com.renbelia.mobile.android.zoomliveness.view.capture

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.renbelia.mobile.android.common.ui.widgets.NavigationIcon
import java.io.Serializable

public data class LivenessEducationalGuidelineFragmentArgs(
    public val navigationIcon: NavigationIcon = NavigationIcon.NONE
) : NavArgs {
    /**
     * Writes the icon as Parcelable if its type implements that interface, otherwise as
     * Serializable. If the type implements neither, the bundle comes back empty, and fromBundle
     * then yields NONE.
     */
    public fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(NavigationIcon::class.java)) {
            result.putParcelable("navigationIcon", this.navigationIcon as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NavigationIcon::class.java)) {
            result.putSerializable("navigationIcon", this.navigationIcon as Serializable)
        }
        return result
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): LivenessEducationalGuidelineFragmentArgs {
            // Sets the class loader so the stored object can be unmarshalled with this module's
            // classes.
            bundle.setClassLoader(LivenessEducationalGuidelineFragmentArgs::class.java.classLoader)
            val __navigationIcon : NavigationIcon
            if (bundle.containsKey("navigationIcon")) {
                if (Parcelable::class.java.isAssignableFrom(NavigationIcon::class.java) ||
                        Serializable::class.java.isAssignableFrom(NavigationIcon::class.java)) {
                    // A key that is present with a null value is rejected with
                    // IllegalArgumentException, not replaced by the default.
                    __navigationIcon = bundle.get("navigationIcon") as NavigationIcon?
                            ?: throw IllegalArgumentException("Argument \"navigationIcon\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(NavigationIcon::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A missing key falls back to NONE, the same value as the constructor default.
                __navigationIcon = NavigationIcon.NONE
            }
            return LivenessEducationalGuidelineFragmentArgs(__navigationIcon)
        }
    }
}

/*
 * Each Failure kind is a singleton pairing two string resource ids, which the caller resolves
 * against its own resources.
 */
package com.renbelia.mobile.android.yotidocs.common.error

import androidx.annotation.StringRes
import com.renbelia.mobile.android.yotidocs.common.R

/**
 * What a view tells the user about an error: the title and message of its dialog.
 */
sealed class Failure(@StringRes val titleRes: Int, @StringRes val messageRes: Int) {
    object GenericError :
        Failure(R.string.yds_error_generic_title, R.string.yds_error_generic_message)

    object NetworkError :
        Failure(R.string.yds_error_network_title, R.string.yds_error_network_message)
}

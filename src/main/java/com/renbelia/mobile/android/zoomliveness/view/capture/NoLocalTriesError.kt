/*
 * Always Failure.GenericError, so this case shows as a generic failure.
 */
package com.renbelia.mobile.android.zoomliveness.view.capture

import com.renbelia.mobile.android.yotidocs.common.error.Failure

/**
 * Shown when every local face scan attempt has been spent.
 */
internal object NoLocalTriesError {
    val error: Failure = Failure.GenericError
}

package com.renbelia.mobile.android.zoomliveness.domain.model.error

import com.renbelia.mobile.android.yotidocs.common.error.YotiDocsError

/**
 * The liveness check failed and attemptsLeft attempts remain.
 */
class AttemptsLeftError(val attemptsLeft: Int, cause: Throwable) :
    YotiDocsError(cause.message, cause)

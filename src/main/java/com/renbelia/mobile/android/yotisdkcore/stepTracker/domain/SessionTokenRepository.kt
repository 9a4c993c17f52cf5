/*
 * Domain contract for deleting the session token, reporting only completion or error as an RxJava
 * Completable.
 */
package com.renbelia.mobile.android.yotisdkcore.stepTracker.domain

import io.reactivex.Completable

interface SessionTokenRepository {
    /**
     * Deletes the client session token on the backend, which ends the session for this client.
     */
    fun deleteSessionToken(): Completable
}

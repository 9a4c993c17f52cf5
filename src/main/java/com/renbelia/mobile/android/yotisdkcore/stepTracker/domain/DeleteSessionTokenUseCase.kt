/*
 * Use case that deletes the session token by returning the repository's Completable unchanged,
 * taking Unit because it needs no input.
 */
package com.renbelia.mobile.android.yotisdkcore.stepTracker.domain

import com.renbelia.mobile.android.yotidocs.common.CompletableUseCase

import io.reactivex.Completable

import javax.inject.Inject

class DeleteSessionTokenUseCase @Inject constructor(
    private val tokenRepository: SessionTokenRepository
) : CompletableUseCase<Unit>() {

    override fun buildUseCase(params: Unit): Completable =
        tokenRepository.deleteSessionToken()
}

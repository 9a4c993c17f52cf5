/*
 * Tracks remaining liveness attempts in the repository: reset stores 3, each decrement subtracts
 * one, and attempts remain only while the stored count is above zero.
 */
package com.renbelia.mobile.android.zoomliveness.domain

import javax.inject.Inject

class LivenessAttemptsCounter @Inject constructor(
    private val repository: LivenessRepository
) {

    fun resetAttempts() {
        repository.attempts = MAX_ATTEMPTS
    }

    fun decrementAttempts() {
        repository.attempts = repository.attempts - 1
    }

    fun hasAttemptsLeft(): Boolean = repository.attempts > 0

    companion object {
        private const val MAX_ATTEMPTS = 3
    }

}

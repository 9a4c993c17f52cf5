/*
 * Carries a reading failure and whether it is fatal.
 */
package com.renbelia.mobile.android.mrtd.domain.model

/**
 * Why a reading failed. Fatal when trying again cannot help: the chip refused the credential or the
 * document has no travel document application.
 */
data class MrtdError(val cause: Throwable, private val fatal: Boolean) {
    /**
     * ReaderStateMachine sets this flag from the error's type.
     */
    fun isFatal(): Boolean = fatal
}

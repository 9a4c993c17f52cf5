/*
 * Dagger module built around one BacCredential passed to its constructor. That credential is
 * served as-is and then feeds the MrtdAuthentication provider. It also supplies the broadcast
 * manager and binds the MrtdController interface to MrtdControllerImpl.
 */
package com.renbelia.mobile.android.mrtd.di

import android.content.Context
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.renbelia.mobile.android.mrtd.data.MrtdControllerImpl
import com.renbelia.mobile.android.mrtd.domain.MrtdController
import com.renbelia.mobile.android.mrtd.domain.model.BacCredential
import com.renbelia.mobile.android.yotidocs.common.test.EspressoOpen
import com.renbelia.mobile.mpp.mrtddump.auth.BacAuthentication
import com.renbelia.mobile.mpp.mrtddump.auth.MrtdAuthentication
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@EspressoOpen
@Module
class MrtdModule(private val authData: BacCredential) {

    /**
     * getInstance returns a process-wide instance, so leaving this provider unscoped still yields
     * one manager.
     */
    @Provides
    fun provideLocalBroadcastManager(context: Context): LocalBroadcastManager =
        LocalBroadcastManager.getInstance(context)

    /**
     * Dagger must be able to supply MrtdControllerImpl for this binding to resolve.
     */
    @Provides
    internal fun provideController(actual: MrtdControllerImpl): MrtdController = actual

    /**
     * Each request gets the authData instance given to the module's constructor.
     */
    @Provides
    @Singleton
    fun provideBacCredential(): BacCredential = authData

    /**
     * Unscoped, so each injection builds a new authentication. The three fields are passed by
     * position, so this order must match create's parameters.
     */
    @Provides
    fun provideMrtdAuthentication(credential: BacCredential): MrtdAuthentication =
        BacAuthentication.create(
            credential.dateOfBirth,
            credential.dateOfExpiry,
            credential.documentNumber,
        )
}

/*
 * Dagger module that binds the demonym provider and the session configuration repository, and
 * pulls in SessionTokenModule's bindings.
 */
package com.renbelia.mobile.android.yotisdkcore.stepTracker.di

import android.content.Context

import com.renbelia.mobile.android.common.ui.components.utils.IDemonymProvider
import com.renbelia.mobile.android.common.ui.components.utils.ResourcesDemonymProvider
import com.renbelia.mobile.android.commonui.localisation.languagesCompat
import com.renbelia.mobile.android.yotisdkcore.core.data.SessionConfigurationRepositoryImpl
import com.renbelia.mobile.android.yotisdkcore.core.domain.SessionConfigurationRepository

import dagger.Module
import dagger.Provides

/**
 * Including SessionTokenModule gives every component that uses this module the session-token
 * bindings too.
 */
@Module(includes = [SessionTokenModule::class])
class StepTrackerModule {

    /**
     * Has no scope annotation, so Dagger builds a new ResourcesDemonymProvider from the Context
     * and languagesCompat on each injection.
     */
    @Provides
    fun providesDemonymProvider(context: Context): IDemonymProvider =
        ResourcesDemonymProvider(context, languagesCompat)

    /**
     * Exposes SessionConfigurationRepositoryImpl under its interface so consumers depend only on
     * SessionConfigurationRepository.
     */
    @Provides
    fun providesSessionConfigurationRepository(
        dataSource: SessionConfigurationRepositoryImpl
    ): SessionConfigurationRepository = dataSource
}

/*
 * Dagger module, including ApiModule, that supplies the liveness configuration, a private
 * SharedPreferences file and the bindings from domain repository interfaces to data-layer classes.
 * Its context and configuration come from whoever constructs the module, so each different pair
 * needs its own module instance.
 */
package com.renbelia.mobile.android.zoomliveness.di

import android.content.Context
import android.content.SharedPreferences

import com.renbelia.mobile.android.yotisdkcore.core.view.LivenessCaptureConfiguration
import com.renbelia.mobile.android.zoomliveness.data.LivenessResourceRepository
import com.renbelia.mobile.android.zoomliveness.data.LocalAttemptsStore
import com.renbelia.mobile.android.zoomliveness.domain.LivenessRepository
import com.renbelia.mobile.android.zoomliveness.domain.LivenessResourceCreationRepository

import dagger.Module
import dagger.Provides

@Module(includes = [ApiModule::class])
internal open class ZoomModule(
    private val applicationContext: Context,
    private val featureConfiguration: LivenessCaptureConfiguration
) {

    @Provides
    open fun provideLivenessCaptureConfiguration(): LivenessCaptureConfiguration =
        featureConfiguration

    @Provides
    fun provideSharedPreferences(): SharedPreferences = applicationContext.getSharedPreferences(
        SHARED_PREFS_NAME,
        Context.MODE_PRIVATE
    )

    @Provides
    fun provideLivenessRepository(repositoryImpl: LocalAttemptsStore): LivenessRepository =
        repositoryImpl

    @Provides
    fun provideLivenessResourceCreationRepository(dataSource: LivenessResourceRepository): LivenessResourceCreationRepository =
        dataSource

    companion object {
        private const val SHARED_PREFS_NAME = "yotidocs_liveness_attempts_shared_prefs"
    }

}

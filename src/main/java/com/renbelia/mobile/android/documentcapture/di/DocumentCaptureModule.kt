/*
 * Dagger module wiring the document capture feature: it pulls in NetworkModule and the other
 * listed modules, hands out the configuration object it was constructed with, and binds concrete
 * repositories to the interfaces the use cases depend on. Because its constructor takes arguments,
 * Dagger cannot create it, so an instance has to be supplied to the component when it is built.
 */
package com.renbelia.mobile.android.documentcapture.di

import android.content.Context

import com.renbelia.mobile.android.common.ui.components.utils.CountryCodeHelper
import com.renbelia.mobile.android.common.ui.components.utils.IDemonymProvider
import com.renbelia.mobile.android.common.ui.components.utils.LocaleCountryCodeHelper
import com.renbelia.mobile.android.common.ui.components.utils.ResourcesDemonymProvider
import com.renbelia.mobile.android.commonui.localisation.languagesCompat
import com.renbelia.mobile.android.documentcapture.data.ScanConfigurationRepository
import com.renbelia.mobile.android.documentcapture.data.DocumentResourceConfigRepository
import com.renbelia.mobile.android.documentcapture.datasource.DocumentConfigSource
import com.renbelia.mobile.android.documentcapture.view.scan.ScanDocumentFactory
import com.renbelia.mobile.android.documentcapture.view.verify.BacCredentialMapper
import com.renbelia.mobile.android.mrtd.di.MrtdCoreModule
import com.renbelia.mobile.android.remote.di.RemoteModule
import com.renbelia.mobile.android.yotidocs.common.di.CommonModule
import com.renbelia.mobile.android.yotidocs.common.di.schedulers.SchedulersModule
import com.renbelia.mobile.android.yotidocs.common.test.EspressoOpen
import com.renbelia.mobile.android.yotisdkcore.core.data.ResourceConfigurationRepository
import com.renbelia.mobile.android.yotisdkcore.core.di.ResourceConfigurationModule
import com.renbelia.mobile.android.yotisdkcore.core.view.DocumentCaptureConfiguration
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.domain.DocumentResourceConfigEntity

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

/**
 * Included modules join the same component, so their bindings, such as the Gson and ApiService
 * from NetworkModule, are visible here and to this module's consumers.
 */
@Module(
    includes = [
        NetworkModule::class,
        ResourceConfigurationModule::class,
        MrtdCoreModule::class,
        RemoteModule::class,
        SchedulersModule::class,
        DocumentCaptureBaseModule::class,
        CommonModule::class
    ]
)
@EspressoOpen
class DocumentCaptureModule(
    applicationContext: Context,
    private val featureConfiguration: DocumentCaptureConfiguration
) {

    /**
     * Unscoped, so each injection gets a new helper; Context is not provided by this module and
     * has to come from the component graph.
     */
    @Provides
    fun provideCountryCodeHelper(
        context: Context,
        demonymProvider: IDemonymProvider
    ): CountryCodeHelper {
        return LocaleCountryCodeHelper(context.resources, demonymProvider)
    }

    /**
     * Returns the instance passed to the constructor, so every consumer sees the same
     * configuration the module was built with.
     */
    @Provides
    @Singleton
    fun provideDocumentCaptureConfiguration(): DocumentCaptureConfiguration {
        return featureConfiguration
    }

    @Provides
    @Singleton
    fun provideScanDocumentFactory(): ScanDocumentFactory {
        return ScanDocumentFactory()
    }

    @Provides
    fun provideDemonymProvider(context: Context): IDemonymProvider {
        return ResourcesDemonymProvider(context, languagesCompat)
    }

    @Provides
    fun provideBacCredentialMapper(): BacCredentialMapper {
        return BacCredentialMapper()
    }

    @Provides
    @Singleton
    fun provideDocumentConfigSource(repository: ScanConfigurationRepository): DocumentConfigSource {
        return repository
    }

    /**
     * The same binding pattern, exposing the repository under the generic
     * ResourceConfigurationRepository type that GetDocumentResourceConfigUseCase injects.
     */
    @Provides
    @Singleton
    fun provideResourceConfigRepository(repository: DocumentResourceConfigRepository): ResourceConfigurationRepository<DocumentResourceConfigEntity> {
        return repository
    }
}

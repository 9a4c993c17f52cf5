/*
 * Builds the Retrofit client for SdkCoreApiService from build constants and the shared
 * ApiServiceFactory helpers.
 */
package com.renbelia.mobile.android.yotisdkcore.core.di

import com.renbelia.mobile.android.remote.ApiServiceFactory
import com.renbelia.mobile.android.sdk.BuildConfig
import com.renbelia.mobile.android.yotisdkcore.core.data.remote.SdkCoreApiService
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
class SdkCoreApiServiceModule {

    @Provides
    @Singleton
    fun providesApiService(): SdkCoreApiService = Retrofit.Builder()
        .baseUrl("${BuildConfig.YOTI_BACKEND_URL}:${BuildConfig.YOTI_BACKEND_PORT}")
        .client(ApiServiceFactory.makeOkHttpClient(ApiServiceFactory.makeLoggingInterceptor()))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create(ApiServiceFactory.makeGson()))
        .build()
        .create(SdkCoreApiService::class.java)
}

/*
 * Dagger module for session-token deletion. It builds the Retrofit API used by the delete call and
 * exposes DeleteSessionTokenRepository as the domain SessionTokenRepository.
 */
package com.renbelia.mobile.android.yotisdkcore.stepTracker.di

import com.renbelia.mobile.android.remote.ApiServiceFactory
import com.renbelia.mobile.android.yotisdkcore.stepTracker.data.DeleteSessionTokenRepository
import com.renbelia.mobile.android.yotisdkcore.stepTracker.data.remote.DeleteSessionTokenApi
import com.renbelia.mobile.android.yotisdkcore.stepTracker.domain.SessionTokenRepository

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
class SessionTokenModule {

    /**
     * Singleton scope builds the HTTP client and Retrofit instance once and reuses them for every
     * delete call.
     */
    @Provides
    @Singleton
    fun providesDeleteSessionTokenApiService(
    ): DeleteSessionTokenApi {
        // The logging interceptor, HTTP client and Gson all come from ApiServiceFactory, so their
        // settings are defined there rather than in this module.
        val loggingInterceptor = ApiServiceFactory.makeLoggingInterceptor()
        val httpClient = ApiServiceFactory.makeOkHttpClient(loggingInterceptor)
        val gson = ApiServiceFactory.makeGson()

        // The RxJava2 adapter lets the API return a Completable. The converter uses the shared
        // Gson from ApiServiceFactory.
        val retrofit = Retrofit.Builder()
            .baseUrl("https://api.sdk.example:443")
            .client(httpClient)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()

        // Retrofit generates the implementation from the annotated DeleteSessionTokenApi
        // interface, and its relative paths resolve against the base URL set above.
        return retrofit.create(DeleteSessionTokenApi::class.java)
    }

    /**
     * Binds the domain interface to the remote-backed repository.
     */
    @Provides
    fun providesSessionTokenRepository(dataSource: DeleteSessionTokenRepository): SessionTokenRepository {
        // This binding has no scope, so sharing follows the repository's own binding. The return
        // compiles without a cast only because DeleteSessionTokenRepository is a
        // SessionTokenRepository.
        return dataSource
    }
}

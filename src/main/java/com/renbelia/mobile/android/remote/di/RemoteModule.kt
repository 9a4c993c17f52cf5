/*
 * Supplies the shared networking objects for a feature's backend calls, along with the session
 * given at construction.
 */
package com.renbelia.mobile.android.remote.di

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.renbelia.mobile.android.remote.ApiServiceFactory
import com.renbelia.mobile.android.remote.model.DeviceMetadata
import com.renbelia.mobile.android.remote.model.Session
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.OkHttpClient

/**
 * What every backend call of a feature needs: its session, device metadata, Gson and HTTP client.
 */
@Module
class RemoteModule(private val session: Session) {

    @Provides
    @Singleton
    fun providesSession(): Session = session

    /**
     * Not scoped, so each injection gets a new DeviceMetadata.
     */
    @Provides
    fun providesDeviceMetadata(): DeviceMetadata = DeviceMetadata()

    @Provides
    @Singleton
    fun providesGsonBuilder(): GsonBuilder = ApiServiceFactory.makeGsonBuilder()

    /**
     * Built from a new builder of its own, not from the provided GsonBuilder, so changes to that
     * builder never reach this Gson.
     */
    @Provides
    @Singleton
    fun providesGson(): Gson = ApiServiceFactory.makeGson()

    /**
     * One client per component, with its logging level fixed when the client is first built.
     */
    @Provides
    @Singleton
    fun providesOkHttpClient(): OkHttpClient =
        ApiServiceFactory.makeOkHttpClient(ApiServiceFactory.makeLoggingInterceptor())
}

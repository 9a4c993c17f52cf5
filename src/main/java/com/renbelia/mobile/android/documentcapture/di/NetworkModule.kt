/*
 * Supplies the Retrofit-backed ApiService and a Gson configured with a custom MrzFormat
 * serializer; the service's JSON conversion uses that same Gson.
 */
package com.renbelia.mobile.android.documentcapture.di

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.renbelia.mobile.android.documentcapture.data.remote.ApiService
import com.renbelia.mobile.android.documentcapture.data.remote.MrzSerializer
import com.renbelia.mobile.android.documentcapture.data.remote.document.MrzFormat

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
open class NetworkModule {

    /**
     * Being open lets a subclass module replace how the service is built; provideGson is not open,
     * so it cannot be overridden that way.
     */
    @Singleton
    @Provides
    open fun provideApiService(okHttpClient: OkHttpClient, gson: Gson): ApiService {
        return Retrofit.Builder()
            .baseUrl("https://api.idvendor.example:443")
            .client(okHttpClient)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(ApiService::class.java)
    }

    @Singleton
    @Provides
    fun provideGson(gsonBuilder: GsonBuilder): Gson {
        return gsonBuilder
            .registerTypeAdapter(MrzFormat::class.java, MrzSerializer())
            .create()
    }

}

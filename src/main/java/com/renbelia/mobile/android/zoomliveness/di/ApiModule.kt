/*
 * Dagger module that builds one singleton LivenessApi with Retrofit, using the injected OkHttp
 * client for transport and the injected Gson to convert request and response bodies.
 */
package com.renbelia.mobile.android.zoomliveness.di

import com.google.gson.Gson
import com.renbelia.mobile.android.zoomliveness.data.remote.LivenessApi

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
open class ApiModule {

    @Singleton
    @Provides
    open fun provideLivenessApi(
        okHttpClient: OkHttpClient,
        gson: Gson
    ): LivenessApi {
        // The RxJava2 call adapter lets interface methods return RxJava types, and because the
        // base URL is fixed here, every LivenessApi call goes to that host.
        return Retrofit.Builder()
            .baseUrl("https://api.identity.example:443")
            .client(okHttpClient)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(LivenessApi::class.java)
    }

}

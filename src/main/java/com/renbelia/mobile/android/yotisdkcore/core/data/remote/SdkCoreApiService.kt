/*
 * Retrofit description of the one backend call this code makes: fetching a session's
 * configuration.
 */
package com.renbelia.mobile.android.yotisdkcore.core.data.remote

import com.renbelia.mobile.android.yotisdkcore.core.data.model.SessionConfiguration
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface SdkCoreApiService {

    /**
     * The leading slash makes Retrofit resolve this path from the host root of the base URL.
     */
    @GET("/idverify/v1/sessions/{session_id}/configuration")
    fun getSessionConfiguration(
        @Path("session_id") sessionId: String,
        @Header("X-Yoti-Auth-Token") authToken: String,
        @Header("X-Yoti-Device-Meta") deviceMetadata: String
    ): Single<SessionConfiguration>
}

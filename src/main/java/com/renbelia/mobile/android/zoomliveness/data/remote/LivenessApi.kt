/*
 * Retrofit interface for a session's liveness endpoints: create a liveness resource, then upload
 * frames one at a time and a face map to it. Every call carries the session id in the path, and
 * the session token and a device metadata string in headers. Each call returns an RxJava type that
 * performs the request when subscribed.
 */
package com.renbelia.mobile.android.zoomliveness.data.remote

import com.renbelia.mobile.android.zoomliveness.capture.entity.LivenessResource
import com.renbelia.mobile.android.zoomliveness.capture.entity.LivenessResourceRequestParams
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path

interface LivenessApi {

    /**
     * The Single emits the parsed LivenessResource, or fails with the HTTP or conversion error.
     */
    @POST("/idverify/v1/sessions/{session_id}/resources/liveness")
    fun createLivenessResource(
        @Path("session_id") sessionId: String,
        @Header("X-Yoti-Auth-Token") sessionToken: String,
        @Header("X-Yoti-Device-Meta") deviceMetadata: String,
        @Body livenessResourceRequestParams: LivenessResourceRequestParams
    ): Single<LivenessResource>

    /**
     * frame_number fills the path segment; LivenessUploadService passes each frame's pageNumber
     * here. The Completable carries no body, so success is plain completion.
     */
    @Multipart
    @PUT("/idverify/v1/sessions/{session_id}/resources/liveness/{resource_id}/frames/{frame_number}")
    fun uploadFrame(
        @Path("session_id") sessionId: String,
        @Path("resource_id") resourceId: String,
        @Path("frame_number") frameNumber: Int,
        @Header("X-Yoti-Auth-Token") sessionToken: String,
        @Header("X-Yoti-Device-Meta") deviceMetadata: String,
        @Part frame: MultipartBody.Part
    ): Completable

    /**
     * Same multipart shape as uploadFrame but with no frame number: the face map has a single
     * fixed path under the resource.
     */
    @Multipart
    @PUT("/idverify/v1/sessions/{session_id}/resources/liveness/{resource_id}/facemap")
    fun uploadFaceMap(
        @Path("session_id") sessionId: String,
        @Path("resource_id") resourceId: String,
        @Header("X-Yoti-Auth-Token") sessionToken: String,
        @Header("X-Yoti-Device-Meta") deviceMetadata: String,
        @Part faceMap: MultipartBody.Part
    ): Completable
}

/*
 * Retrofit interface that declares the document capture endpoints, all under one session path.
 * Every call carries the session id in the path and sends an auth token header and a device
 * metadata header. fetchScanConfiguration is a POST whose Single emits the parsed configuration.
 * The four PUT uploads return Completable, which only signals success or failure. Nothing is sent
 * until the returned Single or Completable is subscribed to.
 */
package com.renbelia.mobile.android.documentcapture.data.remote

import com.renbelia.mobile.android.documentcapture.data.remote.document.OcrResult
import com.renbelia.mobile.android.documentcapture.data.remote.document.ScanConfiguration
import com.renbelia.mobile.android.documentcapture.data.remote.document.ScanConfigurationRequestParams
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

/**
 * The backend calls of document capture: the scan configuration of a document, then the upload of
 * its pages, frames, chip data and text.
 */
interface ApiService {

    /**
     * The leading slash makes Retrofit resolve this path against the host of the base URL and drop
     * any path the base URL carries. The same holds for every endpoint here.
     */
    @POST("/idverify/v1/sessions/{session_id}/resources/id-documents")
    fun fetchScanConfiguration(
        @Path("session_id") sessionId: String,
        @Header("X-Yoti-Auth-Token") token: String,
        @Header("X-Yoti-Device-Meta") clientSdkMetadata: String,
        @Body params: ScanConfigurationRequestParams
    ): Single<ScanConfiguration>

    /**
     * The metadata part is nullable. Retrofit leaves out a null part, so a page can be uploaded
     * with only its full image.
     */
    @Multipart
    @PUT("/idverify/v1/sessions/{session_id}/resources/id-documents/{resource_id}/pages/{page_number}")
    fun uploadPage(
        @Path("session_id") sessionId: String,
        @Path("resource_id") resourceId: String,
        @Path("page_number") pageNumber: Int,
        @Header("X-Yoti-Auth-Token") token: String,
        @Header("X-Yoti-Device-Meta") clientSdkMetadata: String,
        @Part multipartFormDataMetadataPart: MultipartBody.Part?,
        @Part multipartFormDataFullImage: MultipartBody.Part
    ): Completable

    /**
     * A frame is addressed inside a page by frameNumber and carries only the image, with no
     * metadata part.
     */
    @Multipart
    @PUT("/idverify/v1/sessions/{session_id}/resources/id-documents/{resource_id}/pages/{page_number}/frames/{frame_number}")
    fun uploadFrame(
        @Path("session_id") sessionId: String,
        @Path("resource_id") resourceId: String,
        @Path("page_number") pageNumber: Int,
        @Path("frame_number") frameNumber: Int,
        @Header("X-Yoti-Auth-Token") token: String,
        @Header("X-Yoti-Device-Meta") clientSdkMetadata: String,
        @Part multipartFormDataFullImage: MultipartBody.Part
    ): Completable

    @Multipart
    @PUT("/idverify/v1/sessions/{session_id}/resources/id-documents/{resource_id}/chip-data")
    fun uploadChipData(
        @Path("session_id") sessionId: String,
        @Path("resource_id") resourceId: String,
        @Header("X-Yoti-Auth-Token") token: String,
        @Header("X-Yoti-Device-Meta") clientSdkMetadata: String,
        @Part multipartFormDataChipData: MultipartBody.Part
    ): Completable

    /**
     * This call is not multipart. The OcrResult, such as the one OcrResultMapper builds, is the
     * whole request body, encoded by the Retrofit instance's converter.
     */
    @PUT("/idverify/v1/sessions/{session_id}/resources/id-documents/{resource_id}/ocr-result")
    fun uploadOcr(
        @Path("session_id") sessionId: String,
        @Path("resource_id") resourceId: String,
        @Header("X-Yoti-Auth-Token") token: String,
        @Header("X-Yoti-Device-Meta") clientSdkMetadata: String,
        @Body sendOcrDataMessage: OcrResult
    ): Completable
}

/*
 * Retrofit declaration of the HTTP DELETE that removes a session's client session token, as an
 * RxJava Completable with no result body.
 */
package com.renbelia.mobile.android.yotisdkcore.stepTracker.data.remote;

import io.reactivex.Completable;

import retrofit2.http.DELETE;
import retrofit2.http.Header;
import retrofit2.http.Path;

public interface DeleteSessionTokenApi {

    /**
     * sessionId fills the path segment, and the other two values are sent unchanged as the auth
     * token and device metadata headers.
     */
    @DELETE("/idverify/v1/sessions/{session_id}/client-session-token")
    Completable deleteSessionToken(@Path("session_id") String sessionId,
            @Header("X-Yoti-Auth-Token") String authToken,
            @Header("X-Yoti-Device-Meta") String deviceMetadata);
}

/*
 * Keeps one lazily created document capture session on top of the shared FeatureSession base,
 * which builds the feature's Dagger component from an activity and its configuration. The
 * configuration must be a DocumentCaptureConfiguration. Its requirement id, its session and the
 * configuration itself feed the resource, remote and capture modules. Every module that takes a
 * context gets the application context. Calling destroy clears the singleton, so the next
 * getInstance call creates a fresh session instead of reusing the old one.
 */
package com.renbelia.mobile.android.documentcapture

import android.app.Activity
import com.renbelia.mobile.android.documentcapture.di.DaggerDocumentCaptureComponent
import com.renbelia.mobile.android.documentcapture.di.DocumentCaptureComponent
import com.renbelia.mobile.android.documentcapture.di.DocumentCaptureModule
import com.renbelia.mobile.android.documentcapture.view.DocumentCaptureActivity
import com.renbelia.mobile.android.remote.di.RemoteModule
import com.renbelia.mobile.android.yotidocs.common.di.CommonModule
import com.renbelia.mobile.android.yotisdkcore.core.di.ResourceConfigurationModule
import com.renbelia.mobile.android.yotisdkcore.core.view.DocumentCaptureConfiguration
import com.renbelia.mobile.android.yotisdkcore.core.view.IFeatureConfiguration
import com.renbelia.mobile.android.yotisdkcore.feature.FeatureSession

internal class DocumentCaptureSession private constructor() :
    FeatureSession<DocumentCaptureComponent, DocumentCaptureActivity>(DocumentCaptureActivity::class) {

    override fun destroy() {
        instance = null
    }

    override fun getFeatureConfigurationKey() = "DocumentCaptureSession.featureConfiguration"

    override fun buildFeatureComponent(
        activity: Activity,
        featureConfiguration: IFeatureConfiguration
    ): DocumentCaptureComponent {
        val applicationContext = activity.applicationContext
        // The cast throws ClassCastException if any other IFeatureConfiguration implementation is
        // passed in.
        val conf = featureConfiguration as DocumentCaptureConfiguration
        return DaggerDocumentCaptureComponent
            .builder()
            .setResourceConfigurationModule(
                ResourceConfigurationModule(
                    applicationContext,
                    conf.requirementId
                )
            )
            .setRemoteModule(RemoteModule(conf.session))
            .setCommonModule(CommonModule(applicationContext))
            .setDocumentCaptureModule(DocumentCaptureModule(applicationContext, conf))
            .build()
    }

    companion object {
        private var instance: DocumentCaptureSession? = null
        fun getInstance(): DocumentCaptureSession {
            if (DocumentCaptureSession.instance == null) {
                DocumentCaptureSession.instance = DocumentCaptureSession()
            }
            // The field is assigned just above whenever it was null, so the !! only dereferences a
            // value this method has checked or created.
            return DocumentCaptureSession.instance!!
        }
    }
}

/*
 * The activity hosts the navigation host in its layout and handles going back itself. onCreate
 * injects the view-model factory provider from the session's feature component, passing
 * savedInstanceState along to the session. Only after that does it run the superclass setup and
 * inflate the layout.
 */
package com.renbelia.mobile.android.documentcapture.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import com.renbelia.mobile.android.commonui.di.viewmodel.SavedStateHandleHolderViewModelFactoryProvider
import com.renbelia.mobile.android.commonui.extension.RESULT_FLOW_CANCELED
import com.renbelia.mobile.android.commonui.extension.finishWithResult
import com.renbelia.mobile.android.documentcapture.DocumentCaptureSession
import com.renbelia.mobile.android.documentcapture.R
import javax.inject.Inject

/**
 * Document capture, started by the step tracker for request code 1003: its screens follow the
 * navigation graph. Going back from the first screen ends the flow with RESULT_FLOW_CANCELED.
 */
class DocumentCaptureActivity : AppCompatActivity() {

    @Inject
    lateinit var viewModelFactoryProvider: SavedStateHandleHolderViewModelFactoryProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        // The component comes first: the screens that the activity restores inject from it.
        DocumentCaptureSession.getInstance().getFeatureComponent(this, savedInstanceState).inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.yds_activity_document_capture)
    }

    /**
     * super.onBackPressed is never called, so the default finish never runs; the activity ends
     * only through finishWithResult.
     */
    override fun onBackPressed() {
        // The cast requires documentCaptureNavHost in the layout to be a NavHostFragment; a
        // missing id or another fragment type makes this non-null cast throw.
        val navHost = supportFragmentManager.findFragmentById(R.id.documentCaptureNavHost) as NavHostFragment
        if (!navHost.navController.popBackStack()) {
            finishWithResult(RESULT_FLOW_CANCELED)
        }
    }
}

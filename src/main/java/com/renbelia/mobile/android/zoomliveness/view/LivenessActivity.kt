/*
 * Activity that hosts the liveness navigation graph. It builds the capture view model in its own
 * scope, passes that model's navigationIcon to the start screen, turns back from the first screen
 * into a cancelled result, and clears the capture folder only when it finishes for good.
 */
package com.renbelia.mobile.android.zoomliveness.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.renbelia.mobile.android.commonui.di.viewmodel.SavedStateHandleHolderViewModelFactoryProvider
import com.renbelia.mobile.android.commonui.extension.RESULT_FLOW_CANCELED
import com.renbelia.mobile.android.commonui.extension.finishWithResult
import com.renbelia.mobile.android.zoomliveness.LivenessSession
import com.renbelia.mobile.android.zoomliveness.R
import com.renbelia.mobile.android.zoomliveness.view.capture.CaptureViewModel
import com.renbelia.mobile.android.zoomliveness.view.capture.LivenessEducationalGuidelineFragmentArgs
import javax.inject.Inject

/**
 * Hosts the liveness screens: educational guideline, capture, upload and the error screen.
 */
class LivenessActivity : AppCompatActivity() {

    @Inject
    lateinit var viewModelFactoryProvider: SavedStateHandleHolderViewModelFactoryProvider

    private lateinit var viewModel: CaptureViewModel

    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injected before super.onCreate, which can restore fragments whose onAttach asks the same
        // session for its component.
        LivenessSession.getInstance().getFeatureComponent(this, savedInstanceState).inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.yds_activity_liveness)

        // Shared with the capture screen, which the activity outlives.
        viewModel = ViewModelProvider(this, viewModelFactoryProvider.create(this))
            .get(CaptureViewModel::class.java)

        // Throws ClassCastException if livenessNavHost in the layout is not a NavHostFragment.
        val navHost = supportFragmentManager.findFragmentById(R.id.livenessNavHost) as NavHostFragment
        navController = navHost.navController
        // The graph is set in code so that the start screen receives its arguments, here the view
        // model's navigationIcon.
        navController.setGraph(
            R.navigation.yds_liveness_nav_graph,
            LivenessEducationalGuidelineFragmentArgs(viewModel.navigationIcon).toBundle()
        )
    }

    /**
     * Back from the first screen leaves the flow; the step tracker decides what that closes.
     */
    override fun onBackPressed() {
        // popBackStack returns false only when nothing is left to pop, so only the first screen
        // ends the flow.
        if (!navController.popBackStack()) {
            finishWithResult(RESULT_FLOW_CANCELED)
        }
    }

    override fun onDestroy() {
        // isFinishing is false on a configuration change, so a rotation keeps the captured files.
        if (isFinishing) {
            viewModel.clearCaptureDir(this)
        }
        super.onDestroy()
    }
}

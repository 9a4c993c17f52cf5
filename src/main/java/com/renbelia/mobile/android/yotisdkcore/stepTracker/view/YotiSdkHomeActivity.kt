/*
 * Hosts the step tracker layout and holds the same activity-scoped StepTrackerViewModel as the
 * fragment inside it. It receives the result of a feature started for request code 1003 and turns
 * it into a view-model update, an SDK close, or finishing with RESULT_OK.
 */
package com.renbelia.mobile.android.yotisdkcore.stepTracker.view

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.renbelia.mobile.android.commonui.di.viewmodel.SavedStateHandleHolderViewModelFactoryProvider
import com.renbelia.mobile.android.commonui.extension.RESULT_CLOSE_YOTIDOCSDK
import com.renbelia.mobile.android.commonui.extension.RESULT_FLOW_CANCELED
import com.renbelia.mobile.android.commonui.extension.closeYotiDocSDK
import com.renbelia.mobile.android.commonui.extension.finishWithResult
import com.renbelia.mobile.android.yotisdkcore.R
import com.renbelia.mobile.android.yotisdkcore.YotiSdkSession
import javax.inject.Inject

class YotiSdkHomeActivity : AppCompatActivity() {

    @Inject
    lateinit var viewModelFactoryProvider: SavedStateHandleHolderViewModelFactoryProvider

    private lateinit var viewModel: StepTrackerViewModel

    /**
     * Only request code 1003 is handled. A cancel closes the SDK only when there is a single
     * feature, otherwise the tracker stays open, and other result codes are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1003) {
            when (resultCode) {
                RESULT_CLOSE_YOTIDOCSDK -> this.finishWithResult(RESULT_OK)
                RESULT_OK -> viewModel.onSessionStepCompleted()
                RESULT_FLOW_CANCELED -> {
                    if (viewModel.hasSingleFeature()) {
                        closeYotiDocSDK()
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection happens before super.onCreate so the factory provider is ready, and
        // savedInstanceState is passed along when the activity is recreated.
        YotiSdkSession.getInstance().getFeatureComponent(this, savedInstanceState).inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_yoti_sdk_home)

        // onActivityResult reads this field, and Android delivers results only after onCreate, so
        // it is already set by then.
        viewModel = ViewModelProvider(this, viewModelFactoryProvider.create(this))
            .get(StepTrackerViewModel::class.java)

    }
}

/*
 * Shows the face scan guideline layout, sets up its app bar with the navigationIcon argument and,
 * on Continue, navigates to the liveness capture destination. onCreateView only inflates the view.
 * The arguments, app bar and click listener are all set in onViewCreated, after the view exists,
 * so a recreated view is wired again.
 */
package com.renbelia.mobile.android.zoomliveness.view.capture

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.renbelia.mobile.android.common.ui.widgets.YotiAppbar
import com.renbelia.mobile.android.commonui.BaseFragment
import com.renbelia.mobile.android.commonui.extension.navigateSafe
import com.renbelia.mobile.android.zoomliveness.R

/**
 * Tells the user how to scan their face; Continue goes to the capture screen.
 */
internal class LivenessEducationalGuidelineFragment : BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.yds_fragment_liveness_guideline, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When the fragment has no arguments, fromBundle reads an empty Bundle instead of
        // receiving null.
        val args = LivenessEducationalGuidelineFragmentArgs.fromBundle(arguments ?: Bundle())
        configureAppBar(view.findViewById<YotiAppbar>(R.id.appBar), args.navigationIcon)
        view.findViewById<View>(R.id.buttonContinue).setOnClickListener {
            findNavController().navigateSafe(CaptureDirections.actionToLivenessCapture())
        }
    }
}

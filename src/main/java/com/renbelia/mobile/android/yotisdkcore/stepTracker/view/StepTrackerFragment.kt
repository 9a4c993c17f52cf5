/*
 * Drives the step tracker screen from three status streams on StepTrackerViewModel: session
 * configuration, feature launcher and session-token deletion. Each stream is rendered as loading,
 * success or error. A configuration success inflates the success stub, fills the step list and
 * shows either Continue or Got it. Continue asks the view model for a FeatureLauncher, which is
 * then started on the host activity. Each error opens a dialog with its own tag, and the dialog
 * button callbacks use that tag to retry through the view model or to navigate back.
 */
package com.renbelia.mobile.android.yotisdkcore.stepTracker.view

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.renbelia.mobile.android.common.ui.widgets.YotiAppbar
import com.renbelia.mobile.android.common.ui.widgets.YotiButton
import com.renbelia.mobile.android.commonui.BaseFragment
import com.renbelia.mobile.android.commonui.di.viewmodel.SavedStateHandleHolderViewModelFactoryProvider
import com.renbelia.mobile.android.commonui.extension.finishWithResult
import com.renbelia.mobile.android.commonui.extension.observe
import com.renbelia.mobile.android.yotidocs.common.Status
import com.renbelia.mobile.android.yotidocs.common.error.Failure
import com.renbelia.mobile.android.yotisdkcore.R
import com.renbelia.mobile.android.yotisdkcore.YotiSdkSession
import com.renbelia.mobile.android.yotisdkcore.core.view.FeatureLauncher
import javax.inject.Inject

/**
 * Each error dialog is shown with one of these tags, and both dialog button callbacks switch on
 * them to choose an action, so the three values must stay distinct.
 */
private const val SESSION_CONFIG_ERROR_DIALOG_TAG = "SESSION_CONFIG_ERROR_DIALOG_TAG"
private const val FEATURE_LAUNCHER_ERROR_DIALOG_TAG = "FEATURE_LAUNCHER_ERROR_DIALOG_TAG"
private const val SESSION_DELETE_ERROR_DIALOG_TAG = "SESSION_DELETE_ERROR_DIALOG_TAG"

class StepTrackerFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactoryProvider: SavedStateHandleHolderViewModelFactoryProvider
    /**
     * A Handler built with no looper uses the looper of the thread that creates the fragment. It
     * is only used for the delayed hide of Continue progress, and onDetach clears it.
     */
    private val uiHandler: Handler = Handler()

    /**
     * A single injected adapter instance is reused, and each configuration success replaces its
     * list through setSteps.
     */
    @Inject
    lateinit var stepListAdapter: StepAdapter

    /**
     * Set in onViewCreated; click listeners and dialog callbacks read it, so they must not run
     * before the view exists.
     */
    private lateinit var viewModel: StepTrackerViewModel

    /**
     * Injects before super.onAttach so the lateinit fields are set before any later callback.
     */
    override fun onAttach(context: Context) {
        YotiSdkSession.getInstance().getFeatureComponent(requireActivity()).inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(
        R.layout.fragment_steptracker,
        container,
        false
    )

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Using the activity as owner returns the same StepTrackerViewModel instance that
        // YotiSdkHomeActivity gets, so onSessionStepCompleted called there reaches the observers
        // registered here.
        val viewModel = ViewModelProvider(
            requireActivity(),
            viewModelFactoryProvider.create(requireActivity())
        ).get(StepTrackerViewModel::class.java)

        // These observers are bound to the view lifecycle, so they stop when the view is destroyed
        // and are added again when it is recreated.
        viewLifecycleOwner.observe(viewModel.sessionConfigurationStatus, ::onSessionConfigResourcesLoadStatusChanged)
        viewLifecycleOwner.observe(viewModel.featureLauncherStatus, ::onFeatureLauncherStatusChanged)
        viewLifecycleOwner.observe(viewModel.deleteSessionTokenStatus, ::onDeleteSessionTokenError)

        this.viewModel = viewModel
        configureAppBar(requireView().findViewById<YotiAppbar>(R.id.appBar))
    }

    override fun onDetach() {
        // A null token removes every pending post, so the delayed progress hide cannot run after
        // the fragment has detached.
        uiHandler.removeCallbacksAndMessages(null)
        super.onDetach()
    }

    /**
     * Positive buttons retry the failed action: reload the configuration, request the launcher
     * again, or delete the token again. Unknown tags are ignored.
     */
    override fun onPositiveButtonClick(dialogTag: String) {
        when (dialogTag) {
            SESSION_CONFIG_ERROR_DIALOG_TAG -> viewModel.onRetryClicked()
            FEATURE_LAUNCHER_ERROR_DIALOG_TAG -> viewModel.onContinueClicked()
            SESSION_DELETE_ERROR_DIALOG_TAG -> viewModel.deleteSessionToken()
        }
    }

    /**
     * Every known tag leads back the same way; other tags do nothing.
     */
    override fun onNegativeButtonClick(dialogTag: String) {
        when (dialogTag) {
            SESSION_CONFIG_ERROR_DIALOG_TAG,
            FEATURE_LAUNCHER_ERROR_DIALOG_TAG,
            SESSION_DELETE_ERROR_DIALOG_TAG -> navigateBack()
        }
    }

    private fun onSessionConfigResourcesLoadStatusChanged(status: Status<StepTrackerViewData>) {
        return when (status) {
            is Status.Loading -> showDataLoading()
            is Status.Success -> showStepTracker(status.data)
            is Status.Error -> showConfigFailure(status.error)
        }
    }

    private fun showLauncherFailure(failure: Failure) {
        // Stops the spinner that showContinueProgress started on Loading before the error dialog
        // appears.
        requireView().findViewById<YotiButton>(R.id.buttonContinue).hideProgress()
        showFailure(failure, FEATURE_LAUNCHER_ERROR_DIALOG_TAG)
    }

    private fun showConfigFailure(failure: Failure) {
        showFailure(failure, SESSION_CONFIG_ERROR_DIALOG_TAG)
    }

    private fun showStepTracker(viewData: StepTrackerViewData) {
        showSuccessView()
        // The click starts no request itself. It swaps the deletion observer from
        // onDeleteSessionTokenError to handleFinishStatus, so from then on Loading spins this
        // button and Success finishes the activity.
        requireView().findViewById<YotiButton>(R.id.buttonGotIt).setOnClickListener {
            viewModel.deleteSessionTokenStatus.removeObservers(viewLifecycleOwner)
            viewLifecycleOwner.observe(
                viewModel.deleteSessionTokenStatus,
                ::handleFinishStatus
            )
        }
        // Steps are filled before the buttons, and updateButtons may then hide the whole steps
        // view when only one step is complete.
        populateSteps(viewData)
        updateButtons(viewData)
    }

    private fun showDataLoading() {}

    private fun onFeatureLauncherStatusChanged(status: Status<FeatureLauncher>) {
        return when (status) {
            is Status.Loading -> showContinueProgress()
            is Status.Success -> launchFeature(status.data)
            is Status.Error -> showLauncherFailure(status.error)
        }
    }

    private fun launchFeature(launcher: FeatureLauncher) {
        // The view may already be gone when the delayed hide runs
        uiHandler.postDelayed({
            // Continue keeps its spinner for 500 ms after the launch starts, then it is hidden if
            // the view still exists.
            view?.findViewById<YotiButton?>(R.id.buttonContinue)?.hideProgress()
        }, 500)
        launcher.start(requireActivity())
    }

    private fun showContinueProgress() {
        requireView().findViewById<YotiButton>(R.id.buttonContinue).showProgress()
    }

    private fun updateButtons(viewData: StepTrackerViewData) {
        // When every step is complete, Got it replaces Continue. With a single step, the completed
        // view also replaces the step list. Otherwise Continue is shown with the label from
        // getCtaRes.
        if (viewData.areAllStepsCompleted()) {
            requireView().findViewById<YotiButton>(R.id.buttonContinue).visibility = View.GONE
            requireView().findViewById<YotiButton>(R.id.buttonGotIt).visibility = View.VISIBLE
            if (viewData.isSingleStep()) {
                requireView().findViewById<View>(R.id.stepsView).visibility = View.GONE
                requireView().findViewById<View>(R.id.completedView).visibility = View.VISIBLE
            }
        } else {
            requireView().findViewById<YotiButton>(R.id.buttonContinue).setText(viewData.getCtaRes())
            requireView().findViewById<YotiButton>(R.id.buttonContinue).visibility = View.VISIBLE
            requireView().findViewById<YotiButton>(R.id.buttonGotIt).visibility = View.GONE
        }
        // Title and message are set in both branches, so they always follow the latest view data.
        requireView().findViewById<TextView>(R.id.textViewTitle).setText(viewData.getHeaderRes())
        requireView().findViewById<TextView>(R.id.textViewMessage).setText(viewData.getDescriptionRes())

        // The listener is attached even when Continue is hidden, and it is replaced on every
        // success.
        requireView().findViewById<YotiButton>(R.id.buttonContinue).setOnClickListener {
            viewModel.onContinueClicked()
        }
    }

    private fun handleFinishStatus(status: Status<Unit>) {
        return when (status) {
            is Status.Loading -> showGotItProgress()
            is Status.Success -> finishWithSuccess()
            is Status.Error -> showDeleteFailure(status.error)
        }
    }

    private fun showGotItProgress() {
        requireView().findViewById<YotiButton>(R.id.buttonGotIt).showProgress()
    }

    /**
     * This is the default deletion observer until Got it is tapped: only errors matter and open
     * the delete dialog, while Loading and Success are ignored.
     */
    private fun onDeleteSessionTokenError(status: Status<Unit>){
        when (status) {
            is Status.Loading -> {}
            is Status.Success -> {}
            is Status.Error -> showDeleteFailure(status.error)
        }
    }

    private fun showDeleteFailure(failure: Failure) {
        requireView().findViewById<YotiButton>(R.id.buttonGotIt).hideProgress()
        showFailure(failure, SESSION_DELETE_ERROR_DIALOG_TAG)
    }

    private fun finishWithSuccess() {
        requireActivity().finishWithResult(Activity.RESULT_OK)
    }

    private fun populateSteps(viewData: StepTrackerViewData) {
        // With no steps it returns early, so the adapter is not attached and no list is shown.
        if (viewData.getSteps().isEmpty()) return

        val recyclerView = requireView().findViewById<RecyclerView>(R.id.stepList)
        // Each Step is reduced to its signpostStep before it goes to the adapter.
        val signpostStepList = viewData.getSteps().map(Step::signpostStep)
        stepListAdapter.setSteps(signpostStepList)
        recyclerView.adapter = stepListAdapter
    }

    private fun showSuccessView() {
        requireView().findViewById<View>(R.id.loadingDataView).visibility = View.GONE
        // A ViewStub leaves the hierarchy once inflated, so on later successes the lookup returns
        // null and the safe call skips a second inflation.
        requireView().findViewById<ViewStub?>(R.id.stubSuccessView)?.inflate()
    }

}

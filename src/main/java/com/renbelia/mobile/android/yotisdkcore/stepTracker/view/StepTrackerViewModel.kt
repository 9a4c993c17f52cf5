/*
 * Drives the step tracker screen by loading a session configuration and exposing it as LiveData.
 * It also launches the feature for the current step and deletes the session token once all steps
 * are complete. The configuration LiveData is created lazily on first access, either restored from
 * the SavedStateHandle or started as a request whose observer routes into
 * handleSessionConfiguration or handleError. A Loading value on the feature launcher event marks a
 * reload started by continue, so its result launches the current step instead of refreshing the
 * list. setSavedStateHandle must run before any status or action reads savedStateHandle, because
 * it is lateinit and the lazy values read it.
 */
package com.renbelia.mobile.android.yotisdkcore.stepTracker.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.renbelia.mobile.android.commonui.SavedStateHandleHolder
import com.renbelia.mobile.android.commonui.SingleLiveDataEvent
import com.renbelia.mobile.android.yotidocs.common.Status
import com.renbelia.mobile.android.yotidocs.common.error.ExceptionToFailureMapper
import com.renbelia.mobile.android.yotidocs.common.error.YotiDocsUnexpectedError
import com.renbelia.mobile.android.yotidocs.common.error.YotiSDKDependencyNotFoundError
import com.renbelia.mobile.android.yotidocs.common.sessionStatus.data.ErrorToSessionStatusTypeMapper
import com.renbelia.mobile.android.yotidocs.common.sessionStatus.domain.SessionStatus
import com.renbelia.mobile.android.yotisdkcore.core.domain.model.SessionConfigurationEntity
import com.renbelia.mobile.android.yotisdkcore.core.view.FeatureLauncher
import com.renbelia.mobile.android.yotisdkcore.core.view.FeatureLauncherFactory
import com.renbelia.mobile.android.yotisdkcore.stepTracker.domain.DeleteSessionTokenUseCase
import com.renbelia.mobile.android.yotisdkcore.stepTracker.domain.GetSessionConfigurationUseCase
import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.observers.DisposableSingleObserver
import javax.inject.Inject

/**
 * [ViewModel] of the step tracker.
 */
internal class StepTrackerViewModel @Inject constructor(
    private val getSessionConfigurationInteractor: GetSessionConfigurationUseCase,
    private val deleteSessionTokenInteractor: DeleteSessionTokenUseCase,
    private val sessionStatus: SessionStatus,
    private val sessionConfigurationEntityToViewDataMapper: SessionConfigurationEntityToViewDataMapper,
    private val featureLauncherFactory: FeatureLauncherFactory,
    private val errorToSessionStatusTypeMapper: ErrorToSessionStatusTypeMapper,
    private val errorToFailureMapper: ExceptionToFailureMapper
) : ViewModel(), SavedStateHandleHolder {

    private lateinit var savedStateHandle: SavedStateHandle

    /**
     * Kept as a Lazy object so onRetryClicked can ask whether loading has started; the first read
     * of its value runs loadSessionConfigurationLiveData.
     */
    private val sessionConfigurationLoadStatusLazy = lazy {
        loadSessionConfigurationLiveData()
    }

    private val _sessionConfigurationLoadStatus: MutableLiveData<Status<StepTrackerViewData>>
    by sessionConfigurationLoadStatusLazy

    /**
     * Besides reaching the view, its current value acts as a flag: Loading means the next loaded
     * configuration should launch a feature rather than update the list, and should send failures
     * here rather than to the configuration status.
     */
    private val featureLauncherEvent =
        SingleLiveDataEvent<Status<FeatureLauncher>>()

    val featureLauncherStatus: LiveData<Status<FeatureLauncher>> = featureLauncherEvent

    private val _deleteSessionTokenStatus: MutableLiveData<Status<Unit>>
    by lazy(LazyThreadSafetyMode.NONE) {
        // isDeleteFinished comes from saved state, so after recreation a finished deletion is
        // reported as Success without running it again; otherwise the LiveData starts with no
        // value.
        if (isDeleteFinished.value == true) {
            MutableLiveData(Status.Success(Unit))
        } else {
            MutableLiveData()
        }
    }

    /**
     * Status of deleting the session token.
     */
    val deleteSessionTokenStatus: LiveData<Status<Unit>> by lazy(LazyThreadSafetyMode.NONE) {
        _deleteSessionTokenStatus
    }

    private val isDeleteFinished: MutableLiveData<Boolean> by lazy(
        LazyThreadSafetyMode.NONE
    ) {
        // Backed by the SavedStateHandle entry with a default of false, so the flag survives
        // recreation.
        savedStateHandle.getLiveData(KEY_IS_DELETE_FINISHED, false)
    }

    //region Statuses
    /**
     * Status of loading the session configuration.
     */
    val sessionConfigurationStatus: LiveData<Status<StepTrackerViewData>>
        get() = _sessionConfigurationLoadStatus
    //endregion

    /**
     * Checks if session has just one feature in it to show a proper UI.
     *
     * @return True if session has just one feature in it.
     * False otherwise.
     */
    fun hasSingleFeature(): Boolean {
        // No successfully loaded configuration counts as false, as does a configuration with, for
        // example, 2 steps.
        return currentSessionConfiguration?.getSteps()?.let {
            it.size == 1
        } ?: false
    }

    /**
     * Manages click on continue button.
     */
    fun onContinueClicked() {
        currentSessionConfiguration?.let { sessionConfig ->
            if (sessionConfig.isOnCompletedDocumentCapture()) {
                // Setting Loading before the request makes handleSessionConfiguration launch the
                // refreshed current step instead of showing the list; with no loaded configuration
                // this method does nothing.
                featureLauncherEvent.value = Status.Loading
                requestSessionConfiguration()
            } else {
                sessionConfig.getCurrentStep()?.let { step ->
                    launchFeature(step)
                }
            }
        }
    }

    /**
     * Manages click on retry button
     */
    fun onRetryClicked() {
        // After the first load, retry resets the status to Loading and requests again; before it,
        // reading the lazy value runs the loader, which restores saved state or starts the request
        // itself.
        if (sessionConfigurationLoadStatusLazy.isInitialized()) {
            _sessionConfigurationLoadStatus.value = Status.Loading
            requestSessionConfiguration()
        } else {
            sessionConfigurationLoadStatusLazy.value
        }
    }

    /**
     * Notifies new feature has been completed.
     * Then the session configuration is recalculated.
     */
    fun onSessionStepCompleted() {
        // Completes the step on copy() of the current configuration and stores the result as a new
        // Success value and saved state; if the final step was just completed, token deletion
        // starts too.
        val updatedSessionConfiguration = currentSessionConfiguration?.copy()?.apply {
            completeCurrentStep()
            if (areAllStepsCompleted()) {
                deleteSessionToken()
            }
        }
        setSessionConfiguration(updatedSessionConfiguration)
    }

    private val currentSessionConfiguration: StepTrackerViewData?
        get() = (_sessionConfigurationLoadStatus.value as? Status.Success)?.data

    override fun onCleared() {
        getSessionConfigurationInteractor.clear()
        super.onCleared()
    }

    fun deleteSessionToken() {
        // Publishes Loading, then on completion publishes Success and marks the session
        // successful; on error the throwable is mapped both to a Failure for the view and to a
        // session status type.
        _deleteSessionTokenStatus.value = Status.Loading
        deleteSessionTokenInteractor.execute(object : DisposableCompletableObserver() {
            override fun onComplete() {
                // The flag is written before Success so that _deleteSessionTokenStatus can start
                // as Success after recreation.
                isDeleteFinished.value = true
                _deleteSessionTokenStatus.value = Status.Success(Unit)
                sessionStatus.setSessionAsSuccess()
            }

            override fun onError(throwable: Throwable) {
                _deleteSessionTokenStatus.value =
                    Status.Error(errorToFailureMapper.map(throwable))
                sessionStatus.setSessionStatus(errorToSessionStatusTypeMapper.map(throwable))
            }
        })
    }

    /**
     * Creates a launcher for the step's feature type, configures it with the step's feature
     * configuration and posts it; postFeatureLauncher skips a null launcher.
     */
    private fun launchFeature(step: Step) {
        featureLauncherFactory.create(step.featureType).apply {
            configure(step.featureConfiguration)
        }.also {
            postFeatureLauncher(it)
        }
    }

    /**
     * Gets session configuration entity from SDK.
     */
    private fun requestSessionConfiguration() {
        // clear() runs before every execute, so retry and continue both go through the same
        // reset-then-subscribe order.
        getSessionConfigurationInteractor.clear()
        getSessionConfigurationInteractor.execute(GetSessionConfigurationObserver())
    }

    private fun loadSessionConfigurationLiveData(): MutableLiveData<Status<StepTrackerViewData>> {
        // A key that is present but holds null also falls through to a new request.
        if (savedStateHandle.contains(KEY_SESSION_CONFIGURATION)) {
            val savedConfiguration: StepTrackerViewData? =
                savedStateHandle.get(KEY_SESSION_CONFIGURATION)

            if (savedConfiguration != null) {
                return MutableLiveData(Status.Success(savedConfiguration))
            }
        }

        // In case the saved state is empty or not present, request the session configuration
        requestSessionConfiguration()
        return MutableLiveData(Status.Loading)
    }

    private fun handleSessionConfiguration(
        sessionConfigurationEntity: SessionConfigurationEntity
    ) {
        try {
            val mappedSessionConfigurationViewData =
                sessionConfigurationEntityToViewDataMapper.map(sessionConfigurationEntity)

            // Example: after continue on a completed document capture the event is Loading, so the
            // current step launches and the list keeps its previous value; if there is no current
            // step, nothing is posted and the event stays Loading.
            if (featureLauncherEvent.value is Status.Loading) {
                // When incomplete step is available start next step
                mappedSessionConfigurationViewData.getCurrentStep()?.also {
                    launchFeature(it)
                }
            } else {
                // Otherwise send to view the session configuration (Ex: show in the view which steps are complete)
                _sessionConfigurationLoadStatus.value =
                    Status.Success(mappedSessionConfigurationViewData)
                // Saving it lets loadSessionConfigurationLiveData return it without a request
                // after recreation.
                savedStateHandle[KEY_SESSION_CONFIGURATION] = mappedSessionConfigurationViewData

                // A configuration that arrives with every step already complete starts token
                // deletion at once.
                if (mappedSessionConfigurationViewData.areAllStepsCompleted()) {
                    deleteSessionToken()
                }
            }
        } catch (e: YotiSDKDependencyNotFoundError) {
            // Only these two error types are caught here; any other exception thrown by the mapper
            // leaves this method.
            handleError(e)
        } catch (e: YotiDocsUnexpectedError) {
            handleError(e)
        }
    }

    private fun setSessionConfiguration(sessionConfiguration: StepTrackerViewData?) {
        sessionConfiguration?.let {
            _sessionConfigurationLoadStatus.value = Status.Success(it)
            savedStateHandle[KEY_SESSION_CONFIGURATION] = it
        }
    }

    private fun postFeatureLauncher(featureLauncher: FeatureLauncher?) {
        featureLauncher?.let {
            featureLauncherEvent.value = Status.Success(it)
        }
    }

    private fun handleError(
        e: Throwable
    ) {
        // The session status is always updated; the Failure goes to the feature launcher if a
        // reload started by continue is pending, otherwise to the configuration status.
        sessionStatus.setSessionStatus(errorToSessionStatusTypeMapper.map(e))

        val failure = errorToFailureMapper.map(e)

        if (featureLauncherEvent.value is Status.Loading) {
            featureLauncherEvent.value = Status.Error(failure)
        } else {
            _sessionConfigurationLoadStatus.value = Status.Error(failure)
        }
    }

    /**
     * Must be called before the first access of any lazy status.
     */
    override fun setSavedStateHandle(handle: SavedStateHandle) {
        savedStateHandle = handle
    }

    /**
     * Subscriber to [GetSessionConfigurationUseCase]
     * Called when session configuration is loaded from SDK
     */
    private inner class GetSessionConfigurationObserver :
        DisposableSingleObserver<SessionConfigurationEntity>() {

        /**
         * Routes the loaded entity and any error back into the ViewModel's handlers.
         */
        override fun onSuccess(sessionConfiguration: SessionConfigurationEntity) {
            handleSessionConfiguration(sessionConfiguration)
        }

        override fun onError(exception: Throwable) {
            handleError(exception)
        }
    }

    private companion object {
        /**
         * Keys in the SavedStateHandle for the last configuration and the deletion flag.
         */
        private const val KEY_SESSION_CONFIGURATION = "KEY_SESSION_CONFIGURATION"
        private const val KEY_IS_DELETE_FINISHED = "KEY_IS_DELETE_FINISHED"
    }
}

/*
 * Drives the document selection screen and its follow-on navigation. Opening the selection
 * LiveData restores the country and document type from the SavedStateHandle, or else loads them
 * through the resource configuration use case. Continuing then reuses a saved matching scan
 * configuration or fetches a new one, and publishes the result as a Status. Both results are
 * written back to the handle under the companion keys, so they survive state restoration. Failures
 * become a Failure status and a session status type. setSavedStateHandle must be called before the
 * selection LiveData is read or any selection or scan method runs.
 */
package com.renbelia.mobile.android.documentcapture.view.selection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.renbelia.mobile.android.common.ui.widgets.NavigationIcon
import com.renbelia.mobile.android.commonui.SavedStateHandleHolder
import com.renbelia.mobile.android.commonui.SingleLiveDataEvent
import com.renbelia.mobile.android.documentcapture.datasource.GetDocumentResourceConfigUseCase
import com.renbelia.mobile.android.documentcapture.datasource.GetScanConfigurationUseCase
import com.renbelia.mobile.android.documentcapture.scan.model.DocumentScanConfiguration
import com.renbelia.mobile.android.documentcapture.scan.model.ScanConfigurationRequestParams
import com.renbelia.mobile.android.documentcapture.view.scan.DocumentScanConfigurationMapper
import com.renbelia.mobile.android.documentcapture.view.scan.DocumentScanConfigurationViewData
import com.renbelia.mobile.android.yotidocs.common.Status
import com.renbelia.mobile.android.yotidocs.common.error.ExceptionToFailureMapper
import com.renbelia.mobile.android.yotidocs.common.error.Failure
import com.renbelia.mobile.android.yotidocs.common.sessionStatus.data.ErrorToSessionStatusTypeMapper
import com.renbelia.mobile.android.yotidocs.common.sessionStatus.domain.SessionStatus
import com.renbelia.mobile.android.yotidocs.common.sessionStatus.domain.SessionStatusType
import com.renbelia.mobile.android.yotisdkcore.core.view.DocumentCaptureConfiguration
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.domain.DocumentResourceConfigEntity
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.view.DocumentTypeViewData
import io.reactivex.observers.DisposableSingleObserver
import javax.inject.Inject

class DocumentSelectionViewModel @Inject constructor(
    private val resourceConfigurationInteractor: GetDocumentResourceConfigUseCase,
    private val featureConfiguration: DocumentCaptureConfiguration,
    private val scanConfigurationInteractor: GetScanConfigurationUseCase,
    private val sessionStatus: SessionStatus,
    private val errorToSessionStatusTypeMapper: ErrorToSessionStatusTypeMapper,
    private val scanConfigurationEntityToViewDataMapper: DocumentScanConfigurationMapper,
    private val documentResourceConfEntityToViewDataMapper: DocumentResourceConfEntityToViewDataMapper,
    private val documentTypeViewDataToEntityMapper: DocumentTypeViewDataToEntityMapper,
    private val errorToFailureMapper: ExceptionToFailureMapper
) : ViewModel(), SavedStateHandleHolder {

    /**
     * Lateinit: reading it before setSavedStateHandle throws UninitializedPropertyAccessException,
     * and the first read of the selection LiveData reaches it.
     */
    private lateinit var savedStateHandle: SavedStateHandle
    /**
     * The Lazy is held separately so retry can call isInitialized without creating the LiveData.
     * The first read of the delegate runs createSelectionLiveData, which may start a network load.
     */
    private val documentCaptureConfLoadStatusLazy = lazy { createSelectionLiveData() }
    private val _documentCaptureConfLoadStatus by documentCaptureConfLoadStatusLazy
    /**
     * Mutable backing value, exposed read-only through documentScanConfigurationStatus.
     */
    private val scanConfigurationLiveData = MutableLiveData<Status<DocumentScanConfigurationViewData>>()
    private val documentScanConfigurationStatus: LiveData<Status<DocumentScanConfigurationViewData>> =
        scanConfigurationLiveData
    /**
     * In a non-selectable flow the event starts out holding
     * NavigateToDocumentEducational(isFirstScreen = true), so the screen moves straight to the
     * educational step.
     */
    private val _navigationEvent: SingleLiveDataEvent<NavigationEvent> by lazy {
        if (!isSelectableDocumentFlow()) {
            SingleLiveDataEvent<NavigationEvent>(
                NavigationEvent.NavigateToDocumentEducational(
                    isFirstScreen = true
                )
            )
        } else {
            SingleLiveDataEvent<NavigationEvent>()
        }
    }
    /**
     * Decides whether onNextClicked navigates to the scan or fetches a configuration, and whether
     * a loaded configuration emits navigation.
     */
    private var currentStep: DocumentSelectionStep = DocumentSelectionStep.DOCUMENT_SELECTION

    fun getNavigationEvent(): LiveData<NavigationEvent> = _navigationEvent

    /**
     * Reading the selected type reads the selection LiveData, so this call can trigger the initial
     * configuration load.
     */
    fun getNavigationIconRes(): NavigationIcon = when {
        featureConfiguration.isSingleStepFlow() || getSelectedDocumentType() != null ->
            NavigationIcon.BACK_BLACK
        else -> NavigationIcon.CLOSE_BLACK
    }

    fun getSelectionLiveData(): LiveData<Status<DocumentSelectionViewData>> = _documentCaptureConfLoadStatus

    fun getDocumentScanConfigurationStatus(): LiveData<Status<DocumentScanConfigurationViewData>> =
        documentScanConfigurationStatus

    /**
     * currentSelection is null unless the status is Success, so while loading or after an error
     * both getters return null.
     */
    fun getSelectedCountry(): CountryViewData? = currentSelection()?.country

    fun getSelectedDocumentType(): DocumentTypeViewData? = currentSelection()?.documentType

    fun isSelectableDocumentFlow(): Boolean = featureConfiguration.isSelectableDocumentFlow()

    fun onBackClicked() {
        _navigationEvent.value = NavigationEvent.NavigateBack
    }

    /**
     * Once the LiveData exists, it is reset to Loading and refetched. Otherwise reading the lazy
     * value creates it, which either restores the saved selection or starts the load.
     */
    fun retry() {
        if (documentCaptureConfLoadStatusLazy.isInitialized()) {
            _documentCaptureConfLoadStatus.value = Status.Loading
            fetchResourceConfiguration()
        } else {
            // First access creates the LiveData, which starts loading the configuration
            documentCaptureConfLoadStatusLazy.value
        }
    }

    /**
     * Both a country code and a document type are needed for the request. If either is missing, an
     * internal error is reported on the scan LiveData instead.
     */
    fun continueWithSelection() {

        val countryIso3Code = getSelectedCountry()?.codeIso3
        val documentType = getSelectedDocumentType()

        if (countryIso3Code != null && documentType != null) {
            fetchScanConfiguration(countryIso3Code, documentType)
        } else {
            sessionStatus.setSessionStatus(SessionStatusType.UNEXPECTED_INTERNAL_ERROR)
            scanConfigurationLiveData.value = Status.Error(Failure.GenericError)
        }
    }

    fun onNextClicked() {
        // Any session status set earlier is dropped before this step sets its own.
        sessionStatus.resetSessionStatusType()

        // On the educational step, the configuration is already loaded. Next then only navigates
        // to the scan, and reports an internal error if the scan status is not Success.
        if (currentStep == DocumentSelectionStep.DOCUMENT_EDUCATIONAL) {
            currentScanConfiguration()?.let { scanConfig ->
                _navigationEvent.value = NavigationEvent.NavigateToDocumentScan(scanConfig)
            } ?: run {
                sessionStatus.setSessionStatus(SessionStatusType.UNEXPECTED_INTERNAL_ERROR)
                scanConfigurationLiveData.value = Status.Error(Failure.GenericError)
            }
        } else {
            continueWithSelection()
        }
    }

    override fun onCleared() {
        // Both use cases are cleared when the ViewModel is destroyed, as they are before each new
        // execute.
        scanConfigurationInteractor.clear()
        resourceConfigurationInteractor.clear()
        super.onCleared()
    }

    override fun setSavedStateHandle(handle: SavedStateHandle) {
        this.savedStateHandle = handle
    }

    fun setCurrentStep(step: DocumentSelectionStep) {
        currentStep = step
    }

    fun onDocumentEducationalClicked() {
        _navigationEvent.value = NavigationEvent.NavigateToNextStep
    }

    /**
     * A null country is ignored. A country chosen before the selection is in Success state is
     * dropped, because copy on a null selection yields null.
     */
    fun selectCountry(country: CountryViewData?) {

        country?.let { selectedCountry ->
            val selection = currentSelection()
            // Changing the country clears the selected document type
            updateSelection(selection?.copy(country = selectedCountry, documentType = null))
        }
    }

    fun selectDocumentType(documentType: DocumentTypeViewData?) {
        // Keeps the country and replaces only the type. Like selectCountry, it does nothing until
        // a selection has loaded.
        documentType?.let {
            val selection = currentSelection()
            updateSelection(selection?.copy(documentType = documentType))
        }
    }

    fun onCameraPermissionResult(isGranted: Boolean) {
        // This status is set on every call, granted or not. Only a denial emits the camera
        // permission navigation.
        sessionStatus.setSessionStatus(SessionStatusType.NO_CAMERA_PERMISSION)

        if (!isGranted) {
            _navigationEvent.value = NavigationEvent.NavigateToCameraPermission
        }
    }

    private fun fetchScanConfiguration(
        countryIso3Code: String,
        documentType: DocumentTypeViewData
    ) {
        scanConfigurationInteractor.clear()

        val savedScanConfiguration: DocumentScanConfigurationViewData? =
            savedStateHandle.get(KEY_SAVED_STATE_SCAN_CONFIGURATION)

        // A saved configuration is reused only for the same country and type, and then Loading is
        // never published. For example, saved PASSPORT/"ABC" with DRIVING_LICENCE/"ABC" now
        // selected goes to the network.
        if (savedScanConfiguration != null
            && DocumentSelectionScanConfigurationMatcher.matchesSelection(
                scanConfiguration = savedScanConfiguration,
                selection = currentSelection()
            )
        ) {
            handleScanConfigurationLoaded(savedScanConfiguration)
            return
        }

        // Observers see Loading before the request starts, and the result arrives through
        // ScanConfigObserver.
        scanConfigurationLiveData.value = Status.Loading

        val scanConfigurationRequestParams =
            ScanConfigurationRequestParams(
                iso3Code = countryIso3Code,
                documentType = documentTypeViewDataToEntityMapper.map(from = documentType)
            )
        scanConfigurationInteractor.execute(
            observer = ScanConfigObserver(),
            params = scanConfigurationRequestParams
        )
    }

    private fun handleScanConfigurationLoaded(scanConfiguration: DocumentScanConfigurationViewData) {
        // Saved first, so a later continue with the same selection can skip the fetch.
        savedStateHandle[KEY_SAVED_STATE_SCAN_CONFIGURATION] = scanConfiguration
        scanConfigurationLiveData.value = Status.Success(scanConfiguration)

        // Navigation is emitted only from the selection step. On the educational step,
        // onNextClicked does the navigating instead.
        if (currentStep == DocumentSelectionStep.DOCUMENT_SELECTION) {
            // AADHAAR goes to the educational screen (isFirstScreen false) before scanning, and
            // every other type goes straight to the scan.
            if (scanConfiguration.documentType == DocumentTypeViewData.AADHAAR) {
                _navigationEvent.value =
                    NavigationEvent.NavigateToDocumentEducational()
            } else {
                _navigationEvent.value =
                    NavigationEvent.NavigateToDocumentScan(scanConfiguration)
            }
        }
    }

    /**
     * Entry point for the domain model from ScanConfigObserver, which maps it to view data and
     * delegates.
     */
    private fun handleScanConfigurationLoaded(documentScanConfiguration: DocumentScanConfiguration) {
        handleScanConfigurationLoaded(
            scanConfigurationEntityToViewDataMapper.map(from = documentScanConfiguration)
        )
    }

    private fun handleResourceConfigLoaded(
        resourceConfiguration: DocumentResourceConfigEntity
    ) {
        // The mapped result replaces the whole selection and is persisted through updateSelection.
        updateSelection(documentResourceConfEntityToViewDataMapper.map(from = resourceConfiguration))
    }

    /**
     * The same exception drives both the UI Failure and the session status type.
     */
    private fun handleResourceConfigError(exception: Throwable) {
        _documentCaptureConfLoadStatus.value = Status.Error(
            errorToFailureMapper.map(from = exception)
        )
        sessionStatus.setSessionStatus(
            errorToSessionStatusTypeMapper.map(from = exception)
        )
    }

    private fun handleScanConfigError(exception: Throwable) {
        scanConfigurationLiveData.value = Status.Error(errorToFailureMapper.map(from = exception))
        sessionStatus.setSessionStatus(
            errorToSessionStatusTypeMapper.map(from = exception)
        )
    }

    /**
     * All selection changes pass through here, which keeps the saved-state copy and the LiveData
     * value in step. A null selection changes neither.
     */
    private fun updateSelection(selection: DocumentSelectionViewData?) {
        selection?.let {
            savedStateHandle[KEY_SAVED_STATE_RESOURCE_CONFIGURATION] = selection
            _documentCaptureConfLoadStatus.value = Status.Success(selection)
        }
    }

    /**
     * The safe cast yields null for Loading, Error or no value.
     */
    private fun currentScanConfiguration() =
        (scanConfigurationLiveData.value as? Status.Success<DocumentScanConfigurationViewData>)?.data

    private fun currentSelection() =
        (_documentCaptureConfLoadStatus.value as? Status.Success<DocumentSelectionViewData>)?.data

    /**
     * A restored selection is published as Success without a fetch. Otherwise the load starts and
     * the LiveData begins as Loading until ResourceConfigObserver reports.
     */
    private fun createSelectionLiveData(): MutableLiveData<Status<DocumentSelectionViewData>> {
        val documentSelectionViewData =
            savedStateHandle.get<DocumentSelectionViewData>(KEY_SAVED_STATE_RESOURCE_CONFIGURATION)

        return if (documentSelectionViewData != null) {
            MutableLiveData<Status<DocumentSelectionViewData>>(Status.Success(documentSelectionViewData))
        } else {
            fetchResourceConfiguration()
            MutableLiveData<Status<DocumentSelectionViewData>>(Status.Loading)
        }
    }

    private fun fetchResourceConfiguration() {
        // Clears the use case before each execute, as fetchScanConfiguration does.
        resourceConfigurationInteractor.clear()
        resourceConfigurationInteractor.execute(ResourceConfigObserver())
    }

    /**
     * Navigation requests emitted through the SingleLiveDataEvent.
     */
    sealed class NavigationEvent {
        data class NavigateToDocumentScan(
            val scanConfiguration: DocumentScanConfigurationViewData
        ) : NavigationEvent()

        data class NavigateToDocumentEducational(
            val isFirstScreen: Boolean = false
        ) : NavigationEvent()

        object NavigateToCameraPermission : NavigationEvent()
        object NavigateToNextStep : NavigationEvent()
        object NavigateBack : NavigationEvent()
    }

    /**
     * Screen steps set by the host through setCurrentStep.
     */
    enum class DocumentSelectionStep {
        DOCUMENT_SELECTION, DOCUMENT_EDUCATIONAL
    }

    /**
     * An inner class, so the Rx callbacks can reach the ViewModel's private handlers.
     */
    private inner class ScanConfigObserver :
        DisposableSingleObserver<DocumentScanConfiguration>() {
        override fun onSuccess(documentScanConfiguration: DocumentScanConfiguration) {
            handleScanConfigurationLoaded(
                documentScanConfiguration
            )
        }

        override fun onError(exception: Throwable) {
            handleScanConfigError(exception)
        }
    }

    private inner class ResourceConfigObserver :
        DisposableSingleObserver<DocumentResourceConfigEntity>() {
        override fun onSuccess(resourceConfiguration: DocumentResourceConfigEntity) {
            handleResourceConfigLoaded(resourceConfiguration)
        }

        override fun onError(exception: Throwable) {
            handleResourceConfigError(exception)
        }
    }

    /**
     * Saved-state keys for the selection and the last scan configuration.
     */
    companion object {
        private const val KEY_SAVED_STATE_RESOURCE_CONFIGURATION =
            "KEY_SAVED_STATE_RESOURCE_CONFIGURATION"
        private const val KEY_SAVED_STATE_SCAN_CONFIGURATION =
            "KEY_SAVED_STATE_SCAN_CONFIGURATION"
    }
}

/*
 * Wires together the objects used by the document capture flow and injects them into its activity
 * and fragments. A Builder collects the modules, and the constructor then calls initialize once.
 * initialize links Provider fields into chains that start at configuration storage and networking,
 * pass through repositories and use cases, and end in four view model provider fields; the view
 * model map adds a fifth from a shared factory instance. Fields wrapped in DoubleCheck hold one
 * instance per component, which every screen injected from that component shares; the other fields
 * are not memoized here. Each inject call gives its screen a new view model factory provider,
 * built over a fresh map of the same shared view model providers, plus any extra objects that
 * screen needs.
 */
package com.renbelia.mobile.android.documentcapture.di;

import android.content.Context;
import android.content.SharedPreferences;
import android.nfc.NfcAdapter;

import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.renbelia.mobile.android.common.ui.components.utils.CountryCodeHelper;
import com.renbelia.mobile.android.common.ui.components.utils.IDemonymProvider;
import com.renbelia.mobile.android.commonui.di.viewmodel.SavedStateHandleHolderViewModelFactoryProvider;
import com.renbelia.mobile.android.documentcapture.data.AddressMapperFactory;
import com.renbelia.mobile.android.documentcapture.data.YuvBufferJpegWriterFactory;
import com.renbelia.mobile.android.documentcapture.data.ScanConfigurationRepositoryFactory;
import com.renbelia.mobile.android.documentcapture.data.DocumentEntityMapper;
import com.renbelia.mobile.android.documentcapture.data.DocumentEntityMapperFactory;
import com.renbelia.mobile.android.documentcapture.data.OcrResultMapper;
import com.renbelia.mobile.android.documentcapture.data.OcrResultMapperFactory;
import com.renbelia.mobile.android.documentcapture.data.DocumentResourceConfigRepository;
import com.renbelia.mobile.android.documentcapture.data.DocumentResourceConfigRepositoryFactory;
import com.renbelia.mobile.android.documentcapture.data.DocumentTypeMapperFactory;
import com.renbelia.mobile.android.documentcapture.data.MrtdMapperFactory;
import com.renbelia.mobile.android.documentcapture.data.PageInfoMapperFactory;
import com.renbelia.mobile.android.documentcapture.data.ScanConfigurationDataToEntityMapper;
import com.renbelia.mobile.android.documentcapture.data.ScanConfigurationDataToEntityMapperFactory;
import com.renbelia.mobile.android.documentcapture.data.ScanConfigurationRepository;
import com.renbelia.mobile.android.documentcapture.data.YuvBufferJpegWriter;
import com.renbelia.mobile.android.documentcapture.data.remote.ApiService;
import com.renbelia.mobile.android.documentcapture.data.remote.DocumentUploadService;
import com.renbelia.mobile.android.documentcapture.data.remote.DocumentUploadServiceFactory;
import com.renbelia.mobile.android.documentcapture.data.remote.ScanResultSingleService;
import com.renbelia.mobile.android.documentcapture.data.remote.ScanResultSingleServiceFactory;
import com.renbelia.mobile.android.documentcapture.datasource.ConfigUseCaseFactory;
import com.renbelia.mobile.android.documentcapture.datasource.DocumentConfigSource;
import com.renbelia.mobile.android.documentcapture.datasource.GetDocumentResourceConfigUseCase;
import com.renbelia.mobile.android.documentcapture.datasource.GetScanConfigurationUseCase;
import com.renbelia.mobile.android.documentcapture.datasource.NfcScanEligibilityChecker;
import com.renbelia.mobile.android.documentcapture.datasource.NfcScanEligibilityCheckerFactory;
import com.renbelia.mobile.android.documentcapture.datasource.UploadRepositoryFactory;
import com.renbelia.mobile.android.documentcapture.datasource.GetDocumentResourceConfigUseCaseFactory;
import com.renbelia.mobile.android.documentcapture.datasource.UploadRepository;
import com.renbelia.mobile.android.documentcapture.view.DocumentCaptureActivity;
import com.renbelia.mobile.android.documentcapture.view.DocumentCaptureActivityInjector;
import com.renbelia.mobile.android.documentcapture.view.countries.CountryListMapperFactory;
import com.renbelia.mobile.android.documentcapture.view.scan.DocumentScanConfigurationMapperFactory;
import com.renbelia.mobile.android.documentcapture.view.scan.DocumentPageReviewFragment;
import com.renbelia.mobile.android.documentcapture.view.scan.DocumentPageReviewFragmentInjector;
import com.renbelia.mobile.android.documentcapture.view.scan.DocumentScanConfigurationMapper;
import com.renbelia.mobile.android.documentcapture.view.scan.DocumentScanFragment;
import com.renbelia.mobile.android.documentcapture.view.scan.DocumentScanFragmentInjector;
import com.renbelia.mobile.android.documentcapture.view.scan.DocumentScanViewModel;
import com.renbelia.mobile.android.documentcapture.view.scan.PageReviewPresenter;
import com.renbelia.mobile.android.documentcapture.view.scan.PageScanReviewViewModel;
import com.renbelia.mobile.android.documentcapture.view.scan.ScanDocumentFactory;
import com.renbelia.mobile.android.documentcapture.view.scan.DocumentCaptureResultMapperFactory;
import com.renbelia.mobile.android.documentcapture.view.scan.PageScanReviewViewModelFactory;
import com.renbelia.mobile.android.documentcapture.view.scan.DocumentScanResultMapperFactory;
import com.renbelia.mobile.android.documentcapture.view.scan.DocumentCaptureToEntityMapper;
import com.renbelia.mobile.android.documentcapture.view.scan.DocumentCaptureToEntityMapperFactory;
import com.renbelia.mobile.android.documentcapture.view.scan.ScanViewModelFactory;
import com.renbelia.mobile.android.documentcapture.view.selection.CountrySelectionFragment;
import com.renbelia.mobile.android.documentcapture.view.selection.CountrySelectionFragmentInjector;
import com.renbelia.mobile.android.documentcapture.view.selection.DocumentResourceConfEntityToViewDataMapper;
import com.renbelia.mobile.android.documentcapture.view.selection.DocumentSelectionBaseFragment;
import com.renbelia.mobile.android.documentcapture.view.selection.DocumentSelectionBaseFragmentInjector;
import com.renbelia.mobile.android.documentcapture.view.selection.DocumentSelectionFragment;
import com.renbelia.mobile.android.documentcapture.view.selection.DocumentSelectionFragmentInjector;
import com.renbelia.mobile.android.documentcapture.view.selection.DocumentSelectionModel;
import com.renbelia.mobile.android.documentcapture.view.selection.DocumentSelectionViewModelFactory;
import com.renbelia.mobile.android.documentcapture.view.selection.DocumentSelectionViewModel;
import com.renbelia.mobile.android.documentcapture.view.selection.DocumentResourceConfEntityToViewDataMapperFactory;
import com.renbelia.mobile.android.documentcapture.view.selection.DocumentTypeViewDataToEntityMapperFactory;
import com.renbelia.mobile.android.documentcapture.view.upload.DocumentUploadFragment;
import com.renbelia.mobile.android.documentcapture.view.upload.DocumentUploadFragmentInjector;
import com.renbelia.mobile.android.documentcapture.view.upload.DocumentUploadViewModel;
import com.renbelia.mobile.android.documentcapture.view.upload.DocumentUploadViewModelFactory;
import com.renbelia.mobile.android.documentcapture.view.upload.DocumentUploadMapper;
import com.renbelia.mobile.android.documentcapture.view.upload.DocumentUploadMapperFactory;
import com.renbelia.mobile.android.documentcapture.view.verify.BacCredentialMapper;
import com.renbelia.mobile.android.documentcapture.view.verify.VerifyYourDetailsFragment;
import com.renbelia.mobile.android.documentcapture.view.verify.VerifyYourDetailsFragmentInjector;
import com.renbelia.mobile.android.documentcapture.view.verify.VerifyYourDetailsViewModel;
import com.renbelia.mobile.android.documentcapture.view.verify.VerifyYourDetailsViewModelFactory;
import com.renbelia.mobile.android.mrtd.data.NfcStateRepository;
import com.renbelia.mobile.android.mrtd.data.NfcStateRepository_Factory;
import com.renbelia.mobile.android.mrtd.di.MrtdCoreModule;
import com.renbelia.mobile.android.mrtd.di.MrtdCoreModule_ProvideNfcAdapterFactory;
import com.renbelia.mobile.android.remote.di.RemoteModule;
import com.renbelia.mobile.android.remote.di.RemoteModule_ProvidesDeviceMetadataFactory;
import com.renbelia.mobile.android.remote.di.RemoteModule_ProvidesGsonBuilderFactory;
import com.renbelia.mobile.android.remote.di.RemoteModule_ProvidesGsonFactory;
import com.renbelia.mobile.android.remote.di.RemoteModule_ProvidesOkHttpClientFactory;
import com.renbelia.mobile.android.remote.di.RemoteModule_ProvidesSessionFactory;
import com.renbelia.mobile.android.remote.exception.RemoteExceptionToEntityMapper;
import com.renbelia.mobile.android.remote.exception.RemoteExceptionToEntityMapper_Factory;
import com.renbelia.mobile.android.remote.model.DeviceMetadata;
import com.renbelia.mobile.android.remote.model.Session;
import com.renbelia.mobile.android.yotidocs.common.di.CommonModule;
import com.renbelia.mobile.android.yotidocs.common.di.CommonModule_ApplicationContextFactory;
import com.renbelia.mobile.android.yotidocs.common.di.CommonModule_SessionStatusPreferencesFactory;
import com.renbelia.mobile.android.yotidocs.common.di.CommonModule_SessionStatusRepositoryFactory;
import com.renbelia.mobile.android.yotidocs.common.error.ExceptionToFailureMapper_Factory;
import com.renbelia.mobile.android.yotidocs.common.sessionStatus.data.ErrorToSessionStatusTypeMapper_Factory;
import com.renbelia.mobile.android.yotidocs.common.sessionStatus.data.SessionStatusRepository;
import com.renbelia.mobile.android.yotidocs.common.sessionStatus.data.SessionStatusRepositoryImpl;
import com.renbelia.mobile.android.yotidocs.common.sessionStatus.data.SessionStatusRepositoryImpl_Factory;
import com.renbelia.mobile.android.yotidocs.common.sessionStatus.domain.SessionStatus;
import com.renbelia.mobile.android.yotidocs.common.sessionStatus.domain.SessionStatus_Factory;
import com.renbelia.mobile.android.yotisdkcore.core.data.DataExceptionToEntityMapper;
import com.renbelia.mobile.android.yotisdkcore.core.data.DataExceptionToEntityMapper_Factory;
import com.renbelia.mobile.android.yotisdkcore.core.data.ResourceConfigurationRepository;
import com.renbelia.mobile.android.yotisdkcore.core.data.StateTypeToEntityMapper_Factory;
import com.renbelia.mobile.android.yotisdkcore.core.data.TaskToEntityMapper;
import com.renbelia.mobile.android.yotisdkcore.core.data.TaskToEntityMapper_Factory;
import com.renbelia.mobile.android.yotisdkcore.core.data.cache.ResourceConfigurationCacheDataStore;
import com.renbelia.mobile.android.yotisdkcore.core.data.cache.ResourceConfigurationCacheDataStore_Factory;
import com.renbelia.mobile.android.yotisdkcore.core.data.repository.IResourceConfigurationCacheDataStore;
import com.renbelia.mobile.android.yotisdkcore.core.di.ConfigurationPreferencesModule_ProvidesConfigurationPreferences$yoti_sdk_core_productionReleaseFactory;
import com.renbelia.mobile.android.yotisdkcore.core.di.ResourceConfigurationModule;
import com.renbelia.mobile.android.yotisdkcore.core.di.ResourceConfigurationModule_ProvidesRequirementIdFactory;
import com.renbelia.mobile.android.yotisdkcore.core.di.ResourceConfigurationModule_ProvidesResourceConfigurationDataStoreFactory;
import com.renbelia.mobile.android.yotisdkcore.core.view.DocumentCaptureConfiguration;
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.data.DocumentResourceConfigurationToEntityMapper;
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.data.DocumentResourceConfigurationToEntityMapper_Factory;
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.data.DocumentTypeDataToEntityMapper_Factory;
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.domain.DocumentResourceConfigEntity;
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.view.DocumentTypeEntityToViewDataMapper_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Each component instance is its own graph. Objects memoized by DoubleCheck are shared only among
 * screens injected from the same component, never between two components built from separate
 * builder() calls.
 */
public final class DaggerDocumentCaptureComponent implements DocumentCaptureComponent {
    /**
     * The session status chain is kept here as provider fields, which feed the selection, scan and
     * upload view models. createSessionStatus rebuilds the same chain separately for the page
     * review fragment.
     */
    private Provider<SessionStatusRepositoryImpl> sessionStatusRepositoryImpl;
    private Provider<SessionStatusRepository> sessionStatusRepository;
    private Provider<SessionStatus> sessionStatus;
    private Provider<Context> applicationContext;
    private Provider<IDemonymProvider> demonymProvider;
    private Provider<DocumentScanConfigurationMapper> documentScanConfigurationMapper;
    private Provider<DocumentResourceConfEntityToViewDataMapper> resourceConfigViewDataMapper;
    private Provider<DocumentSelectionViewModel> selectionViewModel;
    private Provider<CountryCodeHelper> countryCodeHelper;
    private Provider<DocumentCaptureToEntityMapper> documentCaptureToEntityMapper;
    private Provider<NfcAdapter> nfcAdapter;
    private Provider<NfcStateRepository> nfcStateRepository;
    private Provider<NfcScanEligibilityChecker> nfcScanEligibilityChecker;
    /**
     * View model providers referenced by createViewModelMap; they are assigned in initialize and
     * reused by every map built afterwards.
     */
    private Provider<DocumentScanViewModel> scanViewModelProvider;
    private Provider<DocumentUploadService> documentUploadService;
    private Provider<OcrResultMapper> ocrResultMapper;
    private Provider<YuvBufferJpegWriter> yuvBufferJpegWriter;
    private Provider<DocumentEntityMapper> documentEntityMapperProvider;
    private Provider<UploadRepository> uploadRepository;
    private Provider<DocumentUploadMapper> documentUploadMapper;
    private Provider<DocumentUploadViewModel> uploadViewModel;
    private Provider<BacCredentialMapper> bacCredentialMapper;
    private Provider<VerifyYourDetailsViewModel> verifyViewModel;
    private Provider<ScanDocumentFactory> scanDocumentFactory;
    /**
     * Memoized configuration preferences from ResourceConfigurationModule, read only by the cache
     * data store.
     */
    private Provider<SharedPreferences> sharedPreferences;
    /**
     * Memoized requirement id. The cache data store and the scan configuration repository both
     * read this one provider, so they always see the same id.
     */
    private Provider<String> requirementIdValue;
    /**
     * Gson from RemoteModule, used by the cache data store and by both exception mappers. It is a
     * different provider from gsonFromBuilder, which only apiService uses.
     */
    private Provider<Gson> gson;
    /**
     * Not memoized itself, but only read through resourceConfigDataStore, which is memoized. In
     * practice one cache data store backs that memoized value.
     */
    private Provider<ResourceConfigurationCacheDataStore> resourceConfigurationCacheDataStore;
    private Provider<IResourceConfigurationCacheDataStore> resourceConfigDataStore;
    private Provider<TaskToEntityMapper> taskToEntityMapper;
    private Provider<DocumentResourceConfigurationToEntityMapper> documentResourceConfigMapper;
    private Provider<DataExceptionToEntityMapper> dataExceptionMapper;
    private Provider<DocumentResourceConfigRepository> resourceConfigRepositoryProvider;
    /**
     * Memoized wrapper that the module builds over resourceConfigRepositoryProvider;
     * getDocumentResourceConfigUseCase reads through this one.
     */
    private Provider<ResourceConfigurationRepository<DocumentResourceConfigEntity>> resourceConfigRepository;
    private Provider<GetDocumentResourceConfigUseCase> getDocumentResourceConfigUseCase;
    private Provider<DocumentCaptureConfiguration> documentCaptureConfiguration;
    private Provider<Session> session;
    private Provider<OkHttpClient> okHttpClient;
    private Provider<GsonBuilder> gsonBuilder;
    /**
     * Second Gson instance, built by NetworkModule from the memoized gsonBuilder and used to build
     * apiService.
     */
    private Provider<Gson> gsonFromBuilder;
    private Provider<ApiService> apiService;
    private Provider<DeviceMetadata> deviceMetadata;
    private Provider<ScanResultSingleService> scanResultSingleService;
    private Provider<ScanConfigurationDataToEntityMapper> scanConfigurationMapper;
    private Provider<RemoteExceptionToEntityMapper> remoteExceptionMapper;
    private Provider<ScanConfigurationRepository> scanConfigurationRepository;
    private Provider<DocumentConfigSource> documentConfigSource;
    private Provider<GetScanConfigurationUseCase> getScanConfigurationUseCase;
    /**
     * Session status preferences provider assigned in initialize; the create* helpers below ask
     * commonModule for preferences directly instead.
     */
    private Provider<SharedPreferences> sessionStatusPreferences;
    /**
     * The only module kept after construction. createSessionStatusRepository and
     * createSessionStatusRepositoryImpl call it directly on every page review injection, long
     * after initialize has returned.
     */
    private final CommonModule commonModule;

    /**
     * Collects modules for one component. Only four modules have setters; networkModule and
     * mrtdCoreModule have none, so build always supplies those two itself.
     */
    public static final class Builder {
        private DocumentCaptureModule documentCaptureModule;
        private NetworkModule networkModule;
        private ResourceConfigurationModule resourceConfigurationModule;
        private MrtdCoreModule mrtdCoreModule;
        private RemoteModule remoteModule;
        private CommonModule commonModule;

        /**
         * Rejects null with a NullPointerException at the call rather than at build; a second call
         * replaces the earlier module.
         */
        public Builder setDocumentCaptureModule(DocumentCaptureModule documentCaptureModule) {
            this.documentCaptureModule = Preconditions.checkNotNull(documentCaptureModule);
            return this;
        }

        /**
         * Private, so builder() is the only way to get a Builder.
         */
        private Builder() {
        }

        public Builder setResourceConfigurationModule(ResourceConfigurationModule resourceConfigurationModule) {
            this.resourceConfigurationModule = Preconditions.checkNotNull(resourceConfigurationModule);
            return this;
        }

        public Builder setRemoteModule(RemoteModule remoteModule) {
            this.remoteModule = Preconditions.checkNotNull(remoteModule);
            return this;
        }

        public Builder setCommonModule(CommonModule commonModule) {
            this.commonModule = Preconditions.checkNotNull(commonModule);
            return this;
        }

        /**
         * Throws IllegalStateException when any of the four required modules is missing. The
         * checks run in order, so a builder given only DocumentCaptureModule fails at the
         * ResourceConfigurationModule check before RemoteModule is looked at. Calling build twice
         * yields two separate components that share the same module objects.
         */
        public DocumentCaptureComponent build() {
            Preconditions.checkBuilderRequirement(this.documentCaptureModule, DocumentCaptureModule.class);
            // Nothing else assigns networkModule, so the first build creates it and later builds
            // on the same builder reuse that instance.
            if (this.networkModule == null) {
                this.networkModule = new NetworkModule();
            }
            Preconditions.checkBuilderRequirement(this.resourceConfigurationModule, ResourceConfigurationModule.class);
            // Same rule as networkModule: created on the first build, then reused by later builds
            // on this builder.
            if (this.mrtdCoreModule == null) {
                this.mrtdCoreModule = new MrtdCoreModule();
            }
            Preconditions.checkBuilderRequirement(this.remoteModule, RemoteModule.class);
            Preconditions.checkBuilderRequirement(this.commonModule, CommonModule.class);
            return new DaggerDocumentCaptureComponent(this.documentCaptureModule, this.networkModule, this.resourceConfigurationModule, this.mrtdCoreModule, this.remoteModule, this.commonModule);
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Stores commonModule for the create* helpers. The other modules are used only inside
     * initialize and are not kept afterwards.
     */
    private DaggerDocumentCaptureComponent(DocumentCaptureModule documentCaptureModule, NetworkModule networkModule, ResourceConfigurationModule resourceConfigurationModule, MrtdCoreModule mrtdCoreModule, RemoteModule remoteModule, CommonModule commonModule) {
        this.commonModule = commonModule;
        initialize(documentCaptureModule, networkModule, resourceConfigurationModule, mrtdCoreModule, remoteModule, commonModule);
    }

    /**
     * Creates a new presenter on each call, using the memoized application context; this relies on
     * initialize having already assigned applicationContext.
     */
    private PageReviewPresenter createPageReviewPresenter() {
        return new PageReviewPresenter(this.applicationContext.get());
    }

    /**
     * A new map is built on every injection. Its values are the component's shared provider
     * fields, so view models reached through different fragments come from the same factories. The
     * raw Provider casts are needed because Provider<T> is not a Provider<ViewModel> under Java
     * generics. DocumentUploadViewModel.class is the key for the uploadViewModel provider, so
     * lookups must use that class. The capacity of 5 is a sizing hint for the five entries.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> createViewModelMap() {
        // PageScanReviewViewModel's entry is the factory's shared instance rather than a field, so
        // it takes nothing from this component's graph.
        return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(5).put(DocumentSelectionViewModel.class, (Provider) this.selectionViewModel).put(DocumentScanViewModel.class, (Provider) this.scanViewModelProvider).put(DocumentUploadViewModel.class, (Provider) this.uploadViewModel).put(PageScanReviewViewModel.class, (Provider) PageScanReviewViewModelFactory.getInstance()).put(VerifyYourDetailsViewModel.class, (Provider) this.verifyViewModel).build();
    }

    /**
     * Creates a new factory provider on every call, so two screens never hold the same one,
     * although the view model providers inside its map are shared.
     */
    private SavedStateHandleHolderViewModelFactoryProvider createViewModelFactoryProvider() {
        return new SavedStateHandleHolderViewModelFactoryProvider(createViewModelMap());
    }

    /**
     * Builds a fresh SessionStatus, repository and implementation on each call, reading
     * preferences straight from commonModule instead of using the sessionStatus provider field.
     * Only DocumentPageReviewFragment receives the result.
     */
    private SessionStatus createSessionStatus() {
        return new SessionStatus(createSessionStatusRepository());
    }

    /**
     * The module decides which SessionStatusRepository wraps the new implementation; this method
     * adds no logic of its own.
     */
    private SessionStatusRepository createSessionStatusRepository() {
        return CommonModule_SessionStatusRepositoryFactory.sessionStatusRepository(this.commonModule, createSessionStatusRepositoryImpl());
    }

    /**
     * Preferences are requested from commonModule on each call, with no memoization here.
     */
    private SessionStatusRepositoryImpl createSessionStatusRepositoryImpl() {
        return new SessionStatusRepositoryImpl(CommonModule_SessionStatusPreferencesFactory.sessionStatusPreferences(this.commonModule));
    }

    /**
     * Runs once, from the constructor. The order of steps matters: each factory receives the
     * Provider object held in a field at the moment of the call, so a field read before it is
     * assigned would be passed as null. For example, gson is set before
     * ResourceConfigurationCacheDataStore_Factory and both exception mappers take it.
     * DoubleCheck.provider makes the first get() create the object and every later get() return
     * that same object.
     */
    private void initialize(DocumentCaptureModule documentCaptureModule, NetworkModule networkModule, ResourceConfigurationModule resourceConfigurationModule, MrtdCoreModule mrtdCoreModule, RemoteModule remoteModule, CommonModule commonModule2) {
        this.sharedPreferences = DoubleCheck.provider(ConfigurationPreferencesModule_ProvidesConfigurationPreferences$yoti_sdk_core_productionReleaseFactory.create(resourceConfigurationModule));
        this.requirementIdValue = DoubleCheck.provider(ResourceConfigurationModule_ProvidesRequirementIdFactory.create(resourceConfigurationModule));
        this.gson = DoubleCheck.provider(RemoteModule_ProvidesGsonFactory.create(remoteModule));
        // The cache data store combines the memoized preferences, requirement id and Gson assigned
        // just above.
        Provider<ResourceConfigurationCacheDataStore> provider = ResourceConfigurationCacheDataStore_Factory.create(this.sharedPreferences, this.requirementIdValue, this.gson);
        this.resourceConfigurationCacheDataStore = provider;
        // The memoized data store is shared by the resource config repository and the scan
        // configuration repository set up further down.
        this.resourceConfigDataStore = DoubleCheck.provider(ResourceConfigurationModule_ProvidesResourceConfigurationDataStoreFactory.create(resourceConfigurationModule, provider));
        // StateTypeToEntityMapper feeds TaskToEntityMapper, which then joins the document type
        // mapper inside the document resource configuration mapper.
        TaskToEntityMapper_Factory create = TaskToEntityMapper_Factory.create(StateTypeToEntityMapper_Factory.create());
        this.taskToEntityMapper = create;
        DocumentResourceConfigurationToEntityMapper_Factory create2 = DocumentResourceConfigurationToEntityMapper_Factory.create(DocumentTypeDataToEntityMapper_Factory.create(), create);
        this.documentResourceConfigMapper = create2;
        DataExceptionToEntityMapper_Factory create3 = DataExceptionToEntityMapper_Factory.create(this.gson);
        this.dataExceptionMapper = create3;
        // The repository combines the memoized data store with the entity mapper and the exception
        // mapper. The module then exposes it as the memoized ResourceConfigurationRepository that
        // the use case reads.
        DocumentResourceConfigRepositoryFactory create4 = DocumentResourceConfigRepositoryFactory.create(this.resourceConfigDataStore, create2, create3);
        this.resourceConfigRepositoryProvider = create4;
        Provider<ResourceConfigurationRepository<DocumentResourceConfigEntity>> provider2 = DoubleCheck.provider(ResourceConfigRepositoryFactory.create(documentCaptureModule, create4));
        this.resourceConfigRepository = provider2;
        this.getDocumentResourceConfigUseCase = GetDocumentResourceConfigUseCaseFactory.create(provider2);
        // Memoized capture configuration from documentCaptureModule; the selection view model
        // reads it.
        this.documentCaptureConfiguration = DoubleCheck.provider(DocumentCaptureConfigFactory.create(documentCaptureModule));
        // Session and OkHttpClient are memoized, so apiService and both remote services share one
        // of each.
        this.session = DoubleCheck.provider(RemoteModule_ProvidesSessionFactory.create(remoteModule));
        this.okHttpClient = DoubleCheck.provider(RemoteModule_ProvidesOkHttpClientFactory.create(remoteModule));
        this.gsonBuilder = DoubleCheck.provider(RemoteModule_ProvidesGsonBuilderFactory.create(remoteModule));
        // Built from the memoized GsonBuilder by NetworkModule, which build always creates;
        // apiService is built on this Gson and the OkHttpClient.
        Provider<Gson> provider3 = DoubleCheck.provider(GsonFactory.create(networkModule, this.gsonBuilder));
        this.gsonFromBuilder = provider3;
        this.apiService = DoubleCheck.provider(RemoteServiceFactory.create(networkModule, this.okHttpClient, provider3));
        // Device metadata is not memoized here; the scan result service and the upload service
        // both take this same provider.
        RemoteModule_ProvidesDeviceMetadataFactory create5 = RemoteModule_ProvidesDeviceMetadataFactory.create(remoteModule);
        this.deviceMetadata = create5;
        this.scanResultSingleService = ScanResultSingleServiceFactory.create(this.session, this.apiService, create5);
        this.scanConfigurationMapper = ScanConfigurationDataToEntityMapperFactory.create(DocumentTypeDataToEntityMapper_Factory.create());
        RemoteExceptionToEntityMapper_Factory create6 = RemoteExceptionToEntityMapper_Factory.create(this.gson);
        this.remoteExceptionMapper = create6;
        // Scan configuration reads the same memoized data store and requirement id as the resource
        // config path, so both work against one cache. It also takes the scan result service, two
        // mappers and the remote exception mapper.
        Provider<ScanConfigurationRepository> create7 = ScanConfigurationRepositoryFactory.create(this.scanResultSingleService, this.resourceConfigDataStore, this.requirementIdValue, this.scanConfigurationMapper, DocumentTypeMapperFactory.getInstance(), create6);
        this.scanConfigurationRepository = create7;
        // Memoized through documentCaptureModule, so the use case built next and every selection
        // view model share one config source.
        this.documentConfigSource = DoubleCheck.provider(DocumentSourceFactory.create(documentCaptureModule, create7));
        this.getScanConfigurationUseCase = ConfigUseCaseFactory.create(this.documentConfigSource);
        // Nothing on this preferences, repository and SessionStatus chain is wrapped in
        // DoubleCheck.
        Provider<SharedPreferences> provider4 = CommonModule_SessionStatusPreferencesFactory.create(commonModule2);
        this.sessionStatusPreferences = provider4;
        this.sessionStatusRepositoryImpl = SessionStatusRepositoryImpl_Factory.create(provider4);
        CommonModule_SessionStatusRepositoryFactory create9 = CommonModule_SessionStatusRepositoryFactory.create(commonModule2, this.sessionStatusRepositoryImpl);
        this.sessionStatusRepository = create9;
        this.sessionStatus = SessionStatus_Factory.create(create9);
        // Memoized application context, shared by the demonym provider, country code helper, NFC
        // adapter, JPEG writer and page review presenter.
        Provider<Context> provider5 = DoubleCheck.provider(CommonModule_ApplicationContextFactory.create(commonModule2));
        this.applicationContext = provider5;
        // The demonym provider is shared by the scan configuration mapper and the country code
        // helper.
        DemonymProviderFactory create10 = DemonymProviderFactory.create(documentCaptureModule, provider5);
        this.demonymProvider = create10;
        this.documentScanConfigurationMapper = DocumentScanConfigurationMapperFactory.create(DocumentTypeEntityToViewDataMapper_Factory.create(), create10);
        this.resourceConfigViewDataMapper = DocumentResourceConfEntityToViewDataMapperFactory.create(DocumentTypeEntityToViewDataMapper_Factory.create(), CountryListMapperFactory.getInstance());
        // The selection view model joins the resource config use case and the scan configuration
        // use case with session status and five mappers; the two error mappers come from factories
        // that take nothing from this graph.
        this.selectionViewModel = DocumentSelectionViewModelFactory.create(this.getDocumentResourceConfigUseCase, this.documentCaptureConfiguration, this.getScanConfigurationUseCase, this.sessionStatus, ErrorToSessionStatusTypeMapper_Factory.create(), this.documentScanConfigurationMapper, this.resourceConfigViewDataMapper, DocumentTypeViewDataToEntityMapperFactory.create(), ExceptionToFailureMapper_Factory.create());
        // The country code helper is reused by both the capture-to-entity mapper and the upload
        // mapper below.
        this.countryCodeHelper = CountryCodeHelperFactory.create(documentCaptureModule, this.applicationContext, this.demonymProvider);
        this.documentCaptureToEntityMapper = DocumentCaptureToEntityMapperFactory.create(DocumentTypeViewDataToEntityMapperFactory.create(), this.countryCodeHelper);
        // Adapter, state repository and eligibility checker form a chain that ends in the scan
        // view model; mrtdCoreModule here is the one build creates.
        Provider<NfcAdapter> provider6 = MrtdCoreModule_ProvideNfcAdapterFactory.create(mrtdCoreModule, this.applicationContext);
        this.nfcAdapter = provider6;
        this.nfcStateRepository = NfcStateRepository_Factory.create(provider6);
        NfcScanEligibilityCheckerFactory create11 = NfcScanEligibilityCheckerFactory.create(this.nfcStateRepository);
        this.nfcScanEligibilityChecker = create11;
        // The scan view model takes session status, two result mappers, the capture-to-entity
        // mapper and the NFC eligibility checker.
        this.scanViewModelProvider = ScanViewModelFactory.create(this.sessionStatus, DocumentCaptureResultMapperFactory.getInstance(), DocumentScanResultMapperFactory.getInstance(), this.documentCaptureToEntityMapper, create11);
        // Shares the memoized session and apiService with the scan result service, plus the same
        // device metadata provider.
        this.documentUploadService = DocumentUploadServiceFactory.create(this.session, this.apiService, this.deviceMetadata);
        OcrResultMapperFactory create12 = OcrResultMapperFactory.create(AddressMapperFactory.getInstance(), DocumentTypeMapperFactory.getInstance());
        this.ocrResultMapper = create12;
        Provider<YuvBufferJpegWriter> provider7 = YuvBufferJpegWriterFactory.create(this.applicationContext);
        this.yuvBufferJpegWriter = provider7;
        // The document entity mapper combines page info, OCR, document type and MRTD mappers with
        // the JPEG writer; the upload repository then uses it with the upload service.
        DocumentEntityMapperFactory create13 = DocumentEntityMapperFactory.create(PageInfoMapperFactory.getInstance(), this.ocrResultMapper, DocumentTypeMapperFactory.getInstance(), MrtdMapperFactory.getInstance(), provider7);
        this.documentEntityMapperProvider = create13;
        this.uploadRepository = UploadRepositoryFactory.create(this.documentUploadService, create13, this.remoteExceptionMapper);
        Provider<DocumentUploadMapper> create14 = DocumentUploadMapperFactory.create(DocumentTypeViewDataToEntityMapperFactory.create(), this.countryCodeHelper);
        this.documentUploadMapper = create14;
        // The upload view model takes the upload repository, the upload mapper, session status and
        // the two error mappers.
        this.uploadViewModel = DocumentUploadViewModelFactory.create(this.uploadRepository, create14, this.sessionStatus, ErrorToSessionStatusTypeMapper_Factory.create(), ExceptionToFailureMapper_Factory.create());
        // The BAC credential mapper depends only on documentCaptureModule, and the verify view
        // model depends only on it.
        Provider<BacCredentialMapper> create15 = BacCredentialMapperFactory.create(documentCaptureModule);
        this.bacCredentialMapper = create15;
        this.verifyViewModel = VerifyYourDetailsViewModelFactory.create(create15);
        // Memoized and assigned last, because nothing else in initialize depends on it; only
        // injectDocumentScanFragment reads it.
        this.scanDocumentFactory = DoubleCheck.provider(ScanDocumentFactoryFactory.create(documentCaptureModule));
    }

    /**
     * Sets only the view model factory; DocumentSelectionFragment has its own method that also
     * sets a selection model.
     */
    private DocumentSelectionBaseFragment injectDocumentSelectionBaseFragment(DocumentSelectionBaseFragment documentSelectionBaseFragment) {
        DocumentSelectionBaseFragmentInjector.injectViewModelFactory(documentSelectionBaseFragment, createViewModelFactoryProvider());
        return documentSelectionBaseFragment;
    }

    /**
     * The activity receives its own factory provider, separate from the ones given to its
     * fragments, but all of them reach the same view model providers.
     */
    private DocumentCaptureActivity injectDocumentCaptureActivity(DocumentCaptureActivity documentCaptureActivity) {
        DocumentCaptureActivityInjector.injectViewModelFactoryProvider(documentCaptureActivity, createViewModelFactoryProvider());
        return documentCaptureActivity;
    }

    private CountrySelectionFragment injectCountrySelectionFragment(CountrySelectionFragment countrySelectionFragment) {
        CountrySelectionFragmentInjector.injectViewModelFactory(countrySelectionFragment, createViewModelFactoryProvider());
        return countrySelectionFragment;
    }

    /**
     * Uses the base fragment's injector for the factory, then gives each injection a new
     * DocumentSelectionModel that is not shared with other fragments.
     */
    private DocumentSelectionFragment injectDocumentSelectionFragment(DocumentSelectionFragment documentSelectionFragment) {
        DocumentSelectionBaseFragmentInjector.injectViewModelFactory(documentSelectionFragment, createViewModelFactoryProvider());
        DocumentSelectionFragmentInjector.injectSelectionModel(documentSelectionFragment, new DocumentSelectionModel());
        return documentSelectionFragment;
    }

    /**
     * Every scan fragment injected by this component receives the same memoized scan document
     * factory.
     */
    private DocumentScanFragment injectDocumentScanFragment(DocumentScanFragment documentScanFragment) {
        DocumentScanFragmentInjector.injectViewModelFactoryProvider(documentScanFragment, createViewModelFactoryProvider());
        DocumentScanFragmentInjector.injectScanDocumentFactory(documentScanFragment, this.scanDocumentFactory.get());
        return documentScanFragment;
    }

    /**
     * Each injection gets a fresh SessionStatus chain and a new presenter, unlike the scan
     * fragment's shared factory.
     */
    private DocumentPageReviewFragment injectDocumentPageReviewFragment(DocumentPageReviewFragment documentPageReviewFragment) {
        DocumentPageReviewFragmentInjector.injectViewModelFactoryProvider(documentPageReviewFragment, createViewModelFactoryProvider());
        DocumentPageReviewFragmentInjector.injectSessionStatus(documentPageReviewFragment, createSessionStatus());
        DocumentPageReviewFragmentInjector.injectPageReviewPresenter(documentPageReviewFragment, createPageReviewPresenter());
        return documentPageReviewFragment;
    }

    private VerifyYourDetailsFragment injectVerifyYourDetailsFragment(VerifyYourDetailsFragment verifyYourDetailsFragment) {
        VerifyYourDetailsFragmentInjector.injectViewModelFactory(verifyYourDetailsFragment, createViewModelFactoryProvider());
        return verifyYourDetailsFragment;
    }

    private DocumentUploadFragment injectDocumentUploadFragment(DocumentUploadFragment documentUploadFragment) {
        DocumentUploadFragmentInjector.injectViewModelFactory(documentUploadFragment, createViewModelFactoryProvider());
        return documentUploadFragment;
    }

    /**
     * Each public inject overload only delegates to its private method; the target object must
     * already exist, and its fields are set in place.
     */
    @Override
    public void inject(DocumentSelectionBaseFragment fragment) {
        injectDocumentSelectionBaseFragment(fragment);
    }

    @Override
    public void inject(DocumentCaptureActivity target) {
        injectDocumentCaptureActivity(target);
    }

    @Override
    public void inject(CountrySelectionFragment fragment) {
        injectCountrySelectionFragment(fragment);
    }

    @Override
    public void inject(DocumentSelectionFragment fragment) {
        injectDocumentSelectionFragment(fragment);
    }

    @Override
    public void inject(DocumentScanFragment fragment) {
        injectDocumentScanFragment(fragment);
    }

    /**
     * Builds the page review fragment's extra objects on each call, so injecting a fragment twice
     * replaces them with new instances.
     */
    @Override
    public void inject(DocumentPageReviewFragment fragment) {
        injectDocumentPageReviewFragment(fragment);
    }

    @Override
    public void inject(VerifyYourDetailsFragment fragment) {
        injectVerifyYourDetailsFragment(fragment);
    }

    /**
     * Like the other fragments, the upload fragment gets only a view model factory provider, which
     * the view model map above backs.
     */
    @Override
    public void inject(DocumentUploadFragment fragment) {
        injectDocumentUploadFragment(fragment);
    }
}

/*
 * Dagger component for the liveness activity and its capture and upload fragments. initialize
 * builds one provider chain from the four modules. Session, HTTP client, Gson and LivenessApi feed
 * two services, which feed the resource-creation and upload use cases, which in turn feed
 * CaptureViewModel and LivenessUploadViewModel. Each inject call gives its target a new
 * SavedStateHandleHolderViewModelFactoryProvider over a map from view model class to provider, so
 * view models are built only when asked for. Builder collects and checks the modules before the
 * component exists.
 */
package com.renbelia.mobile.android.zoomliveness.di;

import android.content.SharedPreferences;

import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.renbelia.mobile.android.commonui.di.viewmodel.SavedStateHandleHolderViewModelFactoryProvider;
import com.renbelia.mobile.android.remote.di.RemoteModule;
import com.renbelia.mobile.android.remote.di.RemoteModule_ProvidesDeviceMetadataFactory;
import com.renbelia.mobile.android.remote.di.RemoteModule_ProvidesGsonFactory;
import com.renbelia.mobile.android.remote.di.RemoteModule_ProvidesOkHttpClientFactory;
import com.renbelia.mobile.android.remote.di.RemoteModule_ProvidesSessionFactory;
import com.renbelia.mobile.android.remote.exception.RemoteExceptionToEntityMapper;
import com.renbelia.mobile.android.remote.exception.RemoteExceptionToEntityMapper_Factory;
import com.renbelia.mobile.android.remote.model.DeviceMetadata;
import com.renbelia.mobile.android.remote.model.Session;
import com.renbelia.mobile.android.yotidocs.common.di.CommonModule;
import com.renbelia.mobile.android.yotidocs.common.di.CommonModule_SessionStatusPreferencesFactory;
import com.renbelia.mobile.android.yotidocs.common.di.CommonModule_SessionStatusRepositoryFactory;
import com.renbelia.mobile.android.yotidocs.common.error.ExceptionToFailureMapper_Factory;
import com.renbelia.mobile.android.yotidocs.common.sessionStatus.data.ErrorToSessionStatusTypeMapper_Factory;
import com.renbelia.mobile.android.yotidocs.common.sessionStatus.data.SessionStatusRepository;
import com.renbelia.mobile.android.yotidocs.common.sessionStatus.data.SessionStatusRepositoryImpl;
import com.renbelia.mobile.android.yotidocs.common.sessionStatus.data.SessionStatusRepositoryImpl_Factory;
import com.renbelia.mobile.android.yotidocs.common.sessionStatus.domain.SessionStatus;
import com.renbelia.mobile.android.yotidocs.common.sessionStatus.domain.SessionStatus_Factory;
import com.renbelia.mobile.android.yotisdkcore.core.view.LivenessCaptureConfiguration;
import com.renbelia.mobile.android.zoomliveness.data.LocalAttemptsStore_Factory;
import com.renbelia.mobile.android.zoomliveness.data.LivenessResourceRepository_Factory;
import com.renbelia.mobile.android.zoomliveness.data.LivenessResourceRepository;
import com.renbelia.mobile.android.zoomliveness.data.LivenessExceptionMapper_Factory;
import com.renbelia.mobile.android.zoomliveness.data.LivenessRequestMapper_Factory;
import com.renbelia.mobile.android.zoomliveness.data.LocalAttemptsStore;
import com.renbelia.mobile.android.zoomliveness.data.remote.LivenessApi;
import com.renbelia.mobile.android.zoomliveness.data.remote.LivenessResourceCreationService;
import com.renbelia.mobile.android.zoomliveness.data.remote.LivenessResourceCreationService_Factory;
import com.renbelia.mobile.android.zoomliveness.data.remote.LivenessUploadService;
import com.renbelia.mobile.android.zoomliveness.data.remote.LivenessUploadService_Factory;
import com.renbelia.mobile.android.zoomliveness.domain.CreateLivenessResourceUseCase;
import com.renbelia.mobile.android.zoomliveness.domain.CreateLivenessResourceUseCase_Factory;
import com.renbelia.mobile.android.zoomliveness.domain.LivenessAttemptsCounter;
import com.renbelia.mobile.android.zoomliveness.domain.LivenessAttemptsCounter_Factory;
import com.renbelia.mobile.android.zoomliveness.domain.LivenessRepository;
import com.renbelia.mobile.android.zoomliveness.domain.LivenessResourceCreationRepository;
import com.renbelia.mobile.android.zoomliveness.domain.UploadLivenessCaptureUseCase;
import com.renbelia.mobile.android.zoomliveness.domain.UploadLivenessCaptureUseCase_Factory;
import com.renbelia.mobile.android.zoomliveness.view.LivenessActivity;
import com.renbelia.mobile.android.zoomliveness.view.LivenessActivity_MembersInjector;
import com.renbelia.mobile.android.zoomliveness.view.capture.CaptureViewModel;
import com.renbelia.mobile.android.zoomliveness.view.capture.CaptureViewModel_Factory;
import com.renbelia.mobile.android.zoomliveness.view.capture.LivenessCaptureFragment;
import com.renbelia.mobile.android.zoomliveness.view.capture.LivenessCaptureFragment_MembersInjector;
import com.renbelia.mobile.android.zoomliveness.view.capture.LivenessResourceMapper_Factory;
import com.renbelia.mobile.android.zoomliveness.view.upload.LivenessUploadFragment;
import com.renbelia.mobile.android.zoomliveness.view.upload.LivenessUploadFragment_MembersInjector;
import com.renbelia.mobile.android.zoomliveness.view.upload.LivenessUploadViewModel;
import com.renbelia.mobile.android.zoomliveness.view.upload.LivenessUploadViewModel_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Object graph of the liveness screens. Providers wrapped in DoubleCheck create their object on first use and
 * keep it for this component instance; every other provider builds a new object on each get().
 */
public final class DaggerZoomLivenessComponent implements ZoomLivenessComponent {
    /**
     * Unscoped, so every CaptureViewModel built asks ZoomModule for the configuration again.
     */
    private Provider<LivenessCaptureConfiguration> provideLivenessCaptureConfigurationProvider;

    /**
     * One Session per component, shared by both services and so by both view model chains.
     */
    private Provider<Session> providesSessionProvider;

    private Provider<OkHttpClient> providesOkHttpClientProvider;

    private Provider<Gson> providesGsonProvider;

    /**
     * Scoped and built from the scoped OkHttpClient and Gson, so every service talks through one
     * API object.
     */
    private Provider<LivenessApi> provideLivenessApiProvider;

    /**
     * Unscoped, so each service built gets DeviceMetadata from a fresh module call.
     */
    private Provider<DeviceMetadata> providesDeviceMetadataProvider;

    private Provider<LivenessResourceCreationService> livenessResourceCreationServiceProvider;

    private Provider<RemoteExceptionToEntityMapper> remoteExceptionToEntityMapperProvider;

    /**
     * Each get() builds a new repository over a new creation service and a new data-package
     * LivenessResourceMapper.
     */
    private Provider<LivenessResourceRepository> livenessResourceRepositoryProvider;

    private Provider<LivenessResourceCreationRepository> provideLivenessResourceCreationRepositoryProvider;

    /**
     * Only CaptureViewModel takes this use case.
     */
    private Provider<CreateLivenessResourceUseCase> createLivenessResourceUseCaseProvider;

    /**
     * Session status preferences, separate from provideSharedPreferencesProvider, which backs the
     * attempts store.
     */
    private Provider<SharedPreferences> sessionStatusPreferencesProvider;

    private Provider<SessionStatusRepositoryImpl> sessionStatusRepositoryImplProvider;

    private Provider<SessionStatusRepository> sessionStatusRepositoryProvider;

    private Provider<SessionStatus> sessionStatusProvider;

    private Provider<SharedPreferences> provideSharedPreferencesProvider;

    /**
     * Unscoped: each get() yields a new LocalAttemptsStore over ZoomModule's preferences.
     */
    private Provider<LocalAttemptsStore> localAttemptsStoreProvider;

    private Provider<LivenessRepository> provideLivenessRepositoryProvider;

    private Provider<LivenessAttemptsCounter> livenessAttemptsCounterProvider;

    /**
     * Unscoped, so each get() builds a new CaptureViewModel from the providers above.
     */
    private Provider<CaptureViewModel> captureViewModelProvider;

    private Provider<LivenessUploadService> livenessUploadServiceProvider;

    /**
     * Combines the upload service with request and exception mappers; only LivenessUploadViewModel
     * uses it.
     */
    private Provider<UploadLivenessCaptureUseCase> uploadLivenessCaptureUseCaseProvider;

    /**
     * Reached only through viewModelMap, under the LivenessUploadViewModel class key.
     */
    private Provider<LivenessUploadViewModel> livenessUploadViewModelProvider;

    /**
     * Private, so the only way in is builder(), which supplies the modules after its own checks.
     */
    private DaggerZoomLivenessComponent(ZoomModule zoomModuleParam, ApiModule apiModuleParam,
                                        RemoteModule remoteModuleParam, CommonModule commonModuleParam) {

        // All wiring happens here, once, before any inject call can run.
        initialize(zoomModuleParam, apiModuleParam, remoteModuleParam, commonModuleParam);

    }

    /**
     * Start here; build() on the result returns the component.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Wires every provider once; a field is assigned before any line that passes it on.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ZoomModule zoomModuleParam, final ApiModule apiModuleParam,
                            final RemoteModule remoteModuleParam, final CommonModule commonModuleParam) {
        this.provideLivenessCaptureConfigurationProvider =
                ZoomModule_ProvideLivenessCaptureConfigurationFactory.create(zoomModuleParam);
        this.providesSessionProvider =
                DoubleCheck.provider(RemoteModule_ProvidesSessionFactory.create(remoteModuleParam));
        this.providesOkHttpClientProvider =
                DoubleCheck.provider(RemoteModule_ProvidesOkHttpClientFactory.create(remoteModuleParam));
        this.providesGsonProvider =
                DoubleCheck.provider(RemoteModule_ProvidesGsonFactory.create(remoteModuleParam));
        // Depends on the two scoped providers above, so they must be assigned first. OkHttpClient
        // and Gson are read only when the API is first needed.
        this.provideLivenessApiProvider =
                DoubleCheck.provider(
                        ApiModule_ProvideLivenessApiFactory.create(
                                apiModuleParam, providesOkHttpClientProvider, providesGsonProvider));
        this.providesDeviceMetadataProvider =
                RemoteModule_ProvidesDeviceMetadataFactory.create(remoteModuleParam);
        this.livenessResourceCreationServiceProvider =
                LivenessResourceCreationService_Factory.create(
                        providesSessionProvider, provideLivenessApiProvider, providesDeviceMetadataProvider);
        // Shares the scoped Gson with LivenessExceptionMapper, so both get the same Gson instance.
        this.remoteExceptionToEntityMapperProvider =
                RemoteExceptionToEntityMapper_Factory.create(providesGsonProvider);
        // The fully qualified name selects the data package's LivenessResourceMapper_Factory. The
        // imported class of the same simple name comes from view.capture and goes to
        // CaptureViewModel below.
        this.livenessResourceRepositoryProvider =
                LivenessResourceRepository_Factory.create(
                        livenessResourceCreationServiceProvider, com.renbelia.mobile.android.zoomliveness.data.LivenessResourceMapper_Factory.create(),
                        remoteExceptionToEntityMapperProvider);
        // ZoomModule turns the concrete repository into the LivenessResourceCreationRepository
        // that the use case asks for.
        this.provideLivenessResourceCreationRepositoryProvider =
                ZoomModule_ProvideLivenessResourceCreationRepositoryFactory.create(
                        zoomModuleParam, livenessResourceRepositoryProvider);
        this.createLivenessResourceUseCaseProvider =
                CreateLivenessResourceUseCase_Factory.create(provideLivenessResourceCreationRepositoryProvider);
        // Session status chain: preferences, then SessionStatusRepositoryImpl, exposed by
        // CommonModule as SessionStatusRepository, then SessionStatus.
        this.sessionStatusPreferencesProvider =
                CommonModule_SessionStatusPreferencesFactory.create(commonModuleParam);
        this.sessionStatusRepositoryImplProvider =
                SessionStatusRepositoryImpl_Factory.create(sessionStatusPreferencesProvider);
        this.sessionStatusRepositoryProvider =
                CommonModule_SessionStatusRepositoryFactory.create(
                        commonModuleParam, sessionStatusRepositoryImplProvider);
        // This one provider goes to both view model factories.
        this.sessionStatusProvider = SessionStatus_Factory.create(sessionStatusRepositoryProvider);
        // The attempts are kept in the zoom module's preferences, not in the session status ones.
        this.provideSharedPreferencesProvider =
                ZoomModule_ProvideSharedPreferencesFactory.create(zoomModuleParam);
        this.localAttemptsStoreProvider = LocalAttemptsStore_Factory.create(provideSharedPreferencesProvider);
        // ZoomModule exposes the attempts store as the LivenessRepository that
        // LivenessAttemptsCounter takes.
        this.provideLivenessRepositoryProvider =
                ZoomModule_ProvideLivenessRepositoryFactory.create(zoomModuleParam, localAttemptsStoreProvider);
        this.livenessAttemptsCounterProvider =
                LivenessAttemptsCounter_Factory.create(provideLivenessRepositoryProvider);
        // Order follows CaptureViewModel_Factory.create: configuration, creation use case, session
        // status, attempts counter, then three no-dependency mapper factories.
        this.captureViewModelProvider =
                CaptureViewModel_Factory.create(
                        provideLivenessCaptureConfigurationProvider, createLivenessResourceUseCaseProvider,
                        sessionStatusProvider, livenessAttemptsCounterProvider,
                        LivenessResourceMapper_Factory.create(), ExceptionToFailureMapper_Factory.create(),
                        ErrorToSessionStatusTypeMapper_Factory.create());
        this.livenessUploadServiceProvider =
                LivenessUploadService_Factory.create(
                        providesSessionProvider, provideLivenessApiProvider, providesDeviceMetadataProvider);
        // Gets a request mapper from a shared no-dependency factory and an exception mapper built
        // over the scoped Gson.
        this.uploadLivenessCaptureUseCaseProvider =
                UploadLivenessCaptureUseCase_Factory.create(
                        livenessUploadServiceProvider, LivenessRequestMapper_Factory.create(),
                        LivenessExceptionMapper_Factory.create(providesGsonProvider));
        // Shares sessionStatusProvider with CaptureViewModel and takes the same two failure mapper
        // factories.
        this.livenessUploadViewModelProvider =
                LivenessUploadViewModel_Factory.create(
                        uploadLivenessCaptureUseCaseProvider, sessionStatusProvider,
                        ExceptionToFailureMapper_Factory.create(), ErrorToSessionStatusTypeMapper_Factory.create());
    }

    /**
     * Each inject overload sets only the view model factory provider field on its target.
     */
    @Override
    public void inject(LivenessActivity livenessActivity) {
        injectLivenessActivity(livenessActivity);
    }

    @Override
    public void inject(LivenessCaptureFragment livenessCaptureFragment) {
        injectLivenessCaptureFragment(livenessCaptureFragment);
    }

    @Override
    public void inject(LivenessUploadFragment livenessUploadFragment) {
        injectLivenessUploadFragment(livenessUploadFragment);
    }

    /**
     * A new factory provider per injection, but built over the component's long-lived providers,
     * so scoped objects such as Session stay shared.
     */
    private LivenessActivity injectLivenessActivity(LivenessActivity instance) {
        LivenessActivity_MembersInjector.injectViewModelFactoryProvider(instance, viewModelFactoryProvider());
        return instance;
    }

    private LivenessCaptureFragment injectLivenessCaptureFragment(LivenessCaptureFragment instance) {
        LivenessCaptureFragment_MembersInjector.injectViewModelFactoryProvider(instance, viewModelFactoryProvider());
        return instance;
    }

    private LivenessUploadFragment injectLivenessUploadFragment(LivenessUploadFragment instance) {
        LivenessUploadFragment_MembersInjector.injectViewModelFactoryProvider(instance, viewModelFactoryProvider());
        return instance;
    }

    /**
     * Rebuilt on every call. The raw Provider casts are needed because Provider<CaptureViewModel>
     * is not a Provider<ViewModel> under Java generics. The 2 is the size of the two entries, and
     * a view model class missing from this map gets no provider here.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap() {
        return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(2)
                .put(CaptureViewModel.class, (Provider) captureViewModelProvider)
                .put(LivenessUploadViewModel.class, (Provider) livenessUploadViewModelProvider)
                .build();
    }

    /**
     * Handed to each injected screen; lookups go by the ViewModel class key in viewModelMap.
     */
    private SavedStateHandleHolderViewModelFactoryProvider viewModelFactoryProvider() {
        return new SavedStateHandleHolderViewModelFactoryProvider(viewModelMap());
    }

    /**
     * Collects modules before build(). The zoom, remote and common modules are mandatory; the API module is
     * default-constructed when not set.
     */
    public static final class Builder {
        /**
         * Stays null until its setter runs; build() checks the three required modules.
         */
        private ZoomModule zoomModule;

        private ApiModule apiModule;

        private RemoteModule remoteModule;

        private CommonModule commonModule;

        private Builder() {
        }

        /**
         * Setters reject null at once with a NullPointerException and return this for chaining.
         * Calling one twice keeps the last module.
         */
        public Builder zoomModule(ZoomModule zoomModule) {
            this.zoomModule = Preconditions.checkNotNull(zoomModule);
            return this;
        }

        public Builder apiModule(ApiModule apiModule) {
            this.apiModule = Preconditions.checkNotNull(apiModule);
            return this;
        }

        public Builder remoteModule(RemoteModule remoteModule) {
            this.remoteModule = Preconditions.checkNotNull(remoteModule);
            return this;
        }

        public Builder commonModule(CommonModule commonModule) {
            this.commonModule = Preconditions.checkNotNull(commonModule);
            return this;
        }

        /**
         * Checks run zoom, then remote, then common, so the first missing module is the one
         * reported. ApiModule needs no arguments and is filled in when absent.
         */
        public ZoomLivenessComponent build() {
            Preconditions.checkBuilderRequirement(zoomModule, ZoomModule.class);
            if (apiModule == null) {
                this.apiModule = new ApiModule();
            }
            Preconditions.checkBuilderRequirement(remoteModule, RemoteModule.class);
            Preconditions.checkBuilderRequirement(commonModule, CommonModule.class);
            // These same module objects go to the component, so the module set on the builder is
            // the one whose methods all providers call.
            return new DaggerZoomLivenessComponent(zoomModule, apiModule, remoteModule, commonModule);
        }
    }
}

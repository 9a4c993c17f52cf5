/*
 * Dagger component that wires the step tracker screen: initialize builds a graph of providers
 * once, from the session and API services through mappers, repositories and use cases up to
 * StepTrackerViewModel. inject gives the fragment and the home activity a view model factory keyed
 * by StepTrackerViewModel.class, and also gives the fragment a new StepAdapter. Providers wrapped
 * in DoubleCheck keep one instance for the life of the component, so the Session, both API
 * services, Gson, the configuration preferences, the configuration data store and the application
 * context are shared. Every other provider builds new objects on each get. Builder supplies
 * default modules for those left unset before it calls the constructor.
 */
package com.renbelia.mobile.android.yotisdkcore.stepTracker.di;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.renbelia.mobile.android.common.ui.components.utils.IDemonymProvider;
import com.renbelia.mobile.android.commonui.di.viewmodel.SavedStateHandleHolderViewModelFactoryProvider;
import com.renbelia.mobile.android.remote.di.RemoteModule;
import com.renbelia.mobile.android.remote.di.RemoteModule_ProvidesDeviceMetadataFactory;
import com.renbelia.mobile.android.remote.di.RemoteModule_ProvidesGsonFactory;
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
import com.renbelia.mobile.android.yotisdkcore.core.data.SessionConfigurationDataToEntityMapper;
import com.renbelia.mobile.android.yotisdkcore.core.data.SessionConfigurationDataToEntityMapper_Factory;
import com.renbelia.mobile.android.yotisdkcore.core.data.SessionConfigurationRepositoryImpl;
import com.renbelia.mobile.android.yotisdkcore.core.data.SessionConfigurationRepositoryImpl_Factory;
import com.renbelia.mobile.android.yotisdkcore.core.data.StateTypeToEntityMapper_Factory;
import com.renbelia.mobile.android.yotisdkcore.core.data.TaskToEntityMapper;
import com.renbelia.mobile.android.yotisdkcore.core.data.TaskToEntityMapper_Factory;
import com.renbelia.mobile.android.yotisdkcore.core.data.cache.SessionConfigurationCacheDataStore;
import com.renbelia.mobile.android.yotisdkcore.core.data.cache.SessionConfigurationCacheDataStore_Factory;
import com.renbelia.mobile.android.yotisdkcore.core.data.remote.SdkCoreApiService;
import com.renbelia.mobile.android.yotisdkcore.core.data.remote.SessionConfigurationService;
import com.renbelia.mobile.android.yotisdkcore.core.data.remote.SessionConfigurationService_Factory;
import com.renbelia.mobile.android.yotisdkcore.core.data.repository.ISessionConfigurationCacheDataStore;
import com.renbelia.mobile.android.yotisdkcore.core.di.ConfigurationPreferencesModule_ProvidesConfigurationPreferences$yoti_sdk_core_productionReleaseFactory;
import com.renbelia.mobile.android.yotisdkcore.core.di.SdkCoreApiServiceModule;
import com.renbelia.mobile.android.yotisdkcore.core.di.SdkCoreApiServiceModule_ProvidesApiServiceFactory;
import com.renbelia.mobile.android.yotisdkcore.core.di.SessionConfigurationModule;
import com.renbelia.mobile.android.yotisdkcore.core.di.SessionConfigurationModule_ProvidesSessionConfigurationDataStoreFactory;
import com.renbelia.mobile.android.yotisdkcore.core.domain.SessionConfigurationRepository;
import com.renbelia.mobile.android.yotisdkcore.core.view.FeatureLauncherFactory_Factory;
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.data.DocumentResourceConfigurationToEntityMapper;
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.data.DocumentResourceConfigurationToEntityMapper_Factory;
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.data.DocumentTypeDataToEntityMapper_Factory;
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.view.DocumentTypeEntityToViewDataMapper_Factory;
import com.renbelia.mobile.android.yotisdkcore.feature.zoomLiveness.data.LivenessResourceConfigurationToEntityMapper_Factory;
import com.renbelia.mobile.android.yotisdkcore.stepTracker.data.DeleteSessionTokenRepository;
import com.renbelia.mobile.android.yotisdkcore.stepTracker.data.DeleteSessionTokenRepository_Factory;
import com.renbelia.mobile.android.yotisdkcore.stepTracker.data.remote.DeleteSessionTokenApi;
import com.renbelia.mobile.android.yotisdkcore.stepTracker.data.remote.DeleteSessionTokenService;
import com.renbelia.mobile.android.yotisdkcore.stepTracker.data.remote.DeleteSessionTokenService_Factory;
import com.renbelia.mobile.android.yotisdkcore.stepTracker.domain.DeleteSessionTokenUseCase_Factory;
import com.renbelia.mobile.android.yotisdkcore.stepTracker.domain.DeleteSessionTokenUseCase;
import com.renbelia.mobile.android.yotisdkcore.stepTracker.domain.GetSessionConfigurationUseCase_Factory;
import com.renbelia.mobile.android.yotisdkcore.stepTracker.domain.GetSessionConfigurationUseCase;
import com.renbelia.mobile.android.yotisdkcore.stepTracker.domain.SessionTokenRepository;
import com.renbelia.mobile.android.yotisdkcore.stepTracker.view.StepIndexCalculator_Factory;
import com.renbelia.mobile.android.yotisdkcore.stepTracker.view.DocumentResourceConfigEntityToViewDataMapper;
import com.renbelia.mobile.android.yotisdkcore.stepTracker.view.DocumentResourceConfigEntityToViewDataMapper_Factory;
import com.renbelia.mobile.android.yotisdkcore.stepTracker.view.LivenessResourceConfigEntityToViewDataMapper;
import com.renbelia.mobile.android.yotisdkcore.stepTracker.view.LivenessResourceConfigEntityToViewDataMapper_Factory;
import com.renbelia.mobile.android.yotisdkcore.stepTracker.view.SessionConfigurationEntityToViewDataMapper;
import com.renbelia.mobile.android.yotisdkcore.stepTracker.view.SessionConfigurationEntityToViewDataMapper_Factory;
import com.renbelia.mobile.android.yotisdkcore.stepTracker.view.StepAdapter;
import com.renbelia.mobile.android.yotisdkcore.stepTracker.view.StepTrackerFragment;
import com.renbelia.mobile.android.yotisdkcore.stepTracker.view.StepTrackerFragment_MembersInjector;
import com.renbelia.mobile.android.yotisdkcore.stepTracker.view.StepTrackerViewModel;
import com.renbelia.mobile.android.yotisdkcore.stepTracker.view.StepTrackerViewModel_Factory;
import com.renbelia.mobile.android.yotisdkcore.stepTracker.view.YotiSdkHomeActivity;
import com.renbelia.mobile.android.yotisdkcore.stepTracker.view.YotiSdkHomeActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Each Provider field is assigned once in initialize and never reassigned; later steps of
 * initialize and the inject methods read them.
 */
public final class DaggerStepTrackerComponent implements StepTrackerComponent {
    private Provider<IDemonymProvider> providesDemonymProvider;

    private Provider<DocumentResourceConfigEntityToViewDataMapper> documentResourceConfigEntityToViewDataMapperProvider;

    private Provider<LivenessResourceConfigEntityToViewDataMapper> livenessResourceConfigEntityToViewDataMapperProvider;

    private Provider<SessionConfigurationEntityToViewDataMapper> sessionConfigurationEntityToViewDataMapperProvider;

    /**
     * Unscoped, so each lookup through the view model factory builds a new view model with its own
     * use cases, and only the DoubleCheck-held objects are shared between those view models.
     */
    private Provider<StepTrackerViewModel> stepTrackerViewModelProvider;

    /**
     * DoubleCheck-wrapped, so one Session is shared by both services and both view data mappers.
     */
    private Provider<Session> providesSessionProvider;

    private Provider<SdkCoreApiService> providesApiServiceProvider;

    /**
     * Not scoped: each dependent get calls the RemoteModule method again, so each new service
     * receives whatever that method returns at that moment.
     */
    private Provider<DeviceMetadata> providesDeviceMetadataProvider;

    private Provider<SessionConfigurationService> sessionConfigurationServiceProvider;

    private Provider<SharedPreferences> providesConfigurationPreferences$yoti_sdk_core_productionReleaseProvider;

    /**
     * One Gson, shared by the cache data store and both exception mappers.
     */
    private Provider<Gson> providesGsonProvider;

    private Provider<SessionConfigurationCacheDataStore> sessionConfigurationCacheDataStoreProvider;

    private Provider<ISessionConfigurationCacheDataStore> providesSessionConfigurationDataStoreProvider;

    private Provider<TaskToEntityMapper> taskToEntityMapperProvider;

    private Provider<DocumentResourceConfigurationToEntityMapper> documentResourceConfigurationToEntityMapperProvider;

    private Provider<SessionConfigurationDataToEntityMapper> sessionConfigurationDataToEntityMapperProvider;

    private Provider<DataExceptionToEntityMapper> dataExceptionToEntityMapperProvider;

    private Provider<SessionConfigurationRepositoryImpl> sessionConfigurationRepositoryImplProvider;

    private Provider<SessionConfigurationRepository> providesSessionConfigurationRepositoryProvider;

    private Provider<GetSessionConfigurationUseCase> getSessionConfigurationInteractorProvider;

    private Provider<DeleteSessionTokenApi> providesDeleteSessionTokenApiServiceProvider;

    private Provider<DeleteSessionTokenService> deleteSessionTokenServiceProvider;

    private Provider<RemoteExceptionToEntityMapper> remoteExceptionToEntityMapperProvider;

    private Provider<DeleteSessionTokenRepository> deleteSessionTokenRepositoryProvider;

    private Provider<SessionTokenRepository> providesSessionTokenRepository$yoti_sdk_core_productionReleaseProvider;

    private Provider<DeleteSessionTokenUseCase> deleteSessionTokenInteractorProvider;

    /**
     * Unscoped, unlike the configuration preferences, so each dependent get asks CommonModule
     * again.
     */
    private Provider<SharedPreferences> sessionStatusPreferencesProvider;

    private Provider<SessionStatusRepositoryImpl> sessionStatusRepositoryImplProvider;

    private Provider<SessionStatusRepository> sessionStatusRepositoryProvider;

    private Provider<SessionStatus> sessionStatusProvider;

    private Provider<Context> applicationContextProvider;

    /**
     * Private, so instances come only from Builder.build, which ensures that none of the six
     * module arguments is null.
     */
    private DaggerStepTrackerComponent(SdkCoreApiServiceModule sdkCoreApiServiceModuleParam,
                                       SessionConfigurationModule sessionConfigurationModuleParam,
                                       StepTrackerModule stepTrackerModuleParam,
                                       SessionTokenModule sessionTokenModuleParam,
                                       RemoteModule remoteModuleParam, CommonModule commonModuleParam) {

        initialize(sdkCoreApiServiceModuleParam, sessionConfigurationModuleParam, stepTrackerModuleParam,
                sessionTokenModuleParam, remoteModuleParam, commonModuleParam);

    }

    /**
     * Each call returns a new Builder, so separate components share no providers and therefore no
     * DoubleCheck-held instances.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: each create call reads the provider fields passed to it at that moment, so
     * every field must be assigned above its first use, or a null provider would be captured and
     * fail only when get is called. DoubleCheck.provider wraps a factory so that the first get
     * stores its result and every later get returns that result.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SdkCoreApiServiceModule sdkCoreApiServiceModuleParam,
                             final SessionConfigurationModule sessionConfigurationModuleParam,
                             final StepTrackerModule stepTrackerModuleParam,
                             final SessionTokenModule sessionTokenModuleParam,
                             final RemoteModule remoteModuleParam, final CommonModule commonModuleParam) {
        // Scoped first, because both services and the two view data mappers below need the same
        // session.
        this.providesSessionProvider =
                DoubleCheck.provider(
                        RemoteModule_ProvidesSessionFactory.create(remoteModuleParam));
        this.providesApiServiceProvider =
                DoubleCheck.provider(
                        SdkCoreApiServiceModule_ProvidesApiServiceFactory.create(
                                sdkCoreApiServiceModuleParam));
        this.providesDeviceMetadataProvider =
                RemoteModule_ProvidesDeviceMetadataFactory.create(remoteModuleParam);
        // Built from three providers already assigned above; it is unscoped, so each repository
        // built from it gets a new service.
        this.sessionConfigurationServiceProvider =
                SessionConfigurationService_Factory.create(
                        providesSessionProvider, providesApiServiceProvider,
                        providesDeviceMetadataProvider);
        // The configuration preferences come from SessionConfigurationModule and are kept once per
        // component.
        this.providesConfigurationPreferences$yoti_sdk_core_productionReleaseProvider =
                DoubleCheck.provider(
                        ConfigurationPreferencesModule_ProvidesConfigurationPreferences$yoti_sdk_core_productionReleaseFactory
                                .create(sessionConfigurationModuleParam));
        this.providesGsonProvider =
                DoubleCheck.provider(
                        RemoteModule_ProvidesGsonFactory.create(remoteModuleParam));
        this.sessionConfigurationCacheDataStoreProvider =
                SessionConfigurationCacheDataStore_Factory.create(
                        providesConfigurationPreferences$yoti_sdk_core_productionReleaseProvider,
                        providesGsonProvider);
        // The module binds the ISessionConfigurationCacheDataStore interface to the concrete store
        // from the previous step; because of DoubleCheck, only the first get reaches that store's
        // factory, and every later get returns the same store.
        this.providesSessionConfigurationDataStoreProvider =
                DoubleCheck.provider(
                        SessionConfigurationModule_ProvidesSessionConfigurationDataStoreFactory
                                .create(
                                        sessionConfigurationModuleParam,
                                        sessionConfigurationCacheDataStoreProvider));
        // The mapper chain is built from the bottom up: the task mapper wraps the state type
        // mapper, the document mapper combines the document type and task mappers, and the session
        // configuration mapper then combines the document and liveness mappers.
        this.taskToEntityMapperProvider =
                TaskToEntityMapper_Factory.create(StateTypeToEntityMapper_Factory.create());
        this.documentResourceConfigurationToEntityMapperProvider =
                DocumentResourceConfigurationToEntityMapper_Factory.create(
                        DocumentTypeDataToEntityMapper_Factory.create(),
                        taskToEntityMapperProvider);
        // The liveness create returns the one shared factory, yet each get of it still makes a new
        // mapper.
        this.sessionConfigurationDataToEntityMapperProvider =
                SessionConfigurationDataToEntityMapper_Factory.create(
                        documentResourceConfigurationToEntityMapperProvider,
                        LivenessResourceConfigurationToEntityMapper_Factory.create());
        this.dataExceptionToEntityMapperProvider =
                DataExceptionToEntityMapper_Factory.create(providesGsonProvider);
        // Traced for one get, the repository receives a new service (which reads the stored
        // Session and API service and fresh DeviceMetadata), the stored cache data store, a new
        // data mapper and a new exception mapper.
        this.sessionConfigurationRepositoryImplProvider =
                SessionConfigurationRepositoryImpl_Factory.create(
                        this.sessionConfigurationServiceProvider,
                        providesSessionConfigurationDataStoreProvider,
                        sessionConfigurationDataToEntityMapperProvider,
                        dataExceptionToEntityMapperProvider);
        // StepTrackerModule binds the SessionConfigurationRepository interface to the Impl, and
        // its method is called on every get because this provider is unscoped.
        this.providesSessionConfigurationRepositoryProvider =
                StepTrackerModule_ProvidesSessionConfigurationRepositoryFactory.create(
                        stepTrackerModuleParam, sessionConfigurationRepositoryImplProvider);
        this.getSessionConfigurationInteractorProvider =
                GetSessionConfigurationUseCase_Factory.create(
                        providesSessionConfigurationRepositoryProvider);
        // Scoped, so one DeleteSessionTokenApi from SessionTokenModule serves the whole component.
        this.providesDeleteSessionTokenApiServiceProvider =
                DoubleCheck.provider(
                        SessionTokenModule_ProvidesDeleteSessionTokenApiServiceFactory.create(
                                sessionTokenModuleParam));
        // Takes the same scoped Session as the configuration service, so both services see one
        // session, while device metadata is fetched separately for each service.
        this.deleteSessionTokenServiceProvider =
                DeleteSessionTokenService_Factory.create(this.providesSessionProvider,
                        providesDeleteSessionTokenApiServiceProvider, this.providesDeviceMetadataProvider);
        // Shares the component's single Gson with the cache data store and the data exception
        // mapper.
        this.remoteExceptionToEntityMapperProvider =
                RemoteExceptionToEntityMapper_Factory.create(providesGsonProvider);
        this.deleteSessionTokenRepositoryProvider =
                DeleteSessionTokenRepository_Factory.create(deleteSessionTokenServiceProvider,
                        remoteExceptionToEntityMapperProvider);
        // SessionTokenModule maps the concrete DeleteSessionTokenRepository to the
        // SessionTokenRepository interface that the delete use case depends on.
        this.providesSessionTokenRepository$yoti_sdk_core_productionReleaseProvider =
                SessionTokenModule_ProvidesSessionTokenRepository$yoti_sdk_core_productionReleaseFactory
                        .create(sessionTokenModuleParam, deleteSessionTokenRepositoryProvider);
        this.deleteSessionTokenInteractorProvider =
                DeleteSessionTokenUseCase_Factory.create(
                        providesSessionTokenRepository$yoti_sdk_core_productionReleaseProvider);
        // Session status keeps its own preferences from CommonModule, separate from the
        // configuration preferences above.
        this.sessionStatusPreferencesProvider = CommonModule_SessionStatusPreferencesFactory
                .create(commonModuleParam);
        this.sessionStatusRepositoryImplProvider = SessionStatusRepositoryImpl_Factory
                .create(sessionStatusPreferencesProvider);
        this.sessionStatusRepositoryProvider = CommonModule_SessionStatusRepositoryFactory
                .create(commonModuleParam, sessionStatusRepositoryImplProvider);
        // SessionStatus sits on the repository interface bound by CommonModule; each view model
        // gets a new one because nothing in this chain is scoped.
        this.sessionStatusProvider = SessionStatus_Factory
                .create(sessionStatusRepositoryProvider);
        // Scoped application context, read only by the demonym provider below.
        this.applicationContextProvider = DoubleCheck.provider(
                CommonModule_ApplicationContextFactory.create(commonModuleParam));
        this.providesDemonymProvider = StepTrackerModule_ProvidesDemonymProviderFactory.create(
                stepTrackerModuleParam, applicationContextProvider);
        // The document view mapper combines a feature launcher factory, the document type mapper,
        // the step index calculator, the demonym provider and the shared Session.
        this.documentResourceConfigEntityToViewDataMapperProvider =
                DocumentResourceConfigEntityToViewDataMapper_Factory.create(
                        FeatureLauncherFactory_Factory.create(),
                        DocumentTypeEntityToViewDataMapper_Factory.create(),
                        StepIndexCalculator_Factory.create(),
                        providesDemonymProvider, providesSessionProvider);
        this.livenessResourceConfigEntityToViewDataMapperProvider =
                LivenessResourceConfigEntityToViewDataMapper_Factory.create(
                        FeatureLauncherFactory_Factory.create(),
                        providesSessionProvider);
        // Delegates to the document and liveness view mappers built just above, so it must come
        // after them.
        this.sessionConfigurationEntityToViewDataMapperProvider =
                SessionConfigurationEntityToViewDataMapper_Factory.create(
                        documentResourceConfigEntityToViewDataMapperProvider,
                        livenessResourceConfigEntityToViewDataMapperProvider);
        // Top of the graph: a single get walks down through use cases, repositories and services
        // and builds each unscoped one anew. For example, two gets give two view models with two
        // GetSessionConfigurationUseCase instances but a single Session, Gson and cache data
        // store.
        this.stepTrackerViewModelProvider =
                StepTrackerViewModel_Factory.create(getSessionConfigurationInteractorProvider,
                        deleteSessionTokenInteractorProvider, sessionStatusProvider,
                        sessionConfigurationEntityToViewDataMapperProvider, FeatureLauncherFactory_Factory.create(),
                        ErrorToSessionStatusTypeMapper_Factory.create(),
                        ExceptionToFailureMapper_Factory.create());
    }

    @Override
    public void inject(StepTrackerFragment stepTrackerFragment) {
        injectStepTrackerFragment(stepTrackerFragment);
    }

    @Override
    public void inject(YotiSdkHomeActivity yotiSdkHomeActivity) {
        injectYotiSdkHomeActivity(yotiSdkHomeActivity);
    }

    /**
     * Each injection builds a new view model factory and a new StepAdapter, so fragment instances
     * never share an adapter.
     */
    private StepTrackerFragment injectStepTrackerFragment(StepTrackerFragment instance) {
        StepTrackerFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider());
        StepTrackerFragment_MembersInjector.injectListAdapter(
                instance, new StepAdapter());
        return instance;
    }

    /**
     * The activity receives only a view model factory; it is a separate object from the fragment's
     * factory but is backed by the same stepTrackerViewModelProvider.
     */
    private YotiSdkHomeActivity injectYotiSdkHomeActivity(YotiSdkHomeActivity instance) {
        YotiSdkHomeActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider());
        return instance;
    }

    /**
     * StepTrackerViewModel is the only type registered. The raw Provider cast is needed because
     * Provider<StepTrackerViewModel> is not a Provider<ViewModel> under Java's invariant generics.
     * singletonMap is immutable, so no other view model can be added to this map.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap() {
        return Collections
                .<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(StepTrackerViewModel.class, (Provider) stepTrackerViewModelProvider);
    }

    /**
     * Each call wraps a new map in a new factory, and every such map points at the same view model
     * provider.
     */
    private SavedStateHandleHolderViewModelFactoryProvider viewModelFactoryProvider() {
        return new SavedStateHandleHolderViewModelFactoryProvider(viewModelMap());
    }

    /**
     * Three modules fall back to new instances in build. SessionConfigurationModule, RemoteModule
     * and CommonModule must be set through their setters, or build throws.
     */
    public static final class Builder {
        /**
         * No setter assigns this field, so build always creates a default SdkCoreApiServiceModule.
         */
        private SdkCoreApiServiceModule sdkCoreApiServiceModule;

        private SessionConfigurationModule sessionConfigurationModule;

        /**
         * Passed as the constructor's third argument.
         */
        private StepTrackerModule stepTrackerModule;

        /**
         * Passed as the constructor's fourth argument.
         */
        private SessionTokenModule sessionTokenModule;

        private RemoteModule remoteModule;

        private CommonModule commonModule;

        private Builder() {
        }

        /**
         * Each setter rejects null at once with NullPointerException, and calling a setter twice
         * keeps the last module passed.
         */
        public Builder setRemoteModule(RemoteModule remoteModuleParam) {
            this.remoteModule = Preconditions.checkNotNull(remoteModuleParam);
            return this;
        }

        public Builder setCommonModule(CommonModule commonModuleParam) {
            this.commonModule = Preconditions.checkNotNull(commonModuleParam);
            return this;
        }

        public Builder setSessionConfigurationModule(SessionConfigurationModule sessionConfigurationModuleParam) {
            this.sessionConfigurationModule = Preconditions.checkNotNull(sessionConfigurationModuleParam);
            return this;
        }

        /**
         * Defaults and checks run in constructor-argument order. For example, with only
         * RemoteModule and CommonModule set, the SessionConfigurationModule check throws first and
         * no component is built.
         */
        public StepTrackerComponent build() {
            if (this.sdkCoreApiServiceModule == null) {
                this.sdkCoreApiServiceModule = new SdkCoreApiServiceModule();
            }
            Preconditions.checkBuilderRequirement(sessionConfigurationModule,
                    SessionConfigurationModule.class);
            if (this.stepTrackerModule == null) {
                this.stepTrackerModule = new StepTrackerModule();
            }
            if (this.sessionTokenModule == null) {
                this.sessionTokenModule = new SessionTokenModule();
            }
            Preconditions.checkBuilderRequirement(remoteModule, RemoteModule.class);
            Preconditions.checkBuilderRequirement(commonModule, CommonModule.class);
            // Arguments follow the constructor order, not the setter order. The
            // StepTrackerModule and SessionTokenModule fields must stay in third and fourth
            // place.
            return new DaggerStepTrackerComponent(sdkCoreApiServiceModule,
                    sessionConfigurationModule, stepTrackerModule, sessionTokenModule, remoteModule,
                    commonModule);
        }
    }
}

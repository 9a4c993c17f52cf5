/*
 * Wires one chip reading session, with a single credential, authentication and MrtdControllerImpl
 * per component instance. Build it through builder() with both a context and a module. initialize
 * sets up cached providers that create their objects lazily on first use. stateMachine,
 * cancelTrigger and retryTrigger each return a new object, but all of them are given the same
 * controller, so the triggers act on the controller the state machine holds.
 */
package com.renbelia.mobile.android.mrtd.di;

import android.content.Context;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.renbelia.mobile.android.mrtd.data.EventTransformer;
import com.renbelia.mobile.android.mrtd.data.MrtdControllerImpl;
import com.renbelia.mobile.android.mrtd.data.ReaderStateMachine;
import com.renbelia.mobile.android.mrtd.domain.CancelTrigger;
import com.renbelia.mobile.android.mrtd.domain.ErrorHandler;
import com.renbelia.mobile.android.mrtd.domain.MrtdController;
import com.renbelia.mobile.android.mrtd.domain.MrtdStateMachine;
import com.renbelia.mobile.android.mrtd.domain.RetryTrigger;
import com.renbelia.mobile.android.mrtd.domain.model.BacCredential;
import com.renbelia.mobile.mpp.mrtddump.auth.MrtdAuthentication;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMrtdComponent implements MrtdComponent {
    private final MrtdModule mrtdModule;

    private final Context context;

    /**
     * Cached by DoubleCheck, so the module's provideBacCredential runs at most once per component.
     */
    private Provider<BacCredential> provideBacCredentialProvider;

    /**
     * Also cached, so every controller handed out wraps the same MrtdControllerImpl and its
     * trigger flow.
     */
    private Provider<MrtdControllerImpl> mrtdControllerImplProvider;

    private DaggerMrtdComponent(MrtdModule mrtdModule, Context contextParam) {
        this.mrtdModule = mrtdModule;
        this.context = contextParam;
        initialize(mrtdModule, contextParam);
    }

    public static MrtdComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Not cached itself, but called only while the single controller is being built.
     */
    private LocalBroadcastManager localBroadcastManager() {
        return mrtdModule.provideLocalBroadcastManager(context);
    }

    private MrtdAuthentication mrtdAuthentication() {
        // Uses the cached credential and is called once, from the controller provider.
        return mrtdModule.provideMrtdAuthentication(provideBacCredentialProvider.get());
    }

    private MrtdController mrtdController() {
        return mrtdModule.provideController$app(mrtdControllerImplProvider.get());
    }

    private void initialize(final MrtdModule mrtdModuleParam, final Context contextParam) {
        // Both providers are lazy: nothing is built until the first stateMachine, cancelTrigger or
        // retryTrigger call needs the controller.
        this.provideBacCredentialProvider = DoubleCheck.provider(mrtdModuleParam::provideBacCredential);
        this.mrtdControllerImplProvider = DoubleCheck.provider(() -> new MrtdControllerImpl(
                localBroadcastManager(), mrtdAuthentication(), new EventTransformer(new ReaderStateMachine())));
    }

    @Override
    public MrtdStateMachine stateMachine() {
        // Each call makes a new MrtdStateMachine with its own new ErrorHandler.
        return new MrtdStateMachine(mrtdController(), new ErrorHandler());
    }

    @Override
    public CancelTrigger cancelTrigger() {
        return new CancelTrigger(mrtdController());
    }

    @Override
    public RetryTrigger retryTrigger() {
        return new RetryTrigger(mrtdController());
    }

    private static final class Builder implements MrtdComponent.Builder {
        private Context context;

        private MrtdModule mrtdModule;

        @Override
        public Builder context(Context context) {
            // A null value throws NullPointerException here, before build is called.
            this.context = Preconditions.checkNotNull(context);
            return this;
        }

        @Override
        public Builder mrtdModule(MrtdModule mrtdModule) {
            this.mrtdModule = Preconditions.checkNotNull(mrtdModule);
            return this;
        }

        @Override
        public MrtdComponent build() {
            // Throws IllegalStateException naming the missing type when either setter was skipped.
            Preconditions.checkBuilderRequirement(mrtdModule, MrtdModule.class);
            Preconditions.checkBuilderRequirement(context, Context.class);
            return new DaggerMrtdComponent(mrtdModule, context);
        }
    }
}

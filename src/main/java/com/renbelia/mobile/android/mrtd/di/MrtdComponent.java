/*
 * Declares what a chip reading session hands out and how it is built.
 */
package com.renbelia.mobile.android.mrtd.di;

import android.content.Context;

import com.renbelia.mobile.android.mrtd.domain.CancelTrigger;
import com.renbelia.mobile.android.mrtd.domain.MrtdStateMachine;
import com.renbelia.mobile.android.mrtd.domain.RetryTrigger;

import dagger.BindsInstance;
import dagger.Component;

import javax.inject.Singleton;

/**
 * One reading of a chip with the credential that MrtdModule holds.
 */
@Singleton
@Component(modules = MrtdModule.class)
public interface MrtdComponent {

    MrtdStateMachine stateMachine();

    /**
     * Within one component instance, both triggers share the controller that the state machine is
     * given.
     */
    CancelTrigger cancelTrigger();

    RetryTrigger retryTrigger();

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder context(Context context);

        /**
         * Required: build fails when the module is not set, and the same holds for context.
         */
        Builder mrtdModule(MrtdModule mrtdModule);

        MrtdComponent build();
    }
}

/*
 * Dagger component graph for the step tracker screens, assembled from the core, remote and common
 * modules. Because it extends FeatureComponent, it can be used wherever a feature component is
 * expected.
 */
package com.renbelia.mobile.android.yotisdkcore.stepTracker.di;

import com.renbelia.mobile.android.remote.di.RemoteModule;
import com.renbelia.mobile.android.yotidocs.common.di.CommonModule;
import com.renbelia.mobile.android.yotisdkcore.core.di.SdkCoreApiServiceModule;
import com.renbelia.mobile.android.yotisdkcore.core.di.SessionConfigurationModule;
import com.renbelia.mobile.android.yotisdkcore.feature.FeatureComponent;
import com.renbelia.mobile.android.yotisdkcore.stepTracker.view.StepTrackerFragment;
import com.renbelia.mobile.android.yotisdkcore.stepTracker.view.YotiSdkHomeActivity;

import dagger.Component;

import javax.inject.Singleton;

/**
 * Singleton means one instance per component object, so building a new component object brings
 * fresh singleton instances.
 */
@Singleton
@Component(modules = {SdkCoreApiServiceModule.class, SessionConfigurationModule.class,
        StepTrackerModule.class, RemoteModule.class, CommonModule.class})
public interface StepTrackerComponent extends FeatureComponent {

    // Fills the fragment's @Inject members, which must happen before the fragment reads them.
    void inject(StepTrackerFragment stepTrackerFragment);

    // Fills the home activity's @Inject members in the same way.
    void inject(YotiSdkHomeActivity yotiSdkHomeActivity);
}

/*
 * Dagger graph for the liveness flow: it merges the bindings of four modules into one
 * singleton-scoped component and fills the @Inject fields of the activity and its capture and
 * upload screens.
 */
package com.renbelia.mobile.android.zoomliveness.di;

import com.renbelia.mobile.android.remote.di.RemoteModule;
import com.renbelia.mobile.android.yotidocs.common.di.CommonModule;
import com.renbelia.mobile.android.yotisdkcore.feature.FeatureComponent;
import com.renbelia.mobile.android.zoomliveness.view.LivenessActivity;
import com.renbelia.mobile.android.zoomliveness.view.capture.LivenessCaptureFragment;
import com.renbelia.mobile.android.zoomliveness.view.upload.LivenessUploadFragment;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {ZoomModule.class, ApiModule.class, RemoteModule.class, CommonModule.class})
public interface ZoomLivenessComponent extends FeatureComponent {

    // LivenessActivity calls this before super.onCreate, so its factory field is set before the
    // view model is built.
    void inject(LivenessActivity livenessActivity);

    void inject(LivenessCaptureFragment livenessCaptureFragment);

    void inject(LivenessUploadFragment livenessUploadFragment);
}

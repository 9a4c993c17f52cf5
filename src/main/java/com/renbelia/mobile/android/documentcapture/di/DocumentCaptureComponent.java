/*
 * Defines the singleton-scoped Dagger component built from DocumentCaptureModule, extending
 * FeatureComponent. Each inject method fills the injected fields of one activity or fragment of
 * the capture flow, so a screen must call its overload before it uses those fields.
 */
package com.renbelia.mobile.android.documentcapture.di;

import com.renbelia.mobile.android.documentcapture.view.DocumentCaptureActivity;
import com.renbelia.mobile.android.documentcapture.view.scan.DocumentPageReviewFragment;
import com.renbelia.mobile.android.documentcapture.view.scan.DocumentScanFragment;
import com.renbelia.mobile.android.documentcapture.view.selection.CountrySelectionFragment;
import com.renbelia.mobile.android.documentcapture.view.selection.DocumentSelectionBaseFragment;
import com.renbelia.mobile.android.documentcapture.view.selection.DocumentSelectionFragment;
import com.renbelia.mobile.android.documentcapture.view.upload.DocumentUploadFragment;
import com.renbelia.mobile.android.documentcapture.view.verify.VerifyYourDetailsFragment;
import com.renbelia.mobile.android.yotisdkcore.feature.FeatureComponent;

import dagger.Component;

import javax.inject.Singleton;

/**
 * Singleton bindings are shared for the lifetime of one component instance, not the whole process.
 */
@Singleton
@Component(modules = DocumentCaptureModule.class)
public interface DocumentCaptureComponent extends FeatureComponent {

    void inject(VerifyYourDetailsFragment verifyYourDetailsFragment);

    void inject(DocumentCaptureActivity documentCaptureActivity);

    void inject(CountrySelectionFragment countrySelectionFragment);

    /**
     * Injecting through the base fragment type fills only the fields declared on that type and its
     * supertypes; DocumentSelectionFragment has its own overload for its own fields.
     */
    void inject(DocumentSelectionBaseFragment documentSelectionBaseFragment);

    void inject(DocumentSelectionFragment documentSelectionFragment);

    void inject(DocumentUploadFragment documentUploadFragment);

    void inject(DocumentScanFragment documentScanFragment);

    void inject(DocumentPageReviewFragment documentPageReviewFragment);
}

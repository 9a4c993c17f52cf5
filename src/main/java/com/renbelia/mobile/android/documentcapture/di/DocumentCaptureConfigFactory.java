/*
 * Supplies the DocumentCaptureConfiguration from DocumentCaptureModule for Dagger; it holds no
 * providers, so get just calls the module's no-argument method through
 * provideDocumentCaptureConfiguration.
 */
package com.renbelia.mobile.android.documentcapture.di;

import com.renbelia.mobile.android.yotisdkcore.core.view.DocumentCaptureConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DocumentCaptureConfigFactory implements Factory<DocumentCaptureConfiguration> {

    private final DocumentCaptureModule module;

    public DocumentCaptureConfigFactory(DocumentCaptureModule module) {
        this.module = module;
    }

    public static DocumentCaptureConfigFactory create(DocumentCaptureModule module) {
        return new DocumentCaptureConfigFactory(module);
    }

    public static DocumentCaptureConfiguration provideDocumentCaptureConfiguration(DocumentCaptureModule module) {
        // A null configuration becomes a NullPointerException with this message instead of
        // reaching dependents.
        return Preconditions.checkNotNull(module.provideDocumentCaptureConfiguration(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public DocumentCaptureConfiguration get() {
        return provideDocumentCaptureConfiguration(module);
    }
}

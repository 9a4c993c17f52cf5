/*
 * This Dagger factory takes its ScanDocumentFactory from
 * DocumentCaptureModule.provideScanDocumentFactory. It calls the module on every get(), so whether
 * the instance is new or shared is up to the module.
 */
package com.renbelia.mobile.android.documentcapture.di;

import com.renbelia.mobile.android.documentcapture.view.scan.ScanDocumentFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScanDocumentFactoryFactory implements Factory<ScanDocumentFactory> {

    private final DocumentCaptureModule module;

    public ScanDocumentFactoryFactory(DocumentCaptureModule module) {
        this.module = module;
    }

    public static ScanDocumentFactoryFactory create(DocumentCaptureModule module) {
        return new ScanDocumentFactoryFactory(module);
    }

    public static ScanDocumentFactory provideScanDocumentFactory(DocumentCaptureModule module) {
        // checkNotNull throws NullPointerException with this message if the module returns null,
        // so a null factory never reaches injection.
        return Preconditions.checkNotNull(
                module.provideScanDocumentFactory(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ScanDocumentFactory get() {
        return provideScanDocumentFactory(module);
    }
}

package com.renbelia.mobile.android.documentcapture.di;

import com.renbelia.mobile.android.documentcapture.view.scan.ScanDocumentFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScanPresenterFactory implements Factory<ScanDocumentFactory> {

    private final DocumentCaptureModule module;

    public ScanPresenterFactory(DocumentCaptureModule module) {
        this.module = module;
    }

    public static ScanPresenterFactory create(DocumentCaptureModule module) {
        return new ScanPresenterFactory(module);
    }

    public static ScanDocumentFactory provideScanPresenter(DocumentCaptureModule module) {
        return Preconditions.checkNotNull(
                module.provideScanStateHolder(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ScanDocumentFactory get() {
        return provideScanPresenter(module);
    }
}

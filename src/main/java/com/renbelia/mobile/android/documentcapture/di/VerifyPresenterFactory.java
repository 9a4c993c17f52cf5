package com.renbelia.mobile.android.documentcapture.di;

import com.renbelia.mobile.android.documentcapture.view.verify.BacCredentialMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VerifyPresenterFactory implements Factory<BacCredentialMapper> {

    private final DocumentCaptureModule module;

    public VerifyPresenterFactory(DocumentCaptureModule module) {
        this.module = module;
    }

    public static VerifyPresenterFactory create(DocumentCaptureModule module) {
        return new VerifyPresenterFactory(module);
    }

    public static BacCredentialMapper provideVerifyPresenter(DocumentCaptureModule module) {
        return Preconditions.checkNotNull(
                module.provideVerifyStateHolder(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public BacCredentialMapper get() {
        return provideVerifyPresenter(module);
    }
}

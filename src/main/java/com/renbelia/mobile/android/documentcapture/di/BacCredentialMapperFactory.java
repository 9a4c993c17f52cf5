/*
 * This Dagger factory takes its BacCredentialMapper from
 * DocumentCaptureModule.provideBacCredentialMapper. It calls the module on every get(), so whether
 * the mapper is new or shared is up to the module.
 */
package com.renbelia.mobile.android.documentcapture.di;

import com.renbelia.mobile.android.documentcapture.view.verify.BacCredentialMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BacCredentialMapperFactory implements Factory<BacCredentialMapper> {

    private final DocumentCaptureModule module;

    public BacCredentialMapperFactory(DocumentCaptureModule module) {
        this.module = module;
    }

    public static BacCredentialMapperFactory create(DocumentCaptureModule module) {
        return new BacCredentialMapperFactory(module);
    }

    public static BacCredentialMapper provideBacCredentialMapper(DocumentCaptureModule module) {
        // checkNotNull throws NullPointerException with this message if the module returns null,
        // so a null mapper never reaches injection.
        return Preconditions.checkNotNull(
                module.provideBacCredentialMapper(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public BacCredentialMapper get() {
        return provideBacCredentialMapper(module);
    }
}

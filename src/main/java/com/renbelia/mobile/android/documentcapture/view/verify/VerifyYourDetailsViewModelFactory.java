/*
 * Builds a VerifyYourDetailsViewModel for Dagger. get pulls a BacCredentialMapper from its
 * provider and hands it to newInstance, which is the one place that calls the constructor.
 */
package com.renbelia.mobile.android.documentcapture.view.verify;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerifyYourDetailsViewModelFactory implements Factory<VerifyYourDetailsViewModel> {

    private final Provider<BacCredentialMapper> bacCredentialMapperProvider;

    public VerifyYourDetailsViewModelFactory(Provider<BacCredentialMapper> bacCredentialMapperProvider) {
        this.bacCredentialMapperProvider = bacCredentialMapperProvider;
    }

    public static VerifyYourDetailsViewModelFactory create(Provider<BacCredentialMapper> bacCredentialMapperProvider) {
        return new VerifyYourDetailsViewModelFactory(bacCredentialMapperProvider);
    }

    public static VerifyYourDetailsViewModel newInstance(BacCredentialMapper bacCredentialMapper) {
        return new VerifyYourDetailsViewModel(bacCredentialMapper);
    }

    @Override
    public VerifyYourDetailsViewModel get() {
        // Each call builds a new view model, whatever scope the mapper's provider has.
        return newInstance(bacCredentialMapperProvider.get());
    }
}

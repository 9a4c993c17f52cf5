/*
 * Binds the SessionStatusRepository interface for Dagger. It gets a SessionStatusRepositoryImpl
 * from its own provider and hands it to CommonModule, which returns it typed as the interface.
 */
package com.renbelia.mobile.android.yotidocs.common.di;

import com.renbelia.mobile.android.yotidocs.common.sessionStatus.data.SessionStatusRepository;
import com.renbelia.mobile.android.yotidocs.common.sessionStatus.data.SessionStatusRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonModule_SessionStatusRepositoryFactory implements Factory<SessionStatusRepository> {
    private final CommonModule module;

    /**
     * Supplies the concrete repository. Its scope, not this factory, decides whether every get
     * shares one instance.
     */
    private final Provider<SessionStatusRepositoryImpl> repositoryProvider;

    public CommonModule_SessionStatusRepositoryFactory(CommonModule module,
            Provider<SessionStatusRepositoryImpl> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public SessionStatusRepository get() {
        // The implementation is fetched before the module sees it, so the module only narrows its
        // type.
        return sessionStatusRepository(module, repositoryProvider.get());
    }

    public static CommonModule_SessionStatusRepositoryFactory create(CommonModule module,
            Provider<SessionStatusRepositoryImpl> repositoryProvider) {
        return new CommonModule_SessionStatusRepositoryFactory(module, repositoryProvider);
    }

    public static SessionStatusRepository sessionStatusRepository(CommonModule instance,
            SessionStatusRepositoryImpl repository) {
        // The module returns its argument unchanged, so this check fails only if the provider
        // handed over null.
        return Preconditions.checkNotNull(instance.sessionStatusRepository(repository),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}

/*
 * Dagger factory that builds a LivenessAttemptsCounter around the LivenessRepository binding.
 */
package com.renbelia.mobile.android.zoomliveness.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LivenessAttemptsCounter_Factory implements Factory<LivenessAttemptsCounter> {
    private final Provider<LivenessRepository> repositoryProvider;

    public LivenessAttemptsCounter_Factory(Provider<LivenessRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public LivenessAttemptsCounter get() {
        // A fresh counter on every call; the count itself is read and written through the
        // repository, not held by the counter.
        return newInstance(repositoryProvider.get());
    }

    public static LivenessAttemptsCounter_Factory create(Provider<LivenessRepository> repositoryProvider) {
        return new LivenessAttemptsCounter_Factory(repositoryProvider);
    }

    public static LivenessAttemptsCounter newInstance(LivenessRepository repository) {
        return new LivenessAttemptsCounter(repository);
    }
}

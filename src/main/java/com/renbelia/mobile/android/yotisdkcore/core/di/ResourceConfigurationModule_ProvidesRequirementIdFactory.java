/*
 * Dagger factory that exposes the requirement id held by ResourceConfigurationModule as a
 * Provider<String>.
 */
package com.renbelia.mobile.android.yotisdkcore.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ResourceConfigurationModule_ProvidesRequirementIdFactory implements Factory<String> {
    private final ResourceConfigurationModule module;

    public ResourceConfigurationModule_ProvidesRequirementIdFactory(ResourceConfigurationModule module) {
        this.module = module;
    }

    @Override
    public String get() {
        return providesRequirementId(module);
    }

    public static ResourceConfigurationModule_ProvidesRequirementIdFactory create(ResourceConfigurationModule module) {
        return new ResourceConfigurationModule_ProvidesRequirementIdFactory(module);
    }

    /**
     * Returns the module's id on every call. checkNotNull throws a NullPointerException with this
     * message if the id is null, so the store never searches with a null id.
     */
    public static String providesRequirementId(ResourceConfigurationModule instance) {
        return Preconditions.checkNotNull(instance.providesRequirementId(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}

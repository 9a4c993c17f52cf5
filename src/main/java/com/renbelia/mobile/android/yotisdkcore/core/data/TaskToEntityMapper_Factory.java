/*
 * Dagger factory for TaskToEntityMapper that holds one provider for its state mapper and reads it
 * only when get() is called.
 */
package com.renbelia.mobile.android.yotisdkcore.core.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskToEntityMapper_Factory implements Factory<TaskToEntityMapper> {
    private final Provider<StateTypeToEntityMapper> stateTypeToEntityMapperProvider;

    public TaskToEntityMapper_Factory(Provider<StateTypeToEntityMapper> stateTypeToEntityMapperProvider) {
        this.stateTypeToEntityMapperProvider = stateTypeToEntityMapperProvider;
    }

    @Override
    public TaskToEntityMapper get() {
        // A new TaskToEntityMapper is built on every call; whether the state mapper inside it is
        // shared depends on how its provider is bound.
        return newInstance(stateTypeToEntityMapperProvider.get());
    }

    public static TaskToEntityMapper_Factory create(Provider<StateTypeToEntityMapper> stateTypeToEntityMapperProvider) {
        return new TaskToEntityMapper_Factory(stateTypeToEntityMapperProvider);
    }

    public static TaskToEntityMapper newInstance(StateTypeToEntityMapper stateTypeToEntityMapper) {
        return new TaskToEntityMapper(stateTypeToEntityMapper);
    }
}

/*
 * Dagger factory for DocumentResourceConfigurationToEntityMapper. It holds providers for the two
 * mappers the class needs and asks them for instances only when a mapper is built.
 */
package com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.data;

import com.renbelia.mobile.android.yotisdkcore.core.data.TaskToEntityMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DocumentResourceConfigurationToEntityMapper_Factory implements Factory<DocumentResourceConfigurationToEntityMapper> {
    /**
     * Supplies the document type mapper. The scope of its binding decides whether built mappers
     * share one instance.
     */
    private final Provider<DocumentTypeDataToEntityMapper> documentTypeDataToEntityMapperProvider;

    /**
     * Supplies the task mapper, resolved only inside get().
     */
    private final Provider<TaskToEntityMapper> taskToEntityMapperProvider;

    public DocumentResourceConfigurationToEntityMapper_Factory(Provider<DocumentTypeDataToEntityMapper> documentTypeDataToEntityMapperProvider, Provider<TaskToEntityMapper> taskToEntityMapperProvider) {
        this.documentTypeDataToEntityMapperProvider = documentTypeDataToEntityMapperProvider;
        this.taskToEntityMapperProvider = taskToEntityMapperProvider;
    }

    @Override
    public DocumentResourceConfigurationToEntityMapper get() {
        // Each get() asks both providers again and builds a new mapper, so nothing is cached at
        // this level.
        return newInstance(documentTypeDataToEntityMapperProvider.get(), taskToEntityMapperProvider.get());
    }

    /**
     * Only stores the providers; neither dependency is created until get() runs.
     */
    public static DocumentResourceConfigurationToEntityMapper_Factory create(Provider<DocumentTypeDataToEntityMapper> documentTypeDataToEntityMapperProvider, Provider<TaskToEntityMapper> taskToEntityMapperProvider) {
        return new DocumentResourceConfigurationToEntityMapper_Factory(documentTypeDataToEntityMapperProvider, taskToEntityMapperProvider);
    }

    /**
     * Direct constructor path for callers that already hold both dependencies; get() also goes
     * through it.
     */
    public static DocumentResourceConfigurationToEntityMapper newInstance(DocumentTypeDataToEntityMapper documentTypeDataToEntityMapper, TaskToEntityMapper taskToEntityMapper) {
        return new DocumentResourceConfigurationToEntityMapper(documentTypeDataToEntityMapper, taskToEntityMapper);
    }
}

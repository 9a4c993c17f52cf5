package com.renbelia.mobile.android.documentcapture.view.upload;

import com.renbelia.mobile.android.documentcapture.datasource.UploadRepository;
import com.renbelia.mobile.android.yotidocs.common.error.ExceptionToFailureMapper;
import com.renbelia.mobile.android.yotidocs.common.sessionStatus.data.ErrorToSessionStatusTypeMapper;
import com.renbelia.mobile.android.yotidocs.common.sessionStatus.domain.SessionStatus;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for DocumentUploadViewModel; each get() builds a new view model and resolves all
 * five providers again.
 */
public final class DocumentUploadViewModelFactory implements Factory<DocumentUploadViewModel> {

    private final Provider<UploadRepository> uploadRepository;

    private final Provider<DocumentUploadMapper> mapper;

    private final Provider<SessionStatus> sessionStatus;

    private final Provider<ErrorToSessionStatusTypeMapper> statusMapper;

    private final Provider<ExceptionToFailureMapper> failureMapper;

    public DocumentUploadViewModelFactory(Provider<UploadRepository> uploadRepository,
            Provider<DocumentUploadMapper> mapper,
            Provider<SessionStatus> sessionStatus,
            Provider<ErrorToSessionStatusTypeMapper> statusMapper,
            Provider<ExceptionToFailureMapper> failureMapper) {
        this.uploadRepository = uploadRepository;
        this.mapper = mapper;
        this.sessionStatus = sessionStatus;
        this.statusMapper = statusMapper;
        this.failureMapper = failureMapper;
    }

    public static DocumentUploadViewModelFactory create(Provider<UploadRepository> uploadRepository,
            Provider<DocumentUploadMapper> mapper,
            Provider<SessionStatus> sessionStatus,
            Provider<ErrorToSessionStatusTypeMapper> statusMapper,
            Provider<ExceptionToFailureMapper> failureMapper) {
        return new DocumentUploadViewModelFactory(uploadRepository, mapper, sessionStatus, statusMapper, failureMapper);
    }

    public static DocumentUploadViewModel newInstance(UploadRepository uploadRepository,
            DocumentUploadMapper mapper,
            SessionStatus sessionStatus,
            ErrorToSessionStatusTypeMapper statusMapper,
            ExceptionToFailureMapper failureMapper) {
        // Positional arguments must follow the view model constructor: repository, mapper,
        // session status, status mapper, failure mapper.
        return new DocumentUploadViewModel(uploadRepository, mapper, sessionStatus, statusMapper, failureMapper);
    }

    @Override
    public DocumentUploadViewModel get() {
        // The mapper comes from its provider, so whether the view model shares it with the
        // fragment depends on that provider's scope, not on this class.
        return newInstance(uploadRepository.get(), mapper.get(), sessionStatus.get(), statusMapper.get(), failureMapper.get());
    }
}

package com.renbelia.mobile.android.documentcapture.view.upload;

import com.renbelia.mobile.android.documentcapture.datasource.UploadRepository;
import com.renbelia.mobile.android.yotidocs.common.error.ExceptionToFailureMapper;
import com.renbelia.mobile.android.yotidocs.common.sessionStatus.data.ErrorToSessionStatusTypeMapper;
import com.renbelia.mobile.android.yotidocs.common.sessionStatus.domain.SessionStatus;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for DocumentUploadPresenter; each get() builds a new presenter and resolves all
 * five providers again.
 */
public final class DocumentUploadPresenterFactory implements Factory<DocumentUploadPresenter> {

    private final Provider<UploadRepository> uploadRepository;

    private final Provider<DocumentUploadViewModel> viewModel;

    private final Provider<SessionStatus> sessionStatus;

    private final Provider<ErrorToSessionStatusTypeMapper> statusMapper;

    private final Provider<ExceptionToFailureMapper> failureMapper;

    public DocumentUploadPresenterFactory(Provider<UploadRepository> uploadRepository,
            Provider<DocumentUploadViewModel> viewModel,
            Provider<SessionStatus> sessionStatus,
            Provider<ErrorToSessionStatusTypeMapper> statusMapper,
            Provider<ExceptionToFailureMapper> failureMapper) {
        this.uploadRepository = uploadRepository;
        this.viewModel = viewModel;
        this.sessionStatus = sessionStatus;
        this.statusMapper = statusMapper;
        this.failureMapper = failureMapper;
    }

    public static DocumentUploadPresenterFactory create(Provider<UploadRepository> uploadRepository,
            Provider<DocumentUploadViewModel> viewModel,
            Provider<SessionStatus> sessionStatus,
            Provider<ErrorToSessionStatusTypeMapper> statusMapper,
            Provider<ExceptionToFailureMapper> failureMapper) {
        return new DocumentUploadPresenterFactory(uploadRepository, viewModel, sessionStatus, statusMapper, failureMapper);
    }

    public static DocumentUploadPresenter newInstance(UploadRepository uploadRepository,
            DocumentUploadViewModel viewModel,
            SessionStatus sessionStatus,
            ErrorToSessionStatusTypeMapper statusMapper,
            ExceptionToFailureMapper failureMapper) {
        // Positional arguments must follow the presenter constructor: repository, view model,
        // session status, status mapper, failure mapper.
        return new DocumentUploadPresenter(uploadRepository, viewModel, sessionStatus, statusMapper, failureMapper);
    }

    @Override
    public DocumentUploadPresenter get() {
        // The view model comes from its provider, so whether the presenter shares it with the
        // fragment depends on that provider's scope, not on this class.
        return newInstance(uploadRepository.get(), viewModel.get(), sessionStatus.get(), statusMapper.get(), failureMapper.get());
    }
}

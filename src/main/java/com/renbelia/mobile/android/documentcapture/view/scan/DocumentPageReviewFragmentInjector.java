package com.renbelia.mobile.android.documentcapture.view.scan;

import com.renbelia.mobile.android.commonui.di.viewmodel.SavedStateHandleHolderViewModelFactoryProvider;
import com.renbelia.mobile.android.yotidocs.common.sessionStatus.domain.SessionStatus;

import dagger.MembersInjector;

/**
 * Each method writes one field directly, so those fields must stay non-private on
 * DocumentPageReviewFragment. The writes are independent and can run in any order.
 */
public final class DocumentPageReviewFragmentInjector implements MembersInjector<DocumentPageReviewFragment> {
    public static void injectViewModelFactoryProvider(DocumentPageReviewFragment instance, SavedStateHandleHolderViewModelFactoryProvider viewModelFactoryProvider) {
        instance.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static void injectSessionStatus(DocumentPageReviewFragment instance, SessionStatus sessionStatus) {
        instance.sessionStatus = sessionStatus;
    }

    public static void injectPageReviewPresenter(DocumentPageReviewFragment instance, PageReviewPresenter pageReviewPresenter) {
        instance.pageReviewPresenter = pageReviewPresenter;
    }
}

/*
 * Fills three DocumentPageReviewFragment fields under Dagger's member-injection contract: a view
 * model factory provider, a session status and a page review presenter. injectMembers asks each
 * stored Provider for one value and passes it to the matching static setter, which writes the
 * field directly. A caller that already holds a value can use the setters on their own, without a
 * Provider.
 */
package com.renbelia.mobile.android.documentcapture.view.scan;

import com.renbelia.mobile.android.commonui.di.viewmodel.SavedStateHandleHolderViewModelFactoryProvider;
import com.renbelia.mobile.android.yotidocs.common.sessionStatus.domain.SessionStatus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DocumentPageReviewFragmentInjector implements MembersInjector<DocumentPageReviewFragment> {
    private final Provider<SavedStateHandleHolderViewModelFactoryProvider> viewModelFactoryProviderProvider;

    private final Provider<SessionStatus> sessionStatusProvider;

    private final Provider<PageReviewPresenter> pageReviewPresenterProvider;

    public DocumentPageReviewFragmentInjector(Provider<SavedStateHandleHolderViewModelFactoryProvider> viewModelFactoryProviderProvider, Provider<SessionStatus> sessionStatusProvider, Provider<PageReviewPresenter> pageReviewPresenterProvider) {
        this.viewModelFactoryProviderProvider = viewModelFactoryProviderProvider;
        this.sessionStatusProvider = sessionStatusProvider;
        this.pageReviewPresenterProvider = pageReviewPresenterProvider;
    }

    public static MembersInjector<DocumentPageReviewFragment> create(Provider<SavedStateHandleHolderViewModelFactoryProvider> viewModelFactoryProviderProvider, Provider<SessionStatus> sessionStatusProvider, Provider<PageReviewPresenter> pageReviewPresenterProvider) {
        return new DocumentPageReviewFragmentInjector(viewModelFactoryProviderProvider, sessionStatusProvider, pageReviewPresenterProvider);
    }

    @Override
    public void injectMembers(DocumentPageReviewFragment instance) {
        // Fields are set in this order. If a later Provider's get throws, the fields set before it
        // keep their new values and the remaining fields stay as they were.
        injectViewModelFactoryProvider(instance, viewModelFactoryProviderProvider.get());
        injectSessionStatus(instance, sessionStatusProvider.get());
        injectPageReviewPresenter(instance, pageReviewPresenterProvider.get());
    }

    public static void injectViewModelFactoryProvider(DocumentPageReviewFragment instance, SavedStateHandleHolderViewModelFactoryProvider viewModelFactoryProvider) {
        // Each setter writes straight onto the fragment, so these fields must not be private and
        // must accept the given types.
        instance.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static void injectSessionStatus(DocumentPageReviewFragment instance, SessionStatus sessionStatus) {
        instance.sessionStatus = sessionStatus;
    }

    public static void injectPageReviewPresenter(DocumentPageReviewFragment instance, PageReviewPresenter pageReviewPresenter) {
        instance.pageReviewPresenter = pageReviewPresenter;
    }
}

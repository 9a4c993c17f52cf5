/*
 * Has no fields, so getInstance() can hand one shared factory to every binding. get() and
 * newInstance() both end in the no-argument constructor, which leaves any sharing of the view
 * model to whoever caches it.
 */
package com.renbelia.mobile.android.documentcapture.view.scan;

import dagger.internal.Factory;

/**
 * Every get() returns a new PageScanReviewViewModel, which takes no constructor dependencies.
 */
public final class PageScanReviewViewModelFactory implements Factory<PageScanReviewViewModel> {
    @Override
    public PageScanReviewViewModel get() {
        return newInstance();
    }

    public static PageScanReviewViewModelFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Lets callers build the view model without going through a provider.
     */
    public static PageScanReviewViewModel newInstance() {
        return new PageScanReviewViewModel();
    }

    /**
     * This holder is initialised on the first getInstance() call, so the single factory instance
     * is created lazily and thread-safely.
     */
    private static final class InstanceHolder {
        private static final PageScanReviewViewModelFactory INSTANCE = new PageScanReviewViewModelFactory();
    }
}

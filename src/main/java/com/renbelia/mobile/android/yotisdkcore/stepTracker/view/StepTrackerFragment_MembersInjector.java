package com.renbelia.mobile.android.yotisdkcore.stepTracker.view;

import com.renbelia.mobile.android.commonui.di.viewmodel.SavedStateHandleHolderViewModelFactoryProvider;

import dagger.MembersInjector;

/**
 * Writes the fragment's fields directly, so viewModelFactoryProvider and stepListAdapter must stay
 * non-private and non-final.
 */
public final class StepTrackerFragment_MembersInjector implements MembersInjector<StepTrackerFragment> {

    public static void injectViewModelFactory(
            final StepTrackerFragment instance,
            final SavedStateHandleHolderViewModelFactoryProvider viewModelFactoryProvider) {
        instance.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static void injectListAdapter(
            final StepTrackerFragment instance,
            final StepAdapter listAdapter) {
        instance.stepListAdapter = listAdapter;
    }
}

/*
 * Fills the injected fields of a StepTrackerFragment: its view-model factory provider and its step
 * list adapter. injectMembers resolves both providers and writes the values straight into the
 * fragment's fields, so those fields cannot be private. The static inject methods let either field
 * be set on its own, for example from a test.
 */
package com.renbelia.mobile.android.yotisdkcore.stepTracker.view;

import com.renbelia.mobile.android.commonui.di.viewmodel.SavedStateHandleHolderViewModelFactoryProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StepTrackerFragment_MembersInjector implements MembersInjector<StepTrackerFragment> {
    private final Provider<SavedStateHandleHolderViewModelFactoryProvider> viewModelFactoryProvider;

    private final Provider<StepAdapter> listAdapterProvider;

    public StepTrackerFragment_MembersInjector(
            Provider<SavedStateHandleHolderViewModelFactoryProvider> viewModelFactoryProvider,
            Provider<StepAdapter> listAdapterProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.listAdapterProvider = listAdapterProvider;
    }

    public static MembersInjector<StepTrackerFragment> create(
            Provider<SavedStateHandleHolderViewModelFactoryProvider> viewModelFactoryProvider,
            Provider<StepAdapter> listAdapterProvider) {
        return new StepTrackerFragment_MembersInjector(viewModelFactoryProvider, listAdapterProvider);
    }

    @Override
    public void injectMembers(StepTrackerFragment instance) {
        // The view-model factory is set before the adapter. Every call resolves both providers
        // again, so injecting the same fragment twice replaces both values.
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
        injectListAdapter(instance, listAdapterProvider.get());
    }

    public static void injectViewModelFactory(
            final StepTrackerFragment instance,
            final SavedStateHandleHolderViewModelFactoryProvider viewModelFactoryProvider) {
        instance.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static void injectListAdapter(
            final StepTrackerFragment instance,
            final StepAdapter listAdapter) {
        // The parameter is called listAdapter but the target field is stepListAdapter. Renaming
        // that field means editing this assignment to match.
        instance.stepListAdapter = listAdapter;
    }
}

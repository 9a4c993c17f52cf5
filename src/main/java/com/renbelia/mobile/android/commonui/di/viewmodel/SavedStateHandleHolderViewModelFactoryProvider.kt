/*
 * Builds one AbstractSavedStateViewModelFactory per owner. When a ViewModel is missing, the
 * factory takes the instance from the injected provider for that exact class and passes it the
 * owner's SavedStateHandle if it is a SavedStateHandleHolder.
 */
package com.renbelia.mobile.android.commonui.di.viewmodel

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.savedstate.SavedStateRegistryOwner
import com.renbelia.mobile.android.commonui.SavedStateHandleHolder
import javax.inject.Provider

/**
 * Makes the ViewModels of a component from its providers, handing each SavedStateHandleHolder the
 * SavedStateHandle of its owner.
 */
class SavedStateHandleHolderViewModelFactoryProvider(
    private val viewModels: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) {

    fun create(owner: SavedStateRegistryOwner, defaultArgs: Bundle? = null): ViewModelProvider.Factory =
        object : AbstractSavedStateViewModelFactory(owner, defaultArgs) {
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle
            ): T {
                // Lookup is by exact class, so a subclass absent from the map throws.
                val provider = viewModels[modelClass]
                    ?: throw IllegalArgumentException("Unknown ViewModel class $modelClass")
                val viewModel = provider.get()
                if (viewModel is SavedStateHandleHolder) {
                    // The handle arrives only after provider.get, so a constructor cannot use it;
                    // the ViewModel has it before the caller gets the ViewModel.
                    viewModel.setSavedStateHandle(handle)
                }
                @Suppress("UNCHECKED_CAST")
                return viewModel as T
            }
        }
}

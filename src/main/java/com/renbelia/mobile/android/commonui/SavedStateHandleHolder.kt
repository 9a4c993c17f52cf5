/*
 * Lets SavedStateHandleHolderViewModelFactoryProvider hand a ViewModel its SavedStateHandle after
 * construction.
 */
package com.renbelia.mobile.android.commonui

import androidx.lifecycle.SavedStateHandle

/**
 * A ViewModel that keeps its state in the SavedStateHandle that its factory hands it.
 */
interface SavedStateHandleHolder {
    fun setSavedStateHandle(handle: SavedStateHandle)
}

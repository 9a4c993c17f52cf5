package com.renbelia.mobile.android.commonui

/**
 * A one-off event for a LiveData to carry.
 */
class SingleEvent<out T>(val content: T)

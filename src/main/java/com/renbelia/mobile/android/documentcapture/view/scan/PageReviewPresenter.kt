package com.renbelia.mobile.android.documentcapture.view.scan

import android.content.Context

/**
 * What the page review screen shows of a scanned side, made with the application context.
 */
class PageReviewPresenter(private val context: Context)

package com.renbelia.mobile.android.yotisdkcore.core.di

import javax.inject.Qualifier

/**
 * The id of the session requirement that a feature works on.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class RequirementId

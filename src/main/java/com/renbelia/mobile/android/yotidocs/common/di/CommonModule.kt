/*
 * Dagger module that turns the context given at construction into shared bindings. It provides the
 * application context, the session status preferences file, and the repository interface bound to
 * its implementation.
 */
package com.renbelia.mobile.android.yotidocs.common.di

import android.content.Context
import android.content.SharedPreferences
import com.renbelia.mobile.android.yotidocs.common.sessionStatus.data.SessionStatusRepository
import com.renbelia.mobile.android.yotidocs.common.sessionStatus.data.SessionStatusRepositoryImpl
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class CommonModule(private val context: Context) {

    /**
     * Even if an activity is passed in, the application context is what gets bound, so no
     * singleton keeps that activity alive.
     */
    @Provides
    @Singleton
    fun applicationContext(): Context = context.applicationContext

    /**
     * Unscoped, but getSharedPreferences returns the same object for the same name within a
     * process.
     */
    @Provides
    fun sessionStatusPreferences(): SharedPreferences =
        context.getSharedPreferences(SESSION_STATUS_PREFERENCES, Context.MODE_PRIVATE)

    @Provides
    fun sessionStatusRepository(repository: SessionStatusRepositoryImpl): SessionStatusRepository =
        repository

    private companion object {
        private const val SESSION_STATUS_PREFERENCES = "yds_session_status"
    }
}

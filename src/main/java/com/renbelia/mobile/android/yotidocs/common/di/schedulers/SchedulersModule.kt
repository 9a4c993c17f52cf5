package com.renbelia.mobile.android.yotidocs.common.di.schedulers

import dagger.Module

/**
 * The schedulers of a feature's work. Use cases pick theirs themselves (SingleUseCase), so it
 * provides none yet.
 */
@Module
class SchedulersModule

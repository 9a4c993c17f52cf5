package com.renbelia.mobile.android.yotisdkcore.core.view

import android.os.Parcelable

/**
 * What a feature needs to start; it travels to the feature's activity in its intent.
 */
interface IFeatureConfiguration : Parcelable

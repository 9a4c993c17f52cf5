package com.renbelia.mobile.android.yotisdkcore.feature

/**
 * The object graph of a feature, built by its FeatureSession.
 */
interface FeatureComponent

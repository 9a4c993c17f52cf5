/*
 * A point with integer coordinates, unlike the float-valued PointEntity.
 */
package com.renbelia.mobile.android.documentcapture.data.remote.document

data class PointData(val x: Int, val y: Int)

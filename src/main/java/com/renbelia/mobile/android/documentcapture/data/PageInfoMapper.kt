/*
 * Converts a PageInfoEntity from the scan model into the PageInfo request model. map translates
 * the capture method. It then turns each region into a PageRegion with its side and, when present,
 * a Frame of four corner points truncated to integers. Each enum translation is a when expression
 * without an else branch, so a new entity value needs a matching branch before the code compiles.
 */
package com.renbelia.mobile.android.documentcapture.data

import com.renbelia.mobile.android.documentcapture.data.remote.document.CaptureMethod
import com.renbelia.mobile.android.documentcapture.data.remote.document.CaptureSide
import com.renbelia.mobile.android.documentcapture.data.remote.document.Frame
import com.renbelia.mobile.android.documentcapture.data.remote.document.PageInfo
import com.renbelia.mobile.android.documentcapture.data.remote.document.PageRegion
import com.renbelia.mobile.android.documentcapture.data.remote.document.PointData
import com.renbelia.mobile.android.documentcapture.scan.model.CaptureMethodEntity
import com.renbelia.mobile.android.documentcapture.scan.model.CaptureSideEntity
import com.renbelia.mobile.android.documentcapture.scan.model.CornerPointsEntity
import com.renbelia.mobile.android.documentcapture.scan.model.PageInfoEntity
import com.renbelia.mobile.android.documentcapture.scan.model.PointEntity
import com.renbelia.mobile.android.yotidocs.common.Mapper
import javax.inject.Inject

/**
 * Maps page capture info to the request model. There is one region per entity region, in the same
 * order.
 */
class PageInfoMapper @Inject constructor() :
    Mapper<PageInfoEntity, PageInfo> {

    /**
     * A region with null coordinates keeps null coordinates instead of being dropped. An empty
     * region list gives an empty list.
     */
    override fun map(from: PageInfoEntity): PageInfo = PageInfo(
        captureMethod = mapCaptureMethod(from.captureMethod),
        regions = from.regions.map { region ->
            PageRegion(
                type = mapCaptureSide(region.type),
                coordinates = region.coordinates?.let { mapCorners(it) }
            )
        }
    )

    /**
     * This when is exhaustive, so a new capture method fails to compile until it is mapped here.
     */
    private fun mapCaptureMethod(method: CaptureMethodEntity) =
        when (method) {
            CaptureMethodEntity.UPLOAD -> CaptureMethod.UPLOAD
            CaptureMethodEntity.CAMERA -> CaptureMethod.CAMERA
        }

    /**
     * Sides map by matching name. With no else branch, a new CaptureSideEntity value fails to
     * compile until it is added here.
     */
    private fun mapCaptureSide(side: CaptureSideEntity): CaptureSide = when (side) {
        CaptureSideEntity.FULL_DOCUMENT -> CaptureSide.FULL_DOCUMENT
        CaptureSideEntity.PORTRAIT -> CaptureSide.PORTRAIT
    }

    /**
     * Named arguments tie each corner to the parameter of the same name, so the order of the Frame
     * constructor's parameters does not matter here.
     */
    private fun mapCorners(corners: CornerPointsEntity): Frame = Frame(
        bottomLeft = corners.bottomLeft.mapPoint(),
        bottomRight = corners.bottomRight.mapPoint(),
        topLeft = corners.topLeft.mapPoint(),
        topRight = corners.topRight.mapPoint()
    )

    /**
     * Points are sent as whole numbers. If x and y are Float or Double, toInt truncates toward
     * zero, so 12.9 becomes 12.
     */
    private fun PointEntity.mapPoint() = PointData(
        x = x.toInt(),
        y = y.toInt()
    )
}

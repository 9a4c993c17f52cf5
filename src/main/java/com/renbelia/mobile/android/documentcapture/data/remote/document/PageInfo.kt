/*
 * Pairs a capture method with a nullable list of regions, under Gson keys capture_method and
 * regions, and extends UploadableMultipartJson.
 */
package com.renbelia.mobile.android.documentcapture.data.remote.document

import com.google.gson.annotations.SerializedName
import com.renbelia.mobile.android.remote.model.UploadableMultipartJson

data class PageInfo(
    @SerializedName("capture_method")
    val captureMethod: CaptureMethod,
    @SerializedName("regions")
    val regions: List<PageRegion>?
) : UploadableMultipartJson()

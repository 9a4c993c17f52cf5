/*
 * Packs a map of integer tags to raw byte arrays into a protobuf Chip of type MRTD_LDS. Each entry
 * becomes a DataGroupEntry inside an MrtdLogicalDataStructure, which is then encoded and stored as
 * the chip's bytes.
 */
package com.renbelia.mobile.android.documentcapture.data

import com.renbelia.mobile.android.documentcapture.data.remote.proto.Chip
import com.renbelia.mobile.android.documentcapture.data.remote.proto.MrtdLogicalDataStructure
import com.renbelia.mobile.android.yotidocs.common.Mapper
import okio.ByteString
import javax.inject.Inject

class MrtdChipMapper @Inject constructor() : Mapper<Map<Int, ByteArray>, Chip> {

    override fun map(from: Map<Int, ByteArray>): Chip = Chip.Builder().apply {
        dataType = Chip.ChipDataType.MRTD_LDS
        // The structure is serialized before it is stored, so the chip carries it as one encoded
        // blob rather than as nested fields.
        bytes = ByteString.of(*buildDataStructure(from).encode())
    }.build()

    private fun buildDataStructure(from: Map<Int, ByteArray>): MrtdLogicalDataStructure =
        MrtdLogicalDataStructure.Builder().apply {
            // An empty map yields a structure with no data groups, and entries keep the map's
            // iteration order.
            dataGroups = from.map { (tag, bytes) ->
                MrtdLogicalDataStructure.DataGroupEntry.Builder().apply {
                    this.tag = tag
                    this.bytes = ByteString.of(*bytes)
                }.build()
            }
        }.build()
}

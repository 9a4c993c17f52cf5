/*
 * Serializes an MrzFormat for Gson as a single JSON primitive holding only its code, not as an
 * object of all its fields.
 */
package com.renbelia.mobile.android.documentcapture.data.remote

import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.renbelia.mobile.android.documentcapture.data.remote.document.MrzFormat

import java.lang.reflect.Type

class MrzSerializer : JsonSerializer<MrzFormat> {
    override fun serialize(
        mrzFormat: MrzFormat?, type: Type, context: JsonSerializationContext
    ): JsonElement = JsonPrimitive(mrzFormat?.code)
}

/*
 * Maps a backend state onto the domain state, with only two possible results.
 */
package com.renbelia.mobile.android.yotisdkcore.core.data

import com.renbelia.mobile.android.yotidocs.common.Mapper
import com.renbelia.mobile.android.yotisdkcore.core.data.model.StateType
import com.renbelia.mobile.android.yotisdkcore.core.domain.model.StateTypeEntity
import javax.inject.Inject

/**
 * A state the SDK does not know (null) counts as REQUIRED.
 */
class StateTypeToEntityMapper @Inject constructor() : Mapper<StateType?, StateTypeEntity> {

    override fun map(from: StateType?): StateTypeEntity = when (from) {
        StateType.COMPLETED -> StateTypeEntity.COMPLETED
        // Gson leaves state null when the key is absent or names no known constant, so an
        // unrecognized value also ends as REQUIRED.
        StateType.REQUIRED, null -> StateTypeEntity.REQUIRED
    }
}

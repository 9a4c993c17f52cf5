/*
 * Builds the navigation action to the liveness upload screen and packs the captured view data into
 * the argument bundle under the key livenessCaptureViewData. The public factory hides the private
 * action class, which supplies the action id and builds a fresh bundle on each getArguments call.
 */
package com.renbelia.mobile.android.zoomliveness.view.capture

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.renbelia.mobile.android.zoomliveness.R
import com.renbelia.mobile.android.zoomliveness.view.upload.model.LivenessCaptureViewData
import java.io.Serializable

public class LivenessUploadDirections private constructor() {
    public companion object {
        public fun actionToLivenessUpload(livenessCaptureViewData: LivenessCaptureViewData): NavDirections =
                ActionToLivenessUploadFragment(livenessCaptureViewData)

        /**
         * Because this is a data class, two actions holding equal view data compare as equal.
         */
        private data class ActionToLivenessUploadFragment(
            private val livenessCaptureViewData: LivenessCaptureViewData
        ) : NavDirections {
            public override fun getActionId(): Int = R.id.action_to_livenessUploadFragment

            public override fun getArguments(): Bundle {
                val result = Bundle()
                // Parcelable is tried before Serializable. A type that implements neither throws
                // UnsupportedOperationException as soon as the arguments are requested, rather
                // than sending an empty bundle.
                if (Parcelable::class.java.isAssignableFrom(LivenessCaptureViewData::class.java)) {
                    result.putParcelable("livenessCaptureViewData", this.livenessCaptureViewData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(LivenessCaptureViewData::class.java)) {
                    result.putSerializable("livenessCaptureViewData", this.livenessCaptureViewData as Serializable)
                } else {
                    throw UnsupportedOperationException(LivenessCaptureViewData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
        }
    }
}

/*
 * Forwarder kind that receives YtTrackingEvent instances and, if it also implements
 * UserPropertySetter, user properties.
 */
package com.renbelia.mobile.android.commons.tracking.forwarder;

import com.renbelia.mobile.android.commons.tracking.model.YtTrackingEvent;

@SuppressWarnings("all")
public interface IYTTrackingForwarder extends IYTBaseTrackingForwarder {

	void forwardEvent(YtTrackingEvent event);
}

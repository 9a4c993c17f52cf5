/*
 * Forwarder kind that receives YtFlowTrackingEvent instances from the manager's flow overload of
 * trackEvent, after the id-mask test.
 */
package com.renbelia.mobile.android.commons.tracking.forwarder;

import com.renbelia.mobile.android.commons.tracking.model.YtFlowTrackingEvent;

@SuppressWarnings("all")
public interface IYTFlowTrackingForwarder extends IYTBaseTrackingForwarder {

	void forwardFlowEvent(YtFlowTrackingEvent flowEvent);
}

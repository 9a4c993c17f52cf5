/*
 * Common base for forwarders: an id used as a bit mask, and an enable switch.
 */
package com.renbelia.mobile.android.commons.tracking.forwarder;

@SuppressWarnings("all")
public interface IYTBaseTrackingForwarder {

	long getId();

	void setTrackingEnabled(boolean enabled);
}

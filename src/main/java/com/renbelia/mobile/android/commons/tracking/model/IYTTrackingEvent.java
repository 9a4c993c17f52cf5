/*
 * Event contract: a category and a bit mask of the forwarder ids allowed to receive it.
 */
package com.renbelia.mobile.android.commons.tracking.model;

@SuppressWarnings("all")
public interface IYTTrackingEvent {

	String getCategory();
	long getSupportedTrackingForwarders();
}

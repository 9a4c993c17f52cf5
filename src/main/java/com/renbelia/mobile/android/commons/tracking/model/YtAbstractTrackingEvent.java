/*
 * Holds the category and forwarder mask shared by both event kinds; both are fixed at
 * construction.
 */
package com.renbelia.mobile.android.commons.tracking.model;

@SuppressWarnings("all")
public class YtAbstractTrackingEvent implements IYTTrackingEvent {

	@Override
	public long getSupportedTrackingForwarders() {
		return supportedTrackingForwarders;
	}

	@Override
	public String getCategory() {
		return category;
	}

	private String category;
	/**
	 * A forwarder receives the event only if all of its id bits are set here.
	 */
	private long supportedTrackingForwarders;

	protected YtAbstractTrackingEvent(String category, long supportedTrackingForwarders) {
		this.category = category;
		this.supportedTrackingForwarders = supportedTrackingForwarders;
	}

}

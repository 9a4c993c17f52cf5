/*
 * Category-and-action event with an optional label and a numeric value, plus a user id and an
 * extras map that can still be changed after construction.
 */
package com.renbelia.mobile.android.commons.tracking.model;

import java.util.Map;

@SuppressWarnings("all")
public class YtTrackingEvent extends YtAbstractTrackingEvent implements IYTTrackingEvent {

	public YtTrackingEvent(String category, String eventAction, long supportedTrackingForwarders) {
		// The null literal cannot convert to long, so this calls the String-label constructor,
		// which then sets the value to 1.
		this(category, eventAction, null, supportedTrackingForwarders);
	}

	public YtTrackingEvent(String category, String eventAction, long value, long supportedTrackingForwarders) {
		this(category, eventAction, null, value, supportedTrackingForwarders);
	}

	public YtTrackingEvent(String category, String eventAction, String label, long supportedTrackingForwarders) {
		// The value defaults to 1 when not given: new YtTrackingEvent("c", "a", "l", mask) ends
		// with value 1.
		this(category, eventAction, label, 1, supportedTrackingForwarders);
	}

	public YtTrackingEvent(String category, String eventAction, String label, long value, long supportedTrackingForwarders) {
		super(category, supportedTrackingForwarders);
		this.eventAction = eventAction;
		this.label = label;
		this.value = value;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public Map getExtras() {
		return extras;
	}

	/**
	 * The map is stored as given, raw and unchecked; it and userId are the only fields that can
	 * change after construction.
	 */
	public void setExtras(Map extras) {
		this.extras = extras;
	}

	public String getLabel() {
		return label;
	}

	public long getValue() {
		return value;
	}

	public String getEventAction() {
		return eventAction;
	}

	private String userId;
	private String label;
	private long value;
	private Map extras;
	private String eventAction;
}

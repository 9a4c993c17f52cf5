/*
 * Flow event carrying a name and an optional parameter; the inherited category is never set.
 */
package com.renbelia.mobile.android.commons.tracking.model;

@SuppressWarnings("all")
public class YtFlowTrackingEvent extends YtAbstractTrackingEvent implements IYTTrackingEvent {

	public YtFlowTrackingEvent(String event, long supportedTrackingForwarders) {
		// The parameter defaults to null when only a name is given.
		this(event, null, supportedTrackingForwarders);
	}

	public YtFlowTrackingEvent(String event, String parameter, long supportedTrackingForwarders) {
		// The category is passed as null, so getCategory returns null for every flow event.
		super(null, supportedTrackingForwarders);
		this.name = event;
		this.parameter = parameter;
	}

	public String getName() {
		return name;
	}

	public String getParameter() {
		return parameter;
	}

	private String name;
	private String parameter;
}

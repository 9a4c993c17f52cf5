/*
 * Routes tracking events and user properties from the app to a registry of forwarders held by one
 * eagerly created shared instance. Forwarders are registered through addForwarder, which rejects
 * repeated ids. Each trackEvent overload then picks forwarders by interface and by a bit-mask test
 * between forwarder id and event mask. One enabled flag is shared by all calls; while false it
 * suppresses events and properties, and when changed it is pushed to the forwarders already
 * registered.
 */
package com.renbelia.mobile.android.commons.tracking;

import com.renbelia.mobile.android.commons.tracking.exception.DuplicateTrackingForwarderIdException;
import com.renbelia.mobile.android.commons.tracking.forwarder.IYTBaseTrackingForwarder;
import com.renbelia.mobile.android.commons.tracking.forwarder.IYTFlowTrackingForwarder;
import com.renbelia.mobile.android.commons.tracking.forwarder.IYTTrackingForwarder;
import com.renbelia.mobile.android.commons.tracking.model.IYTTrackingEvent;
import com.renbelia.mobile.android.commons.tracking.model.UserProperty;
import com.renbelia.mobile.android.commons.tracking.model.YtFlowTrackingEvent;
import com.renbelia.mobile.android.commons.tracking.model.YtTrackingEvent;
import com.renbelia.mobile.android.commons.tracking.userPropertySetter.UserPropertySetter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

@SuppressWarnings("all")
public class YtTrackingManager {

	private static final YtTrackingManager instance = new YtTrackingManager();

	private List<IYTBaseTrackingForwarder> forwarders = new ArrayList<>();
	private boolean trackingEnabled = true;

	/**
	 * Compares ids by exact value only, so two different ids that merely share bits are both
	 * accepted.
	 */
	private boolean isIdUnique(IYTBaseTrackingForwarder forwarder) {
		for (IYTBaseTrackingForwarder current : forwarders) {
			if (forwarder.getId() == current.getId()) {
				return false;
			}
		}
		return true;
	}

	public static YtTrackingManager getInstance() {
		return instance;
	}

	public void addForwarder(IYTBaseTrackingForwarder forwarder) throws DuplicateTrackingForwarderIdException {
		if (!isIdUnique(forwarder)) {
			throw new DuplicateTrackingForwarderIdException(
					String.format(Locale.getDefault(), "Duplicate Tracking Forwarder id encountered. id=[%d]", forwarder.getId()));
		}
		forwarders.add(forwarder);
	}

	/**
	 * Forwarders added after this call are not told the current flag, since addForwarder does not
	 * pass it on.
	 */
	public void setTrackingEnabled(boolean trackingEnabled) {
		this.trackingEnabled = trackingEnabled;
		for (IYTBaseTrackingForwarder forwarder : forwarders) {
			forwarder.setTrackingEnabled(trackingEnabled);
		}
	}

	/**
	 * Chosen by static type: a YtTrackingEvent reaches only forwarders implementing
	 * IYTTrackingForwarder whose id bits all lie in the event mask.
	 */
	public <T extends YtTrackingEvent> void trackEvent(T trackingEvent) {
		if (!trackingEnabled) {
			return;
		}
		List<IYTTrackingForwarder> forwarders = getForwardersOfType(IYTTrackingForwarder.class);
		for (IYTTrackingForwarder forwarder : forwarders) {
			if (isForwarderSupported(forwarder, trackingEvent)) {
				forwarder.forwardEvent(trackingEvent);
			}
		}
	}

	/**
	 * Goes only to forwarders that implement the flow interface. Dropped entirely while tracking is
	 * disabled.
	 */
	public <T extends YtFlowTrackingEvent> void trackEvent(T trackingEvent) {
		if (!trackingEnabled) {
			return;
		}
		List<IYTFlowTrackingForwarder> forwarders = getForwardersOfType(IYTFlowTrackingForwarder.class);
		for (IYTFlowTrackingForwarder forwarder : forwarders) {
			if (isForwarderSupported(forwarder, trackingEvent)) {
				forwarder.forwardFlowEvent(trackingEvent);
			}
		}
	}

	/**
	 * Supported when every bit of the forwarder id is set in the event mask. Id 4 with mask 6
	 * gives 4 & 6 = 4, a match; with mask 3 it gives 0, no match. An id of 0 matches every event.
	 */
	private boolean isForwarderSupported(IYTBaseTrackingForwarder forwarder, IYTTrackingEvent trackingEvent) {
		long result = forwarder.getId() & trackingEvent.getSupportedTrackingForwarders();
		return result == forwarder.getId();
	}

	private <T extends IYTBaseTrackingForwarder> List<T> getForwardersOfType(Class<T> type) {
		List<T> result = new ArrayList<>();
		for (IYTBaseTrackingForwarder forwarder : forwarders) {
			// Tests the runtime class, so a forwarder implementing both interfaces appears in both
			// filtered lists.
			if (type.isAssignableFrom(forwarder.getClass())) {
				result.add(type.cast(forwarder));
			}
		}
		return result;
	}

	/**
	 * Returns a fresh random UUID string on each call; nothing is stored.
	 */
	public String generateSessionId() {
		return UUID.randomUUID().toString();
	}

	public <T extends UserProperty> void setProperty(T property) {
		if (trackingEnabled) {
			List<IYTTrackingForwarder> forwarders = getForwardersOfType(IYTTrackingForwarder.class);
			for (IYTTrackingForwarder forwarder : forwarders) {
				// Flow-only forwarders never receive properties, because this list holds only
				// IYTTrackingForwarder instances.
				if (forwarder instanceof UserPropertySetter) {
					((UserPropertySetter) forwarder).setUserProperty(property);
				}
			}
		}
	}
}

/*
 * Checked exception thrown by YtTrackingManager.addForwarder when a forwarder's id is already
 * registered.
 */
package com.renbelia.mobile.android.commons.tracking.exception;

@SuppressWarnings("all")
public class DuplicateTrackingForwarderIdException extends Exception {

	public DuplicateTrackingForwarderIdException(String message) {
		super(message);
	}
}

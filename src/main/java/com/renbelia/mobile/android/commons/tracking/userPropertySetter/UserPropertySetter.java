/*
 * Receives one UserProperty at a time; each implementation decides what to do with it.
 */
package com.renbelia.mobile.android.commons.tracking.userPropertySetter;

import com.renbelia.mobile.android.commons.tracking.model.UserProperty;

/**
 * Implemented by the tracking forwarders that take user properties.
 */
@SuppressWarnings("all")
public interface UserPropertySetter {

	void setUserProperty(UserProperty property);
}

/*
 * Carries one user property's name and value unchanged from where it is created to a
 * UserPropertySetter.
 */
package com.renbelia.mobile.android.commons.tracking.model;

/**
 * A named value that describes the user, set on the forwarders that take user properties.
 */
@SuppressWarnings("all")
public class UserProperty {

	public UserProperty(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}

	private String name;
	private String value;
}

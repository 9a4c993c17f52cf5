package com.renbelia.mobile.android.commons;

public final class R {

	private R() {
		// private constructor
	}

}

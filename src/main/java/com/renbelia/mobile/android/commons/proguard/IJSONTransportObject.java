/*
 * Declares no members, so implementing it adds no methods to a class.
 */
package com.renbelia.mobile.android.commons.proguard;

public interface IJSONTransportObject {
}

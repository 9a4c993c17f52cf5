/*
 * Upper bounds on the length of command data, in short form and in extended form.
 */
package com.renbelia.mobile.mpp.smartcard

private const val MAX_DATA_SIZE_SUPPORTED_NOT_EXTENDED = 256

private const val MAX_DATA_SIZE_SUPPORTED = 65536

/*
 * Names the byte values used to build command APDUs and to read card replies under ISO 7816-4:
 * class bytes, instruction codes, an Le value and status words. All values are plain Ints. Class
 * and instruction entries each fit in one byte. SW_ entries put SW1 in the high byte and SW2 in
 * the low byte, while SW1_ entries hold only the high byte.
 */
package com.renbelia.mobile.mpp.smartcard

// Bytes description
internal const val CLA_ISO7816 = 0x00
internal const val CLA_INTER_INDUSTRY = 0x80
internal const val CLA_EXTENDED_INTER_INDUSTRY = 0x84
internal const val CLA_SECURE_MESSAGING_LAST_COMMAND = 0x04
internal const val CLA_SECURE_MESSAGING_NOT_LAST_COMMAND = 0x14

// Instructions
internal const val INS_GET_UNIQUE_IDENTIFIER = 0x02
internal const val INS_FACTORY_RESET = 0x01
internal const val INS_GET_INFO = 0x03
internal const val INS_CHANGE_KEY = 0x24
internal const val INS_EXTERNAL_AUTHENTICATE = 0x82
internal const val INS_CREATE_FILE = 0xE0
internal const val INS_UPDATE_BINARY = 0xD6
internal const val INS_READ_BINARY = 0xB0
/**
 * This has the same value as CLA_EXTENDED_INTER_INDUSTRY, but the two do not clash: one fills the
 * class byte and the other the instruction byte.
 */
internal const val INS_GET_CHALLENGE = 0x84
internal const val INS_SELECT = 0xA4

// Error codes
internal const val SW_SUCCESS = 0x9000

/**
 * In ISO 7816-4 short encoding, an Le of zero asks for up to 256 response bytes.
 */
internal const val LE_RETURN_ALL_RESPONSE_BYTES = 0x00

/**
 * This holds only the SW1 byte, so match it against a reply's high byte; for example, 0x63C2
 * shifted right by 8 gives 0x63.
 */
internal const val SW1_WARNING_CHANGED = 0x63

internal const val SW_RECORD_NOT_FOUND = 0x6A83
internal const val SW_FILE_NOT_FOUND = 0x6A82
internal const val SW_INVALID_FILE_ID = 0x6A8A
internal const val SW_INVALID_FILE_SIZE = 0x6A8B
internal const val SW_NOT_ENOUGH_MEMORY = 0x6A84

internal const val SW_FILE_ALREADY_EXIST = 0x6A89

internal const val SW1_WARNING_UNCHANGED = 0x62

internal const val SW_SECURITY_STATUS_NOT_SATISFIED = 0x6982
/**
 * Its high byte equals SW1_WARNING_CHANGED, so a test on SW1 alone cannot tell the two apart.
 */
internal const val SW_AUTHENTICATION_HOST_CRYPTOGRAM_FAILED = 0x6300
internal const val SW_LC_INCONSISTENT_WITH_P1_OR_P2 = 0x6A87

internal const val SW_COMMAND_DTA_FIELDS_PARAM_INVALID = 0x6A80
internal const val SW_CONDITIONS_OF_USE_NOT_SATISFIED = 0x6985
internal const val SW_INS_NOT_SUPPORTED = 0x6D00
internal const val SW_INVALID_LENGTH = 0x6700
internal const val SW_SECURE_MESSAGING_NOT_SUPPORTED = 0x6882
internal const val SW_SECURE_MESSAGING_EXPECTED = 0x6987
internal const val SW_CANNOT_READ_DATA = 0x6984
internal const val SW_NO_CURRENT_EF = 0x6986
internal const val SW_NOT_PRECISE_DIAGNOSTICS = 0x6F00
internal const val SW_WRONG_P1P2 = 0x6B00

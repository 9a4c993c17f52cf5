/*
 * Holds one fixed tag string and returns it unchanged from a static getter.
 */
package com.renbelia.mobile.android.documentcapture.view.scan;

public final class ScanErrorDialogTag {
    private static final String tag = "SCAN_ERROR_DIALOG_TAG";

    public static final String getTag() {
        return tag;
    }
}

package com.renbelia.mobile.android.documentcapture.view.selection;

import com.renbelia.mobile.android.documentcapture.R;

/**
 * Holds the raw resource id of the Aadhaar educational content.
 */
public final class AadhaarEducationalIdHolder {

    private static final int aadhaarEducationalId = R.raw.aadhaar_educational;

    /**
     * Only returns the stored id; the raw resource itself is never opened here.
     */
    public static final int getAadhaarEducationalId() {
        return aadhaarEducationalId;
    }

}

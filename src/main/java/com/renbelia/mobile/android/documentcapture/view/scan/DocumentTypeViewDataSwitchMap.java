/*
 * Builds a table at class initialisation that maps only DocumentTypeViewData.PASSPORT's ordinal to
 * 1. Every other constant's slot stays at Java's default 0, so a switch through it separates
 * passport from all other types.
 */
package com.renbelia.mobile.android.documentcapture.view.scan;

import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.view.DocumentTypeViewData;

// Maps each DocumentTypeViewData constant's ordinal to its switch case index.
public final class DocumentTypeViewDataSwitchMap {
    public static final int[] $SwitchMap$com$yoti$mobile$android$yotisdkcore$feature$documentcapture$view$DocumentTypeViewData = new int[DocumentTypeViewData.values().length];

    static {
        $SwitchMap$com$yoti$mobile$android$yotisdkcore$feature$documentcapture$view$DocumentTypeViewData[DocumentTypeViewData.PASSPORT.ordinal()] = 1;
    }
}

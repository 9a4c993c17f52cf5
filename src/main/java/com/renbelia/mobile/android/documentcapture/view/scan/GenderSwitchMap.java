/*
 * Builds a table at class initialisation from each Gender constant's ordinal to a case number,
 * from 1 for MALE through 5 for UNSPECIFIED, sized by Gender.values().length.
 */
package com.renbelia.mobile.android.documentcapture.view.scan;

import com.renbelia.mobile.android.documentscan.model.result.Gender;

// Maps each Gender constant's ordinal to its switch case index.
public final class GenderSwitchMap {
    /**
     * A Gender constant with no assignment below reads as 0 and matches none of the five cases.
     */
    public static final int[] $SwitchMap$com$yoti$mobile$android$documentscan$model$result$Gender = new int[Gender.values().length];

    static {
        $SwitchMap$com$yoti$mobile$android$documentscan$model$result$Gender[Gender.MALE.ordinal()] = 1;
        $SwitchMap$com$yoti$mobile$android$documentscan$model$result$Gender[Gender.FEMALE.ordinal()] = 2;
        $SwitchMap$com$yoti$mobile$android$documentscan$model$result$Gender[Gender.TRANSGENDER.ordinal()] = 3;
        $SwitchMap$com$yoti$mobile$android$documentscan$model$result$Gender[Gender.OTHER.ordinal()] = 4;
        $SwitchMap$com$yoti$mobile$android$documentscan$model$result$Gender[Gender.UNSPECIFIED.ordinal()] = 5;
    }
}

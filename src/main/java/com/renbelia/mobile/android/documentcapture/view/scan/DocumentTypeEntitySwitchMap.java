/*
 * Builds a lookup table once, when the class is initialised, from each DocumentTypeEntity
 * constant's ordinal to a small fixed integer. A switch on that enum can then branch on the
 * table's int instead of on the constant. The table is sized to the enum's constant count and
 * filled through ordinal() at run time, so it follows the enum's actual ordering.
 */
package com.renbelia.mobile.android.documentcapture.view.scan;

import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.domain.DocumentResourceConfigEntity;

// Maps each DocumentTypeEntity constant's ordinal to its switch case index.
public final class DocumentTypeEntitySwitchMap {
    /**
     * Java zero-fills a new int array, so any constant not assigned below reads as 0 and matches
     * no numbered case. Every ordinal is in range because the length is values().length.
     */
    public static final int[] $SwitchMap$com$yoti$mobile$android$yotisdkcore$feature$documentcapture$domain$DocumentResourceConfigEntity$DocumentTypeEntity = new int[DocumentResourceConfigEntity.DocumentTypeEntity.values().length];

    static {
        // For example, if PASSPORT is the enum's first constant, its ordinal is 0 and slot 0 holds
        // 1. The values 1 to 13 follow this listing order, not ordinal order.
        $SwitchMap$com$yoti$mobile$android$yotisdkcore$feature$documentcapture$domain$DocumentResourceConfigEntity$DocumentTypeEntity[DocumentResourceConfigEntity.DocumentTypeEntity.PASSPORT.ordinal()] = 1;
        $SwitchMap$com$yoti$mobile$android$yotisdkcore$feature$documentcapture$domain$DocumentResourceConfigEntity$DocumentTypeEntity[DocumentResourceConfigEntity.DocumentTypeEntity.DRIVING_LICENCE.ordinal()] = 2;
        $SwitchMap$com$yoti$mobile$android$yotisdkcore$feature$documentcapture$domain$DocumentResourceConfigEntity$DocumentTypeEntity[DocumentResourceConfigEntity.DocumentTypeEntity.NATIONAL_ID.ordinal()] = 3;
        $SwitchMap$com$yoti$mobile$android$yotisdkcore$feature$documentcapture$domain$DocumentResourceConfigEntity$DocumentTypeEntity[DocumentResourceConfigEntity.DocumentTypeEntity.STATE_ID.ordinal()] = 4;
        $SwitchMap$com$yoti$mobile$android$yotisdkcore$feature$documentcapture$domain$DocumentResourceConfigEntity$DocumentTypeEntity[DocumentResourceConfigEntity.DocumentTypeEntity.MYKAD.ordinal()] = 5;
        $SwitchMap$com$yoti$mobile$android$yotisdkcore$feature$documentcapture$domain$DocumentResourceConfigEntity$DocumentTypeEntity[DocumentResourceConfigEntity.DocumentTypeEntity.AADHAAR.ordinal()] = 6;
        $SwitchMap$com$yoti$mobile$android$yotisdkcore$feature$documentcapture$domain$DocumentResourceConfigEntity$DocumentTypeEntity[DocumentResourceConfigEntity.DocumentTypeEntity.PAN.ordinal()] = 7;
        $SwitchMap$com$yoti$mobile$android$yotisdkcore$feature$documentcapture$domain$DocumentResourceConfigEntity$DocumentTypeEntity[DocumentResourceConfigEntity.DocumentTypeEntity.SSS_ID_CARD.ordinal()] = 8;
        $SwitchMap$com$yoti$mobile$android$yotisdkcore$feature$documentcapture$domain$DocumentResourceConfigEntity$DocumentTypeEntity[DocumentResourceConfigEntity.DocumentTypeEntity.POSTAL_ID.ordinal()] = 9;
        $SwitchMap$com$yoti$mobile$android$yotisdkcore$feature$documentcapture$domain$DocumentResourceConfigEntity$DocumentTypeEntity[DocumentResourceConfigEntity.DocumentTypeEntity.RESIDENCE_PERMIT.ordinal()] = 10;
        $SwitchMap$com$yoti$mobile$android$yotisdkcore$feature$documentcapture$domain$DocumentResourceConfigEntity$DocumentTypeEntity[DocumentResourceConfigEntity.DocumentTypeEntity.PROFESSIONAL_ID.ordinal()] = 11;
        $SwitchMap$com$yoti$mobile$android$yotisdkcore$feature$documentcapture$domain$DocumentResourceConfigEntity$DocumentTypeEntity[DocumentResourceConfigEntity.DocumentTypeEntity.VOTER_ID.ordinal()] = 12;
        // UNKNOWN gets its own index, 13, instead of the zero default, so a switch can tell it
        // apart from constants that have no entry.
        $SwitchMap$com$yoti$mobile$android$yotisdkcore$feature$documentcapture$domain$DocumentResourceConfigEntity$DocumentTypeEntity[DocumentResourceConfigEntity.DocumentTypeEntity.UNKNOWN.ordinal()] = 13;
    }
}

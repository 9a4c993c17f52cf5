/*
 * Stands in for the face-liveness SDK that com.jalvolia.zoom.sdk names, which cannot be had here:
 * the result of a face scan session: its status and, when it completed, the face map and the audit trail images.
 */
package com.jalvolia.zoom.sdk;

import android.graphics.Bitmap;

import java.util.Collections;
import java.util.List;

public final class ZoomSessionResult {
    private final ZoomSessionStatus status;
    private final byte[] faceMap;
    private final List<Bitmap> auditTrail;

    public ZoomSessionResult(ZoomSessionStatus status, byte[] faceMap, List<Bitmap> auditTrail) {
        this.status = status;
        this.faceMap = faceMap == null ? new byte[0] : faceMap;
        this.auditTrail = auditTrail == null ? Collections.emptyList() : auditTrail;
    }

    public ZoomSessionStatus getStatus() {
        return status;
    }

    public byte[] getFaceMap() {
        return faceMap;
    }

    public List<Bitmap> getAuditTrail() {
        return auditTrail;
    }
}

/*
 * Stands in for the face-liveness SDK that com.jalvolia.zoom.sdk names, which cannot be had here:
 * its JSON null.
 */
package com.jalvolia.zoom.sdk.libs;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;

public final class an {
    public static final JsonElement ɩ = JsonNull.INSTANCE;

    private an() {
    }
}

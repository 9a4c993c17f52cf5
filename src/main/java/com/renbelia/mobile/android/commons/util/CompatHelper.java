/*
 * Removes a global layout listener by whichever method the running Android version offers.
 */
package com.renbelia.mobile.android.commons.util;

import android.os.Build;
import android.view.ViewTreeObserver;

/**
 * Calls whose form depends on the Android version.
 */
public final class CompatHelper {

    private CompatHelper() {
    }

    @SuppressWarnings("deprecation")
    public static void removeGlobalLayoutListener(ViewTreeObserver observer,
                                                  ViewTreeObserver.OnGlobalLayoutListener listener) {
        // removeOnGlobalLayoutListener exists from API 16; below that, only the deprecated name
        // does.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            observer.removeOnGlobalLayoutListener(listener);
        } else {
            observer.removeGlobalOnLayoutListener(listener);
        }
    }
}

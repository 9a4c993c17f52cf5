/*
 * Stands in for the face-liveness SDK that com.jalvolia.zoom.sdk names, which cannot be had here:
 * its type helper: the wrapper class of a primitive type, other types as they are.
 */
package com.jalvolia.zoom.sdk.libs;

import java.lang.invoke.MethodType;

public final class bj {

    private bj() {
    }

    @SuppressWarnings("unchecked")
    public static <T> Class<T> ι(Class<T> type) {
        return (Class<T>) MethodType.methodType(type).wrap().returnType();
    }
}

/*
 * Stands in for the face-liveness SDK that com.jalvolia.zoom.sdk names, which cannot be had here:
 * the mark of its classes that keep their strings encoded (B.java).
 */
package com.jalvolia.zoom.sdk;

interface ZoomEncryptStrings {
}

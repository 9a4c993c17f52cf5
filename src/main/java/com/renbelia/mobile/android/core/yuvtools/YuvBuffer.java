/*
 * The fields cannot be reassigned, but data keeps the caller's array, so its bytes can still
 * change; e.g. a 4x2 frame needs 12 bytes, 8 luma and 4 chroma.
 */
package com.renbelia.mobile.android.core.yuvtools;

import java.io.Serializable;

/**
 * One NV21 camera frame: the full-size Y plane followed by the interleaved V/U plane at half
 * resolution, with the frame's width and height in pixels. Capture saves frames serialized.
 */
public class YuvBuffer implements Serializable {
    public final byte[] data;
    public final int width;
    public final int height;

    public YuvBuffer(byte[] data, int width, int height) {
        this.data = data;
        this.width = width;
        this.height = height;
    }
}

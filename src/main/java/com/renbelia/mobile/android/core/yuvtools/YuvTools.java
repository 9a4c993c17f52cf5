/*
 * Static helpers for NV21 frames held in YuvBuffer: rotation in quarter turns, conversion to and
 * from ARGB bitmaps, and turning sensor frames upright. All indexing assumes a Y plane of
 * width*height bytes followed by interleaved V/U pairs. There is one row of pairs for every two
 * pixel rows, so each chroma row is width bytes long.
 */
package com.renbelia.mobile.android.core.yuvtools;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Operations on NV21 frames.
 */
public final class YuvTools {

    private YuvTools() {
    }

    /**
     * Rotates a frame clockwise by 0, 90, 180 or 270 degrees. A quarter turn swaps width and
     * height. A rotation of 0 returns the source itself; any other returns a new buffer.
     */
    public static YuvBuffer yuvRotate(YuvBuffer src, int rotationAngle) {
        // Normalises any int into 0..359, e.g. -90 gives 270 and 450 gives 90; a value such as 45
        // then throws below.
        int angle = ((rotationAngle % 360) + 360) % 360;
        if (angle == 0) {
            return src;
        }
        if (angle % 90 != 0) {
            throw new IllegalArgumentException("Unsupported rotation: " + rotationAngle);
        }
        int width = src.width;
        int height = src.height;
        boolean swapped = angle != 180;
        int outWidth = swapped ? height : width;
        int outHeight = swapped ? width : height;
        // The output has the same length as the source, since rotation moves bytes without
        // changing their count.
        byte[] out = new byte[src.data.length];

        // Luma: one byte per pixel.
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                out[target(x, y, width, height, outWidth, angle)] = src.data[y * width + x];
            }
        }

        // Chroma: one V/U pair per 2x2 block, after the luma plane.
        int frameSize = width * height;
        int chromaWidth = width / 2;
        int chromaHeight = height / 2;
        int outChromaWidth = outWidth / 2;
        for (int y = 0; y < chromaHeight; y++) {
            for (int x = 0; x < chromaWidth; x++) {
                int from = frameSize + 2 * (y * chromaWidth + x);
                // The chroma plane is rotated as its own half-size grid, and each V/U pair moves
                // as a unit, so the V then U order stays.
                int to = frameSize + 2 * target(x, y, chromaWidth, chromaHeight, outChromaWidth, angle);
                out[to] = src.data[from];
                out[to + 1] = src.data[from + 1];
            }
        }
        return new YuvBuffer(out, outWidth, outHeight);
    }

    /**
     * The frame as a bitmap: each pixel from its luma and its block's V/U pair (BT.601).
     */
    public static Bitmap convertYuvBufferToBitmap(Context context, YuvBuffer buffer) {
        int width = buffer.width;
        int height = buffer.height;
        int frameSize = width * height;
        int[] argb = new int[frameSize];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Even and odd columns share one pair, so x & ~1 finds the start of the pair and y
                // / 2 picks its row.
                int uv = frameSize + (y / 2) * width + (x & ~1);
                // The coefficients are fixed point with 10 fractional bits, removed by >> 10; e.g.
                // Y=235 with V=U=128 gives 219*1192 >> 10 = 254 on every channel.
                int luma = 1192 * Math.max(0, (buffer.data[y * width + x] & 0xff) - 16);
                int v = (buffer.data[uv] & 0xff) - 128;
                int u = (buffer.data[uv + 1] & 0xff) - 128;
                int r = clamp((luma + 1634 * v) >> 10);
                int g = clamp((luma - 833 * v - 400 * u) >> 10);
                int b = clamp((luma + 2066 * u) >> 10);
                // Alpha is always set to opaque.
                argb[y * width + x] = 0xff000000 | (r << 16) | (g << 8) | b;
            }
        }
        return Bitmap.createBitmap(argb, width, height, Bitmap.Config.ARGB_8888);
    }

    /**
     * A frame as the camera's sensor gives it (landscape, wider than high) turned a quarter clockwise
     * to the portrait in which the device is held; a frame that is already upright is returned itself.
     */
    public static YuvBuffer yuvRotateToUpright(YuvBuffer src) {
        return src.width > src.height ? yuvRotate(src, 90) : src;
    }

    /**
     * The bitmap as an NV21 frame (BT.601), one V/U pair for each 2x2 block; odd edges are dropped.
     */
    public static YuvBuffer convertBitmapToYuvBuffer(Bitmap bitmap) {
        // & ~1 rounds down to even, e.g. a 5x3 bitmap yields a 4x2 frame taken from its top-left
        // pixels.
        int width = bitmap.getWidth() & ~1;
        int height = bitmap.getHeight() & ~1;
        int[] argb = new int[width * height];
        bitmap.getPixels(argb, 0, width, 0, 0, width, height);
        int frameSize = width * height;
        byte[] out = new byte[frameSize * 3 / 2];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int c = argb[y * width + x];
                int r = (c >> 16) & 0xff;
                int g = (c >> 8) & 0xff;
                int b = c & 0xff;
                // e.g. white gives ((220*255 + 128) >> 8) + 16 = 235.
                out[y * width + x] = (byte) clamp(((66 * r + 129 * g + 25 * b + 128) >> 8) + 16);
                // Chroma is taken from the top-left pixel of each block only, not averaged.
                if (y % 2 == 0 && x % 2 == 0) {
                    int uv = frameSize + (y / 2) * width + x;
                    out[uv] = (byte) clamp(((112 * r - 94 * g - 18 * b + 128) >> 8) + 128);
                    out[uv + 1] = (byte) clamp(((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128);
                }
            }
        }
        return new YuvBuffer(out, width, height);
    }

    /**
     * Keeps values within 0..255, which the byte cast and the & 0xff on reading carry over
     * exactly.
     */
    private static int clamp(int value) {
        return Math.max(0, Math.min(255, value));
    }

    /**
     * Index in the rotated plane of the sample at x, y of a width x height plane.
     */
    private static int target(int x, int y, int width, int height, int outWidth, int angle) {
        // The angle is 90, 180 or 270 here, so default handles 270; e.g. in a 4x2 plane rotated
        // 90, (0,0) goes to index 1, the top-right of the 2x4 result.
        switch (angle) {
            case 90:
                return x * outWidth + (height - 1 - y);
            case 180:
                return (height - 1 - y) * outWidth + (width - 1 - x);
            default:
                return (width - 1 - x) * outWidth + y;
        }
    }
}

/*
 * Dagger factory that builds YuvBufferJpegWriter objects around an Android Context obtained from a
 * provider. It keeps only that provider and never holds a Context of its own.
 */
package com.renbelia.mobile.android.documentcapture.data;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies a new YuvBufferJpegWriter on every get(), each built from whatever Context the provider
 * returns at that moment.
 */
public final class YuvBufferJpegWriterFactory implements Factory<YuvBufferJpegWriter> {
    private final Provider<Context> context;

    public YuvBufferJpegWriterFactory(Provider<Context> context) {
        this.context = context;
    }

    @Override
    public YuvBufferJpegWriter get() {
        return newInstance(this.context.get());
    }

    public static YuvBufferJpegWriterFactory create(Provider<Context> context) {
        return new YuvBufferJpegWriterFactory(context);
    }

    /**
     * Takes the Context as given. Which Context arrives depends on the caller or on the provider
     * bound in the graph.
     */
    public static YuvBufferJpegWriter newInstance(Context context) {
        return new YuvBufferJpegWriter(context);
    }
}

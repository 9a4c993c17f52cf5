package com.renbelia.mobile.android.documentcapture.data;

import dagger.internal.Factory;

public final class PageInfoMapperFactory implements Factory<CaptureSessionToDataMapper> {
    @Override
    public CaptureSessionToDataMapper get() {
        return newInstance();
    }

    public static PageInfoMapperFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static CaptureSessionToDataMapper newInstance() {
        return new CaptureSessionToDataMapper();
    }

    private static final class InstanceHolder {
        private static final PageInfoMapperFactory INSTANCE = new PageInfoMapperFactory();
    }
}

/*
 * Dagger factory for PageInfoMapper, which takes no dependencies. One factory is shared through
 * getInstance, and each get() builds a new mapper.
 */
package com.renbelia.mobile.android.documentcapture.data;

import dagger.internal.Factory;

public final class PageInfoMapperFactory implements Factory<PageInfoMapper> {
    @Override
    public PageInfoMapper get() {
        return newInstance();
    }

    public static PageInfoMapperFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static PageInfoMapper newInstance() {
        return new PageInfoMapper();
    }

    /**
     * This holder class delays creating INSTANCE until its first use.
     */
    private static final class InstanceHolder {
        private static final PageInfoMapperFactory INSTANCE = new PageInfoMapperFactory();
    }
}

/*
 * Declares an empty abstract Dagger module with no bindings of its own.
 */
package com.renbelia.mobile.android.documentcapture.di;

import dagger.Module;

@Module
public abstract class DocumentCaptureBaseModule {
}

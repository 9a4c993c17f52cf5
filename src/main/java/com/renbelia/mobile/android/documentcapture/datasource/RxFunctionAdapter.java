/*
 * Wraps a Kotlin one-argument function so RxJava operators can call it; apply forwards its
 * argument to invoke and returns the result unchanged, adding no state or checks of its own.
 */
package com.renbelia.mobile.android.documentcapture.datasource;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a Kotlin {@link Function1} so that it can be used as an Rx {@link Function}.
 *
 * @param <T> - Represents input type in Kotlin function.
 * @param <R> - Represents return type in Kotlin function.
 **/
public final class RxFunctionAdapter<T, R> implements Function<T, R> {

    private final Function1<T, R> function;

    public RxFunctionAdapter(Function1<T, R> function) {
        this.function = function;
    }

    @Override
    public final R apply(final T t) {
        return function.invoke(t);
    }
}

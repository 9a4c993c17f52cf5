/*
 * Wraps a Kotlin Function1 as an RxJava Function, so Kotlin lambdas can be passed to RxJava
 * operators. apply forwards its argument to invoke and returns the result unchanged.
 */
package com.renbelia.mobile.android.zoomliveness.data;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

final class RxFunctionAdapter<T, R> implements Function<T, R> {
    private final Function1<T, R> function;

    RxFunctionAdapter(final Function1<T, R> function) {
        this.function = function;
    }

    @Override
    public final R apply(T t) {
        return function.invoke(t);
    }
}

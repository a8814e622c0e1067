/*
 * Maps any error to an RxHttpException that carries a code and the original message, returned as
 * an error Observable.
 */
package com.galvonex.merchant.common.http.rxjava;

import java.io.IOException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import me.goldze.mvvmhabit.http.exception.RxHttpException;
import me.goldze.mvvmhabit.http.exception.ServerException;

import retrofit2.HttpException;

/**
 * Turns a failure into an RxHttpException: the HTTP status, the server's code, 1003 for a network
 * failure, else -1.
 */
public class HttpErrorFunc<T> implements Function<Throwable, ObservableSource<T>> {
    @Override
    public ObservableSource<T> apply(Throwable throwable) {
        int code = -1;
        // The checks run in order and the first match wins. A 404 response gives 404, a socket
        // timeout (an IOException) gives 1003, and a NullPointerException keeps -1.
        if (throwable instanceof HttpException) {
            code = ((HttpException) throwable).code();
        } else if (throwable instanceof ServerException) {
            code = ((ServerException) throwable).getCode();
        } else if (throwable instanceof IOException) {
            code = 1003;
        }
        // Only the message is kept; the original throwable is not attached as the cause here.
        return Observable.error(new RxHttpException(code, throwable.getMessage()));
    }
}

/*
 * Unwraps each ResponseData into its data. Any error, including the ServerException thrown by
 * ServerResultFunc, goes to HttpErrorFunc. Upstream work runs on the IO scheduler and results
 * arrive on the Android main thread.
 */
package com.galvonex.merchant.common.http.rxjava;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.goldze.mvvmhabit.http.ResponseData;

/**
 * 描    述：对服务器返回的数据进行封装的通用解析方式的Transformer
 */

public class ReturnDataTransformer<T> implements ObservableTransformer<ResponseData<T>,T> {

    @Override
    public ObservableSource<T> apply(Observable<ResponseData<T>> upstream) {
        return upstream.map(new ServerResultFunc<T>())
                .onErrorResumeNext(new HttpErrorFunc())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

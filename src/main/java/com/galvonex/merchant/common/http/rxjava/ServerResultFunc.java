/*
 * Maps a ResponseData to its data field. When the response code is 0 it throws a ServerException
 * with code -1 and the response message.
 */
package com.galvonex.merchant.common.http.rxjava;

import io.reactivex.functions.Function;

import me.goldze.mvvmhabit.http.ResponseData;
import me.goldze.mvvmhabit.http.exception.ServerException;

public class ServerResultFunc<T> implements Function<ResponseData<T>, T> {


    @Override
    public T apply(ResponseData<T> tReturnData) throws Exception {
        //根据实际情况修改
        if (tReturnData.code == 0) {
            throw new ServerException(-1, tReturnData.msg);
        }
        return tReturnData.data;
    }

}

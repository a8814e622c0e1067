/*
 * Turns any error from an RxJava stream into a code and message for an optional callback, and
 * posts a LogindException on RxBus when the code is 401 or the message holds a fixed marker text.
 * HTTP and server exceptions keep their own codes, and any other throwable is reported with code
 * -1.
 */
package com.galvonex.merchant.common.http.rxjava;

import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.http.exception.RxHttpException;
import me.goldze.mvvmhabit.http.exception.ServerException;

public class DefaultErrorConsumer implements Consumer<Throwable>{
    private final static String TAG = "onError";
    ErrorCallBack callback;
    public DefaultErrorConsumer(ErrorCallBack callback){
        this.callback = callback;
    }
    @Override
    public void accept(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        // Code 1003 swaps the exception text for a fixed message, but the marker check below still
        // reads the original text.
        if (throwable instanceof RxHttpException) {
            RxHttpException e = (RxHttpException) throwable;
            String s = e.getMessage();
            int code = e.getCode();
            if (callback != null) {
                if (code==1003){
                    callback.onFailed(code,"网络异常");
                }else{
                    callback.onFailed(code,s);
                }
            }
            // This runs even when callback is null, so the bus event fires whatever the callback
            // state.
            if (code == 401||(s!=null&&s.contains("登陆状态失效"))){
                RxBus.getDefault().post(new LogindException());
            }
        } else if (throwable instanceof ServerException) {
            ServerException e = (ServerException) throwable;
            String s = e.getMessage();
            int code = e.getCode();
            if (callback != null) {
                callback.onFailed(code,s);
            }
            if (code == 401||(s!=null&&s.contains("登陆状态失效"))){
                RxBus.getDefault().post(new LogindException());
            }
        } else {//系统类异常
            if (callback != null) {
                callback.onFailed(-1,throwable.getMessage());
            }
        }
    }

    public interface ErrorCallBack {
        void onFailed(int code,String msg);
    }
}

/*
 * Builds the Retrofit-backed ApiRepository lazily and caches it together with the base URL it was
 * built for. Each call compares that URL with the current constant, so changing the constant
 * yields a new client on the next call. The interceptor reads the token at request time, so
 * logging in or out needs no rebuild.
 */
package com.galvonex.merchant.common.http;

import android.text.TextUtils;

import com.galvonex.merchant.common.AppData;
import com.galvonex.merchant.common.constant.ApiConsts;
import com.galvonex.merchant.common.http.service.ApiRepository;
import com.galvonex.merchant.common.http.service.ApiRepositoryDelegate;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the Retrofit client of ApiConsts.BASE_API_URL; it is built again when that value changes.
 */
public class Api {
    private static ApiRepository apiRepository;
    private static String baseUrl;

    public static synchronized ApiRepository apiService() {
        // synchronized stops two threads from building clients at once. A new client is built on
        // first use or when the stored URL no longer matches.
        if (apiRepository == null || !ApiConsts.BASE_API_URL.equals(baseUrl)) {
            baseUrl = ApiConsts.BASE_API_URL;
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        // 登录后的请求带上token
                        String token = AppData.instance().getAccessToken();
                        Request request = chain.request();
                        if (!TextUtils.isEmpty(token)) {
                            // header replaces any Authorization header already on the request, so
                            // token abc sends Bearer abc. An empty or null token sends the request
                            // unchanged.
                            request = request.newBuilder().header("Authorization", "Bearer " + token).build();
                        }
                        return chain.proceed(request);
                    })
                    .build();
            // Gson maps the JSON bodies and the RxJava2 adapter lets service methods return
            // Observables. Retrofit rejects a base URL whose path does not end in a slash.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            // Replacing this field drops the old repository, but callers still holding it keep
            // using the old URL.
            apiRepository = new ApiRepository(retrofit.create(ApiRepositoryDelegate.class));
        }
        return apiRepository;
    }
}

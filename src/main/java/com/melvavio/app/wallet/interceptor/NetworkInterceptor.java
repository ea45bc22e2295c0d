/*
 * Fails a request with an IOException before it is sent when the application reports no network,
 * and OkHttp delivers that to the caller like any other I/O failure; otherwise the request
 * proceeds unchanged.
 */
package com.melvavio.app.wallet.interceptor;

import com.melvavio.app.wallet.app.EBYApplication;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * The network interceptor that check network connection state when sending request
 */
public class NetworkInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        EBYApplication app = EBYApplication.getInstance();
        if (!app.isNetworkAvailable()) {
            throw new IOException("network not connected");
        }
        return chain.proceed(chain.request());
    }
}

/*
 * Adds the saved user token to each request as the "t" query parameter. The token is read from
 * preferences on every call, so a newly saved or removed token applies to the next request.
 * Without a token, the request goes on unchanged.
 */
package com.melvavio.app.wallet.interceptor;

import com.melvavio.app.wallet.util.PreferenceHelper;
import com.melvavio.app.wallet.util.StringUtil;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The network request interceptor that append the user token to request url.
 */
public class TokenInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        String userToken = PreferenceHelper.getString("user_token");
        Request newRequest;
        if (StringUtil.isNotEmpty(userToken)) {
            Request originalRequest = chain.request();
            // setQueryParameter replaces an existing t value instead of adding a second one.
            HttpUrl url = originalRequest.url().newBuilder()
                    .setQueryParameter("t", userToken)
                    .build();
            newRequest = originalRequest.newBuilder()
                    .url(url)
                    .build();
        } else {
            newRequest = chain.request();
        }
        return chain.proceed(newRequest);
    }
}

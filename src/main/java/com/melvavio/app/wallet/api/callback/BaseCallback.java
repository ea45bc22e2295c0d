/*
 * Turns Retrofit outcomes into two paths: handleSuccess for HTTP 2xx responses whose body has code
 * 0, and handleFailure with an EResponse for everything else. Each failure kind gets its own code:
 * -1100 for transport errors, -100 for an empty body, -1000 for a non-2xx status; error bodies
 * from the server pass through unchanged. Successful GET results are also written to the disk
 * cache through TaskExecutor, keyed by URL.
 */
package com.melvavio.app.wallet.api.callback;

import com.melvavio.app.wallet.R;
import com.melvavio.app.wallet.api.ResponseUtils;
import com.melvavio.app.wallet.app.EBYApplication;
import com.melvavio.app.wallet.bean.response.EResponse;
import com.melvavio.app.wallet.net.TaskExecutor;
import com.melvavio.app.wallet.util.Logger;
import com.melvavio.app.wallet.util.StringUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class BaseCallback<T extends EResponse> implements Callback<T> {

    private static final String TAG = BaseCallback.class.getSimpleName();

    public abstract void handleSuccess(T response);

    public abstract void handleFailure(EResponse response);

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        Logger.logError(TAG, call.request().toString(), t);

        String message = EBYApplication.getInstance().getString(R.string.network_error_tip);
        EResponse response = new EResponse();
        // -1100 marks transport errors such as timeouts, apart from HTTP status and body failures.
        response.setCode(-1100);
        response.setMsg(message);
        handleFailure(response);
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        String url = null;
        String logText = "";
        // Building the log line is wrapped so an error here cannot stop the response being
        // handled; url then stays null, which also skips caching below.
        try {
            url = call.request().url().toString();
            int httpCode = response.code();
            String httpMessage = response.message();
            logText = "request[" + "url=" + url + "]" + "," + "response[" + "code=" + httpCode + "," + "message=" + httpMessage + "]";
        } catch (Exception ignored) {
        }
        Logger.logLongInfo(TAG, logText);

        if (response.isSuccessful()) {
            EResponse eResponse = response.body();
            if (ResponseUtils.isSuccess(eResponse)) {
                //noinspection unchecked
                handleSuccess((T) eResponse);
                // 缓存成功的GET请求结果
                if ("GET".equalsIgnoreCase(call.request().method()) && StringUtil.isNotEmpty(url)) {
                    // Caching is scheduled only after handleSuccess returns, so subclasses see the
                    // result before it is stored.
                    TaskExecutor.getInstance().execute(new SaveResponseTask(this, url, eResponse));
                }
            } else {
                if (eResponse == null) {
                    eResponse = new EResponse();
                    eResponse.setCode(-100);
                    eResponse.setMsg("获取数据失败");
                }
                handleFailure(eResponse);
            }
        } else {
            int code = response.code();
            String message = response.message();
            EResponse eResponse = new EResponse();
            eResponse.setCode(-1000);
            eResponse.setMsg("请求失败 " + code + " " + message);
            handleFailure(eResponse);
        }
    }

}

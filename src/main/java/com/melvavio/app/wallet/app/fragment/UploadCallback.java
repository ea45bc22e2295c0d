/*
 * Reports the outcome of a WebFragment image upload to the web page by building a
 * bridgeFun.uploadPhoto script with the fragment and loading it into the fragment's WebView; code
 * 0 means success and 1 failure.
 */
package com.melvavio.app.wallet.app.fragment;

import com.melvavio.app.wallet.bean.response.EResponse;
import com.melvavio.app.wallet.bean.response.UploadFileResponse;
import com.melvavio.app.wallet.net.TaskCallback;
import com.melvavio.app.wallet.util.StringUtil;

class UploadCallback implements TaskCallback {
    final WebFragment fragment;

    UploadCallback(WebFragment f) {
        this.fragment = f;
    }

    @Override
    public void onBegin() {
        String js = fragment.buildUploadPhotoScript(1, "没有网络连接", null);
        fragment.webView.loadUrl(js);
    }

    @Override
    public void onSuccess(EResponse resp) {
        UploadFileResponse res = (UploadFileResponse) resp;
        String data = res.getData();
        String js;
        // A success response that carries no image address is still reported to the page as
        // failure code 1.
        if (StringUtil.isEmpty(data)) {
            js = fragment.buildUploadPhotoScript(1, "上传图片失败，服务端没有返回图片地址", null);
        } else {
            js = fragment.buildUploadPhotoScript(0, "上传成功", data);
        }
        fragment.webView.loadUrl(js);
    }

    @Override
    public boolean onError(int code, String msg) {
        // The error message is passed to the page unchanged, with failure code 1.
        String js = fragment.buildUploadPhotoScript(1, msg, null);
        fragment.webView.loadUrl(js);
        return true;
    }
}

/*
 * Links WebView navigation events to WebFragment: a page start shows the progress bar, a finish or
 * an error hides it, a finish also sets pageLoaded, and every link navigation is diverted into
 * processUrl. The remaining callbacks only log and keep the default WebViewClient behaviour.
 */
package com.melvavio.app.wallet.app.fragment;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.view.View;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melvavio.app.wallet.util.Logger;

class WebFragmentViewClient extends WebViewClient {
    final WebFragment fragment;

    WebFragmentViewClient(WebFragment f) {
        this.fragment = f;
    }

    @Override
    public void onFormResubmission(WebView view, Message dontResend, Message resend) {
        super.onFormResubmission(view, dontResend, resend);
        Logger.logLongInfo(WebFragment.TAG, "onFormResubmission");
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // pageLoaded is never reset to false, so once any page has finished, the retry tap in
        // WebFragment reloads the current page.
        fragment.pageLoaded = true;
        Logger.logLongInfo(WebFragment.TAG, "onPageFinished");
        fragment.hideProgress();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        Logger.logLongInfo(WebFragment.TAG, "onPageStarted");
        fragment.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
        super.onReceivedClientCertRequest(view, request);
        Logger.logLongInfo(WebFragment.TAG, "onReceivedClientCertRequest");
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        // Errors go through Logger.reportError rather than plain logging; the network error view
        // is not shown from here.
        Logger.reportError(WebFragment.TAG, "errorCode=" + errorCode +
                ";description=" + description + ";failingUrl=" + failingUrl);
        fragment.hideProgress();
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        super.onReceivedHttpAuthRequest(view, handler, host, realm);
        Logger.logLongInfo(WebFragment.TAG, "onReceivedHttpAuthRequest");
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // The default WebViewClient implementation cancels the load, so a page with a certificate
        // error is not shown, and the bar is hidden so it does not stay visible.
        super.onReceivedSslError(view, handler, error);
        Logger.logLongInfo(WebFragment.TAG, "onReceivedSslError");
        fragment.hideProgress();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Logger.logLongInfo(WebFragment.TAG, "shouldOverrideUrlLoading() url=" + url);
        // Every URL, including http links, goes to processUrl and true is returned, so the WebView
        // never follows a link by itself; allowed http pages are loaded by processUrl calling
        // loadUrl.
        this.fragment.processUrl(url);
        return true;
    }
}

/*
 * Turns each WebView download request into an ACTION_VIEW intent for the URL and starts it from
 * the given activity. The user agent, content disposition, MIME type and length are not used, so
 * this listener saves nothing itself.
 */
package com.melvavio.app.wallet.jsinterface;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands a download started in the WebView to the system, which opens the URL in a browser or
 * another app that can view it.
 */
public class MyWebViewDownLoadListener implements DownloadListener {
  private Activity activity;

  public MyWebViewDownLoadListener(Activity activity) {
    this.activity = activity;
  }

  @Override
  public void onDownloadStart(String url, String userAgent, String contentDisposition,
                              String mimetype, long contentLength) {
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    activity.startActivity(intent);
  }
}

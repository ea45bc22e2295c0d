/*
 * Mirrors WebView load progress onto the fragment's progress bar and shows the page's own title in
 * the header when the fragment was given none.
 */
package com.melvavio.app.wallet.app.fragment;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.melvavio.app.wallet.util.StringUtil;

class WebFragmentChromeClient extends WebChromeClient {
    final WebFragment fragment;

    WebFragmentChromeClient(WebFragment f) {
        this.fragment = f;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        fragment.progressBar.setProgress(newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // fragment.title is "" rather than null when no title was passed, because onCreate
        // normalises it, so the isEmpty test covers both cases.
        if (StringUtil.isEmpty(fragment.title) && StringUtil.isNotEmpty(title))
            fragment.titleTextView.setText(title);
    }
}

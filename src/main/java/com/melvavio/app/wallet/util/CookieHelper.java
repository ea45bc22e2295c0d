/*
 * Reads one named cookie value from the WebView cookie store for a URL, and empties that store.
 * Both methods call CookieSyncManager.createInstance with the application before using
 * CookieManager, and clearCookies then calls sync so the removal is written out.
 */
package com.melvavio.app.wallet.util;

import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.melvavio.app.wallet.app.EBYApplication;

public class CookieHelper {

    private static final String TAG = CookieHelper.class.getSimpleName();

    public static String getCookieValue(String url, String cookieName) {
        if (StringUtil.isEmpty(url) || StringUtil.isEmpty(cookieName)) {
            return null;
        }
        String cookieValue = null;
        CookieSyncManager.createInstance(EBYApplication.getInstance());
        CookieManager cookieManager = CookieManager.getInstance();
        String cookies = cookieManager.getCookie(url);
        if (StringUtil.isEmpty(cookies)) {
            return null;
        }
        // The cookie string is split on ';' into pairs such as ' sid=abc', so a name can keep a
        // leading space; that is why the name is trimmed before matching.
        String[] cookieArr = cookies.split(";");
        if (cookieArr.length == 0) {
            return null;
        }
        for (int i = 0; i < cookieArr.length; i++) {
            String cookie = cookieArr[i];
            if (!StringUtil.isEmpty(cookie) && cookie.contains("=")) {
                // Pairs that do not split into exactly two parts, such as 'a=' (one part) or
                // 'a=b=c' (three parts), are skipped.
                String[] nameValue = cookie.split("=");
                if (nameValue.length != 2) {
                    continue;
                }
                String name = nameValue[0];
                String value = nameValue[1];
                // The first pair whose trimmed name ends with cookieName is taken, and the loop
                // stops there.
                if (name.trim().endsWith(cookieName)) {
                    cookieValue = value;
                    break;
                }
            }
        }
        // cookieValue stays null when no pair matches; this line only prints when Logger.debug is
        // on.
        Logger.logLongInfo(TAG, "url=" + url + "  cookies=" + cookies + "  cookieName=" + cookieName + " cookieValue=" + cookieValue);

        return cookieValue;
    }

    public static void clearCookies() {
        CookieSyncManager.createInstance(EBYApplication.getInstance());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
        CookieSyncManager.getInstance().sync();
    }
}

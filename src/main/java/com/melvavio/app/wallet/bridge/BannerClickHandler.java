package com.melvavio.app.wallet.bridge;

import android.app.Activity;

import com.melvavio.app.wallet.bean.BannerInfo;
import com.melvavio.app.wallet.util.Navigator;
import com.melvavio.app.wallet.util.PreferenceHelper;
import com.melvavio.app.wallet.util.StringUtil;

/**
 * Turns a banner tap into navigation. Login and routing both run on the Activity passed in.
 */
public class BannerClickHandler {

    private Activity activity;
    private UrlRouter router;

    public BannerClickHandler(Activity activity) {
        this.activity = activity;
        this.router = new UrlRouter(activity);
    }

    /**
     * handle banner click callback
     *
     * @param banner
     * @return true, if has handled this event
     *         false, if you not handled this event
     */
    public boolean handleBanner(BannerInfo banner) {
        // Only a routed URL can give false. A null or disabled banner, or a redirect to login,
        // still counts as handled.
        boolean handled = true;
        // if something wrong, do nothing
        if (banner == null || !banner.checkStatus()) {
            return handled;
        }
        String url = banner.getUrl();
        // if need auth, try to login first
        if (banner.checkNeedAuth()) {
            // An empty token sends the user to login, and this click is dropped without routing.
            String token = PreferenceHelper.getString("user_token");
            if (StringUtil.isEmpty(token)) {
                Navigator.startLogin(activity);
                return handled;
            }
        }
        handled = router.route(url);
        return handled;
    }

}

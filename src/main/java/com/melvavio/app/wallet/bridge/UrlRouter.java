package com.melvavio.app.wallet.bridge;

import android.app.Activity;

import com.melvavio.app.wallet.R;
import com.melvavio.app.wallet.app.activity.CurrentProductDetailActivity;
import com.melvavio.app.wallet.app.activity.DepositProductDetailActivity;
import com.melvavio.app.wallet.app.activity.DepositProductListActivity;
import com.melvavio.app.wallet.app.activity.SettingsActivity;
import com.melvavio.app.wallet.util.Logger;
import com.melvavio.app.wallet.util.Navigator;
import com.melvavio.app.wallet.util.StatisticsUtil;
import com.melvavio.app.wallet.util.StringUtil;
import com.melvavio.app.wallet.util.ToastUtil;

public class UrlRouter {

    private static final String TAG = UrlRouter.class.getSimpleName();

    private Activity activity;

    public UrlRouter(Activity activity) {
        this.activity = activity;
    }

    /**
     * parse product id from url.such as '?id=%d'
     *
     * @param url
     * @return -1, if parse product id error
     *      other, if parse product id success
     */
    private int parseProductId(String url) {
        int productId = -1;
        if (StringUtil.isEmpty(url)) {
            return productId;
        }
        int urlLength = url.length();

        int valueStart = url.indexOf("=") + 1;
        // A url ending in '=' makes valueStart equal the length, so the method returns -1 instead
        // of parsing an empty substring.
        if (!url.contains("?id=") || valueStart >= urlLength) {
            return productId;
        }
        String idText = url.substring(valueStart);

        try {
            // Text such as "42&x=1" throws here and leaves -1, so a parameter after the id makes
            // the id invalid.
            productId = Integer.valueOf(idText);
        } catch (Exception e) {
            // do nothing
        }

        return productId;
    }

    /**
     * process url
     * @param url
     * @return true(if url has proccessed),false(not proccessed)
     */
    public boolean route(String url) {
        Logger.logLongInfo(TAG, "process() url=" + url);
        boolean result = false;
        if (StringUtil.isEmpty(url)) {
            ToastUtil.showToast("地址无效");
            return false;
        }

        // The home check runs first, so any url containing target=home opens the main screen, even
        // when it is also an http link or another bridgeapi address.
        if (url.equalsIgnoreCase("bridgeapi://home") || url.contains("target=home")) { // 首页
            Navigator.startMain(activity, 0);
            result = true;
        } else if (url.equalsIgnoreCase("bridgeapi://more")) { // 更多
            Navigator.startMain(activity, 3);
            result = true;
        } else if (url.startsWith("bridgeapi://regulardetail?id=")) { // 定期产品详情
            int productId = parseProductId(url);
            if (productId == -1) {
                ToastUtil.showToast("定期产品ID无效");
                // A bad id still returns true, because the url counts as handled once the toast is
                // shown.
                return true;
            }
            Navigator.startActivityWithExtras(activity, DepositProductDetailActivity.class, activity.getResources().getString(R.string.deposit),
                DepositProductDetailActivity.buildArgsById(productId));
            result = true;
        } else if (url.equalsIgnoreCase("bridgeapi://regular")) { // 定期产品列表
            Navigator.startActivityWithTitle(activity, DepositProductListActivity.class, activity.getString(R.string.finance_deposit));
            result = true;
        } else if (url.startsWith("bridgeapi://current")) { // 活期产品
            Navigator.startActivityWithTitle(activity, CurrentProductDetailActivity.class, activity.getString(R.string.current_finance));
            result = true;
        } else if (url.startsWith("tel:")) { // 电话
            // Drops the query part. Example: for tel:123?type=noTip, telephone is tel:123 and
            // phoneNumber is 123.
            String telephone = url.contains("?") ? url.substring(0, url.indexOf("?")) : url;
            if ("tel:".equals(telephone)) {
                ToastUtil.showToast("电话号码不能为空");
                return true;
            }
            String phoneNumber = telephone.substring("tel:".length());
            // The noTip flag chooses callPhone over dialPhone. Both branches record statistics
            // before acting.
            if (url.contains("?type=noTip")) {
                StatisticsUtil.onPhoneCall(activity, phoneNumber);
                Navigator.callPhone(activity, telephone);
            } else {
                StatisticsUtil.onPhoneDial(activity, phoneNumber);
                Navigator.dialPhone(activity, telephone);
            }
            result = true;
        } else if (url.contains("bridgeapi://openNaInfo")) { // 账户信息与设置
            Navigator.startActivity(activity, SettingsActivity.class);
            result = true;
        } else if (url.startsWith("http")) {
            Navigator.openUrl(activity, url);
            result = true;
        }
        return result;
    }

}

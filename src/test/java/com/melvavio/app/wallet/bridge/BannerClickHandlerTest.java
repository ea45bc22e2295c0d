/*
 * Checks how a banner click is handled from a settings screen. A null banner and a status "1"
 * banner are both accepted without starting anything. A banner that needs auth goes to login until
 * a user token is stored, and then goes to its target. An unknown scheme is refused. Each started
 * intent is popped from the activity's shadow, so every check consumes only the intent it reads.
 */
package com.melvavio.app.wallet.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.melvavio.app.wallet.TestServer;
import com.melvavio.app.wallet.app.activity.DepositProductListActivity;
import com.melvavio.app.wallet.app.activity.LoginActivity;
import com.melvavio.app.wallet.app.activity.SettingsActivity;
import com.melvavio.app.wallet.bean.BannerInfo;
import com.melvavio.app.wallet.util.PreferenceHelper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class BannerClickHandlerTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    /**
     * Builds a banner from the three fields the handler reads. In these checks only status "0"
     * ever leads to a screen.
     */
    private static BannerInfo banner(String status, String needAuth, String url) {
        BannerInfo banner = new BannerInfo();
        banner.setStatus(status);
        banner.setNeedAuth(needAuth);
        banner.setUrl(url);
        return banner;
    }

    @Test
    public void statusAndLoginChecks() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        BannerClickHandler handler = new BannerClickHandler(activity);

        assertTrue(handler.handleBanner(null));
        assertTrue(handler.handleBanner(banner("1", "0", "bridgeapi://regular")));
        assertNull(shadow.getNextStartedActivity());

        assertTrue(handler.handleBanner(banner("0", "1", "bridgeapi://regular")));
        assertEquals(LoginActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        // getNextStartedActivity removes the intent it returns, so null here shows the login
        // redirect started exactly one screen.
        assertNull(shadow.getNextStartedActivity());

        PreferenceHelper.putString("user_token", "token");
        assertTrue(handler.handleBanner(banner("0", "1", "bridgeapi://regular")));
        assertEquals(DepositProductListActivity.class.getName(),
                shadow.getNextStartedActivity().getComponent().getClassName());
        // This is the only case here where handleBanner answers false, and it starts nothing.
        assertFalse(handler.handleBanner(banner("0", null, "ftp://unknown")));
        assertNull(shadow.getNextStartedActivity());
    }
}

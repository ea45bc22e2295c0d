/*
 * Opens the deposit product screen for stub products in three states and checks the buy button's
 * text and enabled flag, plus the gift line for the product on sale. open builds the intent from
 * buildArgsById and hands it to the open helper of DepositProductDetailActivityTest.
 */
package com.melvavio.app.wallet.app.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.melvavio.app.wallet.R;
import com.melvavio.app.wallet.TestServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DepositAvailabilityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    private static DepositProductDetailActivity open(int productId) throws Exception {
        return DepositProductDetailActivityTest.open(new Intent(RuntimeEnvironment.getApplication(),
                DepositProductDetailActivity.class).putExtras(DepositProductDetailActivity.buildArgsById(productId)));
    }

    /**
     * Checks both the label, compared as a resolved string, and whether the button accepts clicks.
     */
    private static void assertBuy(DepositProductDetailActivity activity, int textId, boolean enabled) {
        TextView buy = (TextView) activity.findViewById(R.id.deposit_detail_buy_text_view);
        assertEquals(activity.getString(textId), buy.getText().toString());
        assertEquals(enabled, buy.isEnabled());
    }

    @Test
    public void buyButtonAndGiftFollowAvailability() throws Exception {
        // Product 3 is expected on sale, so buy is enabled and the gift line is visible with its
        // text.
        DepositProductDetailActivity onSale = open(3);
        assertBuy(onSale, R.string.buy, true);
        TextView gift = (TextView) onSale.findViewById(R.id.give_desc);
        assertEquals(View.VISIBLE, gift.getVisibility());
        assertEquals("赠：888元体验金", gift.getText().toString());

        // Product ids refer to the stub server's data; 24 is expected closed, with buy disabled.
        assertBuy(open(24), R.string.closed, false);
        // available 100 with schedule 100: the schedule's sold-out label wins over closed
        assertBuy(open(1), R.string.sold_out, false);
    }
}

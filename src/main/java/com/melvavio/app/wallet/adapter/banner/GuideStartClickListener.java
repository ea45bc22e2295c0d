/*
 * Starts MainActivity from the guide's activity and then finishes the guide activity, so pressing
 * Back in the main screen does not return to the guide.
 */
package com.melvavio.app.wallet.adapter.banner;

import android.view.View;

import com.melvavio.app.wallet.app.activity.MainActivity;
import com.melvavio.app.wallet.util.Navigator;

class GuideStartClickListener implements View.OnClickListener {

    final GuidePagerAdapter owner;

    GuideStartClickListener(GuidePagerAdapter pagerAdapter) {
        this.owner = pagerAdapter;
    }

    @Override
    public void onClick(View v) {
        Navigator.startActivity(owner.activity, MainActivity.class);
        owner.activity.finish();
    }
}

/*
 * Hosts the four main screens (home, hot recommend, my property and more) in a FragmentTabHost
 * that is switched by a RadioGroup, and checks for an app update on creation. onCheckedChanged
 * maps each radio id to a tab index and records the previous and current ids. onLoginCanceled uses
 * the previous id to go back to an earlier tab after a login is cancelled. Back opens an exit
 * dialog whose onConfirm finishes the activity, and onNewIntent can switch to the first or the
 * fourth tab.
 */
package com.melvavio.app.wallet.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioGroup;

import com.melvavio.app.wallet.R;
import com.melvavio.app.wallet.api.ApiClient;
import com.melvavio.app.wallet.app.dialog.ExitDialog;
import com.melvavio.app.wallet.app.dialog.ExitListener;
import com.melvavio.app.wallet.app.fragment.HomeFragment;
import com.melvavio.app.wallet.app.fragment.HotRecommendFragment;
import com.melvavio.app.wallet.app.fragment.MoreFragment;
import com.melvavio.app.wallet.app.fragment.MyPropertyFragment;
import com.melvavio.app.wallet.util.Logger;
import com.melvavio.app.wallet.view.FragmentTabHost;

public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, ExitListener {

    private static final String TAG = MainActivity.class.getSimpleName();

    RadioGroup radioGroup;
    private FragmentTabHost tabHost;
    private View container;
    /**
     * The radio id that is currently checked, or 0 before any check.
     */
    private int checkedTabId = 0;
    /**
     * The radio id that was checked before the current one, updated on every check.
     */
    int previousTabId = 0;

    /**
     * 检查是否有更新
     */
    private void checkUpdate() {
        // Sends the version string "3.1.0"; UpdateCallback, built with this activity, handles the
        // reply.
        ApiClient.deviceApi.checkUpdate("3.1.0").enqueue(new UpdateCallback(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }


    public void onLoginCanceled() {
        // A previous tab of none, the third or the fourth is reset to the first before it is
        // re-selected 100 ms later.
        if (previousTabId == 0 || previousTabId == R.id.radio_3 || previousTabId ==
                R.id.radio_4) {
            previousTabId = R.id.radio_1;
        }
        // A Handler created on the main thread runs the restore task there 100 ms later.
        new Handler().postDelayed(new RestorePreviousTabRunnable(this), 100);
    }

    @Override
    public void onConfirm() {
        finish();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        int checkTab = -1;
        // The old id is saved before it is overwritten, so previousTabId lags one check behind.
        previousTabId = checkedTabId;
        checkedTabId = checkedId;
        // An unlisted id leaves the tab unchanged and checkTab at -1, but both ids are still
        // recorded.
        switch (checkedId) {
            case R.id.radio_1:
                tabHost.setCurrentTab(0);
                checkTab = 0;
                break;
            case R.id.radio_2:
                tabHost.setCurrentTab(1);
                checkTab = 1;
                break;
            case R.id.radio_3:
                tabHost.setCurrentTab(2);
                checkTab = 2;
                break;
            case R.id.radio_4:
                tabHost.setCurrentTab(3);
                checkTab = 3;
                break;
        }
        Logger.logLongInfo(TAG, "onCheckedChanged(),checkTab=" + checkTab);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        container = findViewById(R.id.main_container);
        tabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        // Setup must come before addTab. Fragments are placed into fragment_container.
        tabHost.setup(this, getSupportFragmentManager(), R.id.fragment_container, container);
        radioGroup = (RadioGroup) findViewById(R.id.radio_group);

        radioGroup.setOnCheckedChangeListener(this);

        //首页tab
        Bundle args1 = new Bundle();
        // Each fragment receives its tab name in its arguments. The order of the addTab calls
        // fixes the indices 0 to 3 that onCheckedChanged uses.
        args1.putString("tabName", "home");
        tabHost.addTab(tabHost.newTabSpec("home")
                .setIndicator("home"), HomeFragment.class, args1);

        //热销推荐
        Bundle args2 = new Bundle();
        args2.putString("tabName", "hotRecommend");
        tabHost.addTab(tabHost.newTabSpec("hotRecommend")
                .setIndicator("hotRecommend"), HotRecommendFragment.class, args2);

        //我的资产
        Bundle args3 = new Bundle();
        args3.putString("tabName", "myProperty");
        tabHost.addTab(tabHost.newTabSpec("myProperty")
                .setIndicator("myProperty"), MyPropertyFragment.class, args3);

        //更多
        Bundle args4 = new Bundle();
        args4.putString("tabName", "more");
        tabHost.addTab(tabHost.newTabSpec("more")
                .setIndicator("more"), MoreFragment.class, args4);

        // The update check runs once per creation of the activity.
        checkUpdate();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isHandle = false;
        // Back never falls through to the default handling; it always shows the dialog, tagged
        // "ExitDialog".
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ExitDialog dialog = ExitDialog.newInstance();
            dialog.setListener(this);
            dialog.show(getSupportFragmentManager(), "ExitDialog");
            isHandle = true;
        } else {
            isHandle = super.onKeyDown(keyCode, event);
        }
        return isHandle;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing extra defaults to 0, which selects home. Only 0 and 3 are handled, and
        // checking a radio button switches the tab through onCheckedChanged.
        int tabIndex = intent.getIntExtra("tab_index", 0);
        Logger.logLongInfo(TAG, "onNewIntent tabIndex=" + tabIndex);

        switch (tabIndex) {
            case 0:
                radioGroup.check(R.id.radio_1);
                break;
            case 3:
                radioGroup.check(R.id.radio_4);
                break;
        }
    }
}

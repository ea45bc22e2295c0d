package com.melvavio.app.wallet.app.activity;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class DepositProductRefreshHandler implements PtrHandler {
    final DepositProductListActivity activity;

    DepositProductRefreshHandler(DepositProductListActivity depositProductListActivity) {
        this.activity = depositProductListActivity;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // The flags are set before loadPage, so the refresh requests the first page and its
        // result replaces the list.
        this.activity.isRefresh = true;
        this.activity.isLoadFirstPage = true;
        this.activity.loadPage();
    }
}

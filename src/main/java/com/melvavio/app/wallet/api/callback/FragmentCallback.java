/*
 * Callback bound to a BaseFragment that delivers results only while the fragment is attached and
 * resumed. Failures with code 104 force a logout through the fragment's activity; every other
 * failure shows its message as a toast, with no empty-message check.
 */
package com.melvavio.app.wallet.api.callback;

import com.melvavio.app.wallet.app.fragment.BaseFragment;
import com.melvavio.app.wallet.bean.response.EResponse;
import com.melvavio.app.wallet.util.Navigator;
import com.melvavio.app.wallet.util.ToastUtil;

public abstract class FragmentCallback<T extends EResponse> extends GuardedCallback<T> {

    private BaseFragment fragment;

    public FragmentCallback(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected boolean isActive() {
        return !fragment.isDetached() && fragment.isResumed();
    }

    @Override
    public void handleFailure(EResponse response) {
        if (isActive()) {
            if (response.getCode() == 104) {
                Navigator.forceLogout(fragment.getActivity());
            } else {
                ToastUtil.showToast(response.getMsg());
            }
        }
    }

}

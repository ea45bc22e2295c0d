/*
 * Abstract BaseFragment subclass whose onCreate override only calls through to the superclass,
 * adding no behaviour.
 */
package com.melvavio.app.wallet.app.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

public abstract class NativeBaseFragment extends BaseFragment  {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}

/*
 * BlurBehind completion listener that, after the blur finishes, builds an Intent from the
 * fragment's host activity and starts the target through the fragment, so the result comes back to
 * the fragment with requestCode.
 */
package com.melvavio.app.wallet.util;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.faradaj.blurbehind.OnBlurCompleteListener;

final class StartFragmentForResultCallback implements OnBlurCompleteListener {

    final Fragment fragment;
    final Class targetClass;
    final int requestCode;

    StartFragmentForResultCallback(Fragment fragment, Class clazz, int requestCode) {
        this.fragment = fragment;
        this.targetClass = clazz;
        this.requestCode = requestCode;
    }

    @Override
    public void onBlurComplete() {
        Logger.logLongInfo(Navigator.TAG, "onBlurComplete");

        // getActivity is read when the blur completes, not when it began.
        Intent intent = new Intent(fragment.getActivity(), targetClass);
        fragment.startActivityForResult(intent, requestCode);
    }

}

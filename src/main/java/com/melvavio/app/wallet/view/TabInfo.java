/*
 * Holds the tag, fragment class and arguments for one tab, along with a fragment field that the
 * constructor leaves null.
 */
package com.melvavio.app.wallet.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;

final class TabInfo {
  final Class<?> clss;
  final Bundle args;
  final String tag;
  Fragment fragment;

  TabInfo(String _tag, Class<?> _class, Bundle _args) {
    tag = _tag;
    clss = _class;
    args = _args;
  }
}

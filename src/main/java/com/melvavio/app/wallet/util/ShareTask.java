/*
 * Network-gated step of a WeChat share. When the network is available it saves the share info,
 * builds a webpage message from the intent and posts it to the owner's callback handler; when the
 * network is unavailable it does nothing.
 */
package com.melvavio.app.wallet.util;

import android.content.Intent;
import android.os.Message;

import com.melvavio.app.wallet.net.NetworkAwareTask;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;

class ShareTask extends NetworkAwareTask {
  final ShareHelper owner;
  final Intent intent;
  final int requestId;

  ShareTask(ShareHelper owner, Intent intent, int requestId) {
    this.owner = owner;
    this.intent = intent;
    this.requestId = requestId;
  }

  @Override
  protected void onNetworkUnavailable() {

  }

  @Override
  protected void onNetworkAvailable() {
    owner.saveShareInfo(intent);

    WXMediaMessage message = owner.buildWebpageMessage(intent);
    Message msg = owner.callback.obtainMessage();
    msg.obj = message;
    // WxShareHandler reads arg1 as the WeChat scene, so requestId carries the scene value.
    msg.arg1 = requestId;
    msg.sendToTarget();
  }

}

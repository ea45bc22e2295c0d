/*
 * Main-thread handler that turns a message posted by ShareTask into a WeChat send request and
 * dispatches it through the owner's API.
 */
package com.melvavio.app.wallet.util;

import android.os.Message;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;

class WxShareHandler extends MainHandler {
  final ShareHelper owner;

  WxShareHandler(ShareHelper owner) {
    this.owner = owner;
  }

  @Override
  public void handleMessage(Message msg) {
    WXMediaMessage mediaMessage = (WXMediaMessage) msg.obj;
    // A message with no media object is ignored. Otherwise the transaction ID is timestamped and
    // arg1 becomes the scene.
    if (mediaMessage != null) {
      final SendMessageToWX.Req req = new SendMessageToWX.Req();
      req.transaction = owner.appendTimestamp("webpage");
      req.message = mediaMessage;
      req.scene = msg.arg1;

      owner.wxApi.sendReq(req);
    }
  }
}

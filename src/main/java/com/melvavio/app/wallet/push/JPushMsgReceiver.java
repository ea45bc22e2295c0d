/*
 * Handles push broadcasts from the JPush SDK: every intent is logged with a readable dump of its
 * extras, then handled by its action. A registration ID is saved to preferences, a tapped
 * notification opens a message detail screen using the messageId in its JSON extra, a connection
 * change is logged as a warning, and every other action is only logged.
 */
package com.melvavio.app.wallet.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.melvavio.app.wallet.util.Logger;
import com.melvavio.app.wallet.util.Navigator;
import com.melvavio.app.wallet.util.PreferenceHelper;
import com.melvavio.app.wallet.util.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class JPushMsgReceiver extends BroadcastReceiver {
  private static final String TAG = JPushMsgReceiver.class.getSimpleName();

  /**
   * Builds a log string with one line per extra, read with the type each key carries: the
   * notification ID as an int, the connection flag as a boolean, and everything else as a string.
   * A null bundle gives an empty string.
   */
  private static String describeExtras(Bundle bundle) {
    if (bundle == null) {
      return "";
    }

    StringBuilder sb = new StringBuilder();
    for (String key : bundle.keySet()) {
      if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
        sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
      } else if (key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
        sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
      } else if (key.equals(JPushInterface.EXTRA_EXTRA)) {
        // An empty JSON extra is logged and skipped, so it never appears in the dump.
        if (StringUtil.isEmpty(bundle.getString(JPushInterface.EXTRA_EXTRA))) {
          Logger.logLongInfo(TAG, "This message has no Extra data");
          continue;
        }
        String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);
        if (extra != null) {
          sb.append("\nextra:");
          sb.append(extra);
        }
      } else {
        sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
      }
    }
    return sb.toString();
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    Bundle bundle = intent.getExtras();
    Logger.logLongInfo(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + describeExtras(bundle));

    // Branches compare the action constant to intent.getAction(), so a null action falls through
    // to the unhandled branch rather than throwing.
    if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
      String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
      Logger.logLongInfo(TAG, "[MyReceiver] 接收Registration Id : " + regId);
      // Only a non-empty ID is saved, so an empty one never overwrites a stored ID.
      if (StringUtil.isNotEmpty(regId)) {
        PreferenceHelper.putString("jpush_registration_id", regId);
      }
    } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
      Logger.logLongInfo(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
    } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
      Logger.logLongInfo(TAG, "[MyReceiver] 接收到推送下来的通知");

      int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);

      Logger.logLongInfo(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);

    } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
      Logger.logLongInfo(TAG, "[MyReceiver] 用户点击打开了通知");

      String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);

      // 打开消息详情
      if (StringUtil.isNotEmpty(extras)) {
        try {
          JSONObject object = new JSONObject(extras);
          // The extra must be a JSON object with an int messageId. Bad JSON or a missing or
          // non-numeric messageId throws JSONException, which is logged, and no screen is opened.
          int messageId = object.getInt("messageId");
          Navigator.startMessageDetailById(context, messageId);
        } catch (JSONException e) {
          Logger.logError(TAG, "parse jpush extra fail", e);
        }
      }

    } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
      Logger.logLongInfo(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));

    } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
      // This is read from the intent rather than the bundle, and defaults to false when the extra
      // is absent.
      boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
      Logger.logWarn(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
    } else {
      Logger.logLongInfo(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
    }
  }

}

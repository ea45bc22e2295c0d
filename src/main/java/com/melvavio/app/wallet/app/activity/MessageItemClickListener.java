/*
 * Opens the detail screen for a tapped message and marks that message read locally. The message is
 * taken from the activity's adapter by position. If it exists and the network is available, the
 * detail screen opens, and a status other than 1 is set to 1 and the list is redrawn. Otherwise a
 * network error toast is shown.
 */
package com.melvavio.app.wallet.app.activity;

import android.view.View;
import android.widget.AdapterView;

import com.melvavio.app.wallet.R;
import com.melvavio.app.wallet.app.BaseItemClickListener;
import com.melvavio.app.wallet.app.EBYApplication;
import com.melvavio.app.wallet.bean.EMessage;
import com.melvavio.app.wallet.util.Navigator;
import com.melvavio.app.wallet.util.ToastUtil;

class MessageItemClickListener extends BaseItemClickListener {

    final MessageListActivity activity;

    MessageItemClickListener(MessageListActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void doOnItemClick(AdapterView<?> parent, View view, int position, long id) {
        EMessage message = (EMessage) activity.adapter.getItem(position);
        // A null item also falls through to the network error toast, because both checks share the
        // same else branch.
        if (null != message && EBYApplication.getInstance().isNetworkAvailable()) {
            // 进入消息详情
            Navigator.startMessageDetail(activity, message);
            // 本地及时更新未读状态
            if (message.getStatus() != 1/*已读*/) {
                message.setStatus(1);
                activity.adapter.notifyDataSetChanged();
            }
        } else {
            ToastUtil.showToast(R.string.network_error_tip);
        }
    }
}

/*
 * Shows an EMessage as a list row with title, description and send time, and marks unread messages
 * by enabling the status icon, title and description.
 */
package com.melvavio.app.wallet.adapter.binder;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.melvavio.app.wallet.R;
import com.melvavio.app.wallet.bean.EMessage;

public class MessageViewBinder extends AbstractItemViewBinder<EMessage> {

    @Bind(R.id.img_read_status)
    ImageView imgReadStatus;
    @Bind(R.id.img_arrow)
    ImageView imgArrow;
    @Bind(R.id.message_title)
    TextView messageTitle;
    @Bind(R.id.message_description)
    TextView messageDescription;
    @Bind(R.id.message_time)
    TextView messageTime;

    @Override
    public int getLayoutId() {
        return R.layout.item_message;
    }

    @Override
    public void bindData(EMessage message, int position, int totalCount) {
        messageTitle.setText(message.getTitle());
        messageDescription.setText(message.getDescription());
        messageTime.setText(message.getSendTimeString());

        // status 0 means unread
        boolean readed = message.getStatus() != 0;
        // Enabled state equals the unread flag: status 0 enables the three views, any other status
        // such as 1 or -1 disables them; imgArrow is never changed.
        imgReadStatus.setEnabled(!readed);
        messageTitle.setEnabled(!readed);
        messageDescription.setEnabled(!readed);
    }

}

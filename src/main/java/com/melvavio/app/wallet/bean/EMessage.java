/*
 * Plain message data read through getters. Only status can change after creation, for example
 * setStatus(1) after the message is opened.
 */
package com.melvavio.app.wallet.bean;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * One message. Serializable, so it can be passed whole to the detail screen in an intent.
 */
public class EMessage implements Serializable {
    private int id;
    private String title;
    private String description;
    private String content;
    private String contentType; // "url" or "text"
    private int status; // 0 未读, 1 已读
    private long sendTime; // 发送时间(毫秒)

    public String getContent() {
        return content;
    }

    public String getContentType() {
        return contentType;
    }

    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }

    /**
     * The send time as yyyy-MM-dd HH:mm in the device's time zone.
     */
    public String getSendTimeString() {
        // A new SimpleDateFormat is built on each call, so no formatter instance is shared between
        // threads. A sendTime left at 0 prints the start of the epoch in local time.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(sendTime));
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}

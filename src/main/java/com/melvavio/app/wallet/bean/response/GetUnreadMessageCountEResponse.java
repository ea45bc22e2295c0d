/*
 * data is an int, so before it is set it reads 0, not null.
 */
package com.melvavio.app.wallet.bean.response;

/**
 * Response whose payload is the number of unread messages.
 */
public class GetUnreadMessageCountEResponse extends EResponse {

    private int data;

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}

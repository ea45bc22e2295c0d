/*
 * EResponse subclass whose data payload is an EMessages object, accessed by getter and setter.
 */
package com.melvavio.app.wallet.bean.response;

import com.melvavio.app.wallet.bean.EMessages;

public class GetMessagesEResponse extends EResponse {

    private EMessages data;

    public EMessages getData() {
        return data;
    }

    public void setData(EMessages data) {
        this.data = data;
    }
}

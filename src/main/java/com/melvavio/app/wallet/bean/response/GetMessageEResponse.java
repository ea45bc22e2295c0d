/*
 * EResponse subclass that carries a single EMessage as its data payload.
 */
package com.melvavio.app.wallet.bean.response;

import com.melvavio.app.wallet.bean.EMessage;

public class GetMessageEResponse extends EResponse {

    private EMessage data;

    public EMessage getData() {
        return data;
    }

    public void setData(EMessage data) {
        this.data = data;
    }
}

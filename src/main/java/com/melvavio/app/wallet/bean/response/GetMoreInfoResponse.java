/*
 * EResponse subclass carrying a TabMoreInfo payload in data, with a plain getter and setter.
 */
package com.melvavio.app.wallet.bean.response;

import com.melvavio.app.wallet.bean.TabMoreInfo;

public class GetMoreInfoResponse extends EResponse {

    private TabMoreInfo data;

    public TabMoreInfo getData() {
        return data;
    }

    public void setData(TabMoreInfo data) {
        this.data = data;
    }
}

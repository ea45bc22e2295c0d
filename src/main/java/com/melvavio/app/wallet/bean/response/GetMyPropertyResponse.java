/*
 * EResponse subclass carrying a MyPropertyInfo payload in data, with a plain getter and setter.
 */
package com.melvavio.app.wallet.bean.response;

import com.melvavio.app.wallet.bean.MyPropertyInfo;

public class GetMyPropertyResponse extends EResponse {

    private MyPropertyInfo data;

    public MyPropertyInfo getData() {
        return data;
    }

    public void setData(MyPropertyInfo data) {
        this.data = data;
    }
}

/*
 * Adds one String field to EResponse's code and msg; getData returns it unchanged.
 */
package com.melvavio.app.wallet.bean.response;

/**
 * Login response whose payload is the user token.
 */
public class LoginEResponse extends EResponse {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}

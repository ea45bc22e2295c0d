/*
 * Extends the shared EResponse envelope with one string field, data, read and written through a
 * plain getter and setter.
 */
package com.melvavio.app.wallet.bean.response;

/**
 * Upload response whose payload is the URL of the uploaded image.
 */
public class UploadFileResponse extends EResponse {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}

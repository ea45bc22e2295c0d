/*
 * Envelope fields shared by the response subclasses, each of which adds a typed data payload.
 * toString names the concrete subclass.
 */
package com.melvavio.app.wallet.bean.response;

/**
 * Base of every server response: code 0 is success, msg is the server's message.
 */
public class EResponse {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        // getClass() gives the runtime subclass, for example GetUpdateEResponse{code=0, msg=null}.
        return getClass().getSimpleName() + "{code=" + code + ", msg=" + msg + "}";
    }
}

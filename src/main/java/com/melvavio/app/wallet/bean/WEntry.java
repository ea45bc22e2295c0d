/*
 * Serializable pair with getters only, so it can be stored inside other Serializable beans.
 */
package com.melvavio.app.wallet.bean;

import java.io.Serializable;

/**
 * A key/value pair as the server sends it; both stay strings.
 */
public class WEntry implements Serializable {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

}

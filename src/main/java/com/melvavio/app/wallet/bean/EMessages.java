/*
 * Wraps a list of EMessage together with a total. A caller can compare the size of data with
 * getTotalCount to tell whether more pages remain.
 */
package com.melvavio.app.wallet.bean;

import java.util.List;

/**
 * One page of messages; totalCount counts all messages, not just this page.
 */
public class EMessages {
    private List<EMessage> data;
    private int totalCount;

    public List<EMessage> getData() {
        return data;
    }

    public int getTotalCount() {
        return totalCount;
    }

}

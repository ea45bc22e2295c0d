/*
 * Null-tolerant emptiness checks for lists, so callers need no separate null test before calling
 * isEmpty.
 */
package com.melvavio.app.wallet.util;

import java.util.List;

public class ListUtils {

    /**
     * A null list counts as empty.
     */
    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isNotEmpty(List<?> list) {
        return !isEmpty(list);
    }
}

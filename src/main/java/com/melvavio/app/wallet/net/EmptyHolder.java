/*
 * Package-private class with no fields and only an empty constructor.
 */
package com.melvavio.app.wallet.net;

class EmptyHolder {

    EmptyHolder() {
    }
}

package com.melvavio.app.wallet;

/**
 * Final and empty: it declares no members and cannot be subclassed.
 */
public final class WalletConfig {

}

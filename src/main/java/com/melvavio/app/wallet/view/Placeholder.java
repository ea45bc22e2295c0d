package com.melvavio.app.wallet.view;

/**
 * Type placeholder
 */
class Placeholder {
}

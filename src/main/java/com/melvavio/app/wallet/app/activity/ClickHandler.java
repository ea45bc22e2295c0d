/*
 * Contract for receiving a clicked View through handleClick.
 */
package com.melvavio.app.wallet.app.activity;

import android.view.View;

public interface ClickHandler {
	void handleClick(View view);
}

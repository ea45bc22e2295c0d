/*
 * Shows toasts. The two overloads without a context use the application context and the short
 * duration; the overload that takes a context shows its text for the long duration.
 */
package com.melvavio.app.wallet.util;

import android.content.Context;
import android.widget.Toast;

import com.melvavio.app.wallet.app.EBYApplication;

public class ToastUtil {

	/**显示Toast*/
	public static void showToast(int strId){
		// strId must be a string resource id; getText throws Resources.NotFoundException when the
		// id is not found.
		Toast.makeText(EBYApplication.getInstance(), EBYApplication.getInstance().getResources().getText(strId), Toast.LENGTH_SHORT).show();
	}

	/**显示Toast*/
	public static void showToast(Context context, String tip){
		Toast.makeText(context, tip, Toast.LENGTH_LONG).show();
	}
	
	/**显示Toast*/
	public static void showToast(String tip){
		Toast.makeText(EBYApplication.getInstance(), tip, Toast.LENGTH_SHORT).show();
	}
}

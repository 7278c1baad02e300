/*
 * Window helpers: one turns on a translucent status bar from API 19, the other reads the platform
 * status bar height in pixels.
 */
package com.allavio.smartlife.util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.WindowManager;

/**
 * 界面工具类
 */
public class UiUtils {

	/**
	 * 设置沉浸式状态栏(API 19 以上)
	 */
	public static void setDrenchedST(Activity activity) {
		if (Build.VERSION.SDK_INT >= 19) {
			activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
	}

	/**
	 * 获取状态栏高度(px), 没有时为0
	 */
	public static int getStatusHeight(Context context) {
		int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
		// getIdentifier returns 0 when the dimension is absent, which gives the 0 fallback.
		return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
	}
}

package com.allavio.smartlife.util;

import android.os.Build;
import android.view.View;

/**
 * 
 * @function Fragment沉浸式处理
 *
 */
public class ImmersionFragment {
	
	/**
	 * 
	 * @function 设置 Fragment 的状态栏
	 * @param view
	 * @param resID		所包含fragment的父layoutID
	 * 
	 */
	public static void setImmersionStatus(View view,int resID){
		// Only from API 19, where translucent status bars exist, the top padding is set to the
		// status bar height so content starts below it; the view's own left, right and bottom
		// padding are copied to the child.
		if (Build.VERSION.SDK_INT >= 19) {
			View ll_content = view.findViewById(resID);
			ll_content.setPadding(view.getPaddingLeft(), UiUtils.getStatusHeight(view.getContext()), view.getPaddingRight(), view.getPaddingBottom());
        }
	}
}

/*
 * Implements the Tencent IUiListener callbacks for cancel, completion and error, and each one only
 * prints a fixed message to standard output.
 */
package com.allavio.smartlife.listener;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/**
 * 
 * @function 腾讯登录之类的回调
 *
 */
public class BaseUiListener implements IUiListener {
	
	@Override
	public void onCancel() {
		System.out.println("登录取消");
	}
	
	@Override
	public void onComplete(Object obj) {
		System.out.println("登录成工");
	}
	@Override
	public void onError(UiError error) {
		System.out.println("报错");
	}
}

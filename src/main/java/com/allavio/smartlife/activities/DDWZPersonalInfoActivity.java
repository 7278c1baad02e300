/*
 * Shows the personal info screen with its blue header, and opens the edit screen each time
 * updatePersonInfo is called.
 */
package com.allavio.smartlife.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.allavio.smartlife.util.XTHIncludeHeadLayoutContentUtil;
import com.allavio.smartlife.xth.R;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

/**
 * 个人信息界面
 */
public class DDWZPersonalInfoActivity extends SwipeBackActivity{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ddwz_personal_info_layout);
		
		// 设置蓝色头的内容与监听事件
		XTHIncludeHeadLayoutContentUtil.setBlueContentAndListener(this, "个人信息");
	}
	
	/**
	 * 修改个人信息点击事件
	 * 
	 * @param view
	 */
	public void updatePersonInfo(View view){
		// Each call starts a new edit activity on top of this one, so finishing the edit screen
		// returns here.
		Intent intent=new Intent(getApplicationContext(),DDWZUpdatePersonalInfoActivity.class);
		startActivity(intent);
	}
	
}

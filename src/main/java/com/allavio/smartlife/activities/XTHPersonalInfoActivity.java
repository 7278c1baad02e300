/*
 * Shows the personal info layout under a header titled "个人信息". updatePersonInfo ignores its View
 * argument and opens XTHUpdatePersonalInfoActivity.
 */
package com.allavio.smartlife.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.allavio.smartlife.util.XTHIncludeHeadLayoutContentUtil;
import com.allavio.smartlife.xth.R;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

/**
 * 小桃APP个人信息的界面的activity
 */
public class XTHPersonalInfoActivity extends SwipeBackActivity{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xth_personal_info_layout);
		
		XTHIncludeHeadLayoutContentUtil.setRedContentAndListener(XTHPersonalInfoActivity.this,"个人信息");
	}
	/**
	 * 点击更新用户信息的点击事件
	 * @param view
	 */
	public void updatePersonInfo(View view){
		Intent intent = new Intent(getApplicationContext(), XTHUpdatePersonalInfoActivity.class);
		startActivity(intent);
	}
}

/*
 * Shows the after-sales service request screen with the blue header titled by the shared helper,
 * and opens the commit screen each time next is called.
 */
package com.allavio.smartlife.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.allavio.smartlife.util.XTHIncludeHeadLayoutContentUtil;
import com.allavio.smartlife.xth.R;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

/**
 * 申请售后服务界面
 */
public class DDWZApplyCustomerServiceActivity extends SwipeBackActivity{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ddwz_apply_customer_service_layout);
		
		// 设置蓝色头的内容与监听事件
		XTHIncludeHeadLayoutContentUtil.setBlueContentAndListener(this, "申请售后服务");
		
	}
	
	/**
	 * 下一步点击事件
	 * 
	 * @param view
	 */
	public void next(View view){
		// Each call starts a new commit-screen activity while this one stays on the back stack, so
		// leaving the commit screen returns here.
		Intent intent=new Intent(getApplicationContext(),DDWZApplyCustomerServiceCommitActivity.class);
		startActivity(intent);
	}
	
}

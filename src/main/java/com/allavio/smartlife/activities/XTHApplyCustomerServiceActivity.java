/*
 * First step of the after-sales service request, shown on a swipe-back screen. onCreate sets the
 * layout and has XTHIncludeHeadLayoutContentUtil fill in the header title. next opens the commit
 * screen without finishing this one, so Back returns here.
 */
package com.allavio.smartlife.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.allavio.smartlife.util.XTHIncludeHeadLayoutContentUtil;
import com.allavio.smartlife.xth.R;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

/**
 * 右侧布局中申请售后服务的界面
 */
public class XTHApplyCustomerServiceActivity extends SwipeBackActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xth_apply_customer_service_layout);
		//设置头部标题布局
		XTHIncludeHeadLayoutContentUtil.setRedContentAndListener(this, "申请售后服务");
		
	}
	
	//处理点击事件
	public void next(View v){
		Intent intent = new Intent(getApplicationContext(),XTHApplyCustomerServiceCommitActivity.class);
		startActivity(intent);
	}
}

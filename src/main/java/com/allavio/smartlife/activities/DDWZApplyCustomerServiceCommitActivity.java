/*
 * Shows the after-sales request commit screen: it inflates its layout and gives the blue header
 * the same title as the request screen, with no other behaviour.
 */
package com.allavio.smartlife.activities;

import android.os.Bundle;

import com.allavio.smartlife.util.XTHIncludeHeadLayoutContentUtil;
import com.allavio.smartlife.xth.R;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

/**
 * 申请售后提交界面
 */
public class DDWZApplyCustomerServiceCommitActivity extends SwipeBackActivity{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ddwz_apply_customer_service_commit_layout);
		
		// 设置蓝色头的内容与监听事件
		XTHIncludeHeadLayoutContentUtil.setBlueContentAndListener(this, "申请售后服务");
		
	}
	
	
}

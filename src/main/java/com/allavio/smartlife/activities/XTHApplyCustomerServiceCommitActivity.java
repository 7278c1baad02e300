/*
 * Commit step of the after-sales request: a swipe-back screen that sets its layout and has
 * XTHIncludeHeadLayoutContentUtil fill the header with the same title as the first step.
 */
package com.allavio.smartlife.activities;

import android.os.Bundle;

import com.allavio.smartlife.util.XTHIncludeHeadLayoutContentUtil;
import com.allavio.smartlife.xth.R;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

/**提交订退货申请
 * 
 * @类 描 述：
 */
public class XTHApplyCustomerServiceCommitActivity extends SwipeBackActivity {
@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.xth_apply_customer_service_commit_layout);
	//设置头部标题布局
	XTHIncludeHeadLayoutContentUtil.setRedContentAndListener(this, "申请售后服务");
	
}
}

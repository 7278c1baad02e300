/*
 * Swipe-back screen that only shows the after-sales service order list layout; it sets no header
 * title and no listeners.
 */
package com.allavio.smartlife.activities;

import android.os.Bundle;

import com.allavio.smartlife.xth.R;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

/**申请售后服务中的服务单列表
 * 
 *
 */
public class XTHApplyCustomerServiceListActivity extends SwipeBackActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xth_apply_customer_service_list_layout);
	}
}

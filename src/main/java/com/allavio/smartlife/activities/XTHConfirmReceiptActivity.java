/*
 * Swipe-back screen that only shows the order-details and confirm-receipt layout, with no
 * listeners or header setup of its own.
 */
package com.allavio.smartlife.activities;

import android.os.Bundle;

import com.allavio.smartlife.xth.R;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

/** 订单信息查看确认收货页面
 * 
 *
 */
public class XTHConfirmReceiptActivity extends SwipeBackActivity{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xth_confirm_receipt_layout);
	}
}

/*
 * Reuses the parent screen's order list and, once the parent's onCreate has built it, only changes
 * the red header title.
 */
package com.allavio.smartlife.activities;

import android.os.Bundle;

import com.allavio.smartlife.util.XTHIncludeHeadLayoutContentUtil;

/**
 * 全部订单界面: 沿用订单列表
 */
public class XTHAllOrdersActivity extends XTHToBeEvaluatedActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		XTHIncludeHeadLayoutContentUtil.setRedContentAndListener(this, "全部订单");
	}
}

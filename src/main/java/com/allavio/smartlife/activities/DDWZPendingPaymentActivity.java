/*
 * Pending-payment screen that reuses the parent's order list. After the parent's onCreate has
 * built the layout, it retitles the blue header and installs an adapter whose rows keep the
 * parent's layout but relabel two buttons and the status text.
 */
package com.allavio.smartlife.activities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.allavio.smartlife.util.XTHIncludeHeadLayoutContentUtil;
import com.allavio.smartlife.xth.R;

/**
 * 待付款界面: 沿用待收货的订单列表
 * 
 */
public class DDWZPendingPaymentActivity extends DDWZReceiptOfGoodsActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// 设置蓝色头的内容与监听事件
		XTHIncludeHeadLayoutContentUtil.setBlueContentAndListener(this, "待付款");
		
		ListView toPay_ListView = (ListView) findViewById(R.id.electric_needle_mine_vp_mine_fm_ROG_ListView);
		// Set after super.onCreate, so this adapter, and not any set earlier, is the one the list
		// draws with.
		toPay_ListView.setAdapter(new ToPayListViewAdapter());
	}
	
	class ToPayListViewAdapter extends ROGListViewAdapter {

		@Override
		public View getView(int position, View converView, ViewGroup parent) {
			// The parent builds or reuses the row, and the lookups below need that row layout to
			// contain all three ids.
			converView = super.getView(position, converView, parent);
			
			// 设置内容
			((Button) converView.findViewById(R.id.electric_needle_mine_vp_mine_fm_toPay_ListView_it_bottom_btn_1)).setText("取消订单");
			((Button) converView.findViewById(R.id.electric_needle_mine_vp_mine_fm_toPay_ListView_it_bottom_btn_2)).setText("立即付款");
			((TextView) converView.findViewById(R.id.electric_needle_mine_vp_mine_fm_toPay_ListView_it_blueTextView)).setText("未付款");
			
			return converView;
		}
	}
}

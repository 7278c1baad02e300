/*
 * Lists pending-payment orders with fixed placeholder content: 8 order rows, each holding a nested
 * list of 5 item rows. onCreate sets the layout and titles the shared header "待付款" through
 * XTHIncludeHeadLayoutContentUtil, then attaches the outer adapter. Each outer row sets its status
 * text and two button labels, and gets a new inner adapter. No data source is read, and both
 * counts are constants.
 */
package com.allavio.smartlife.activities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.allavio.smartlife.util.XTHIncludeHeadLayoutContentUtil;
import com.allavio.smartlife.xth.R;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

public class XTHPendingPaymentActivity extends SwipeBackActivity{
	private ListView toPay_ListView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xth_tobe_evaluated_layout);
		XTHIncludeHeadLayoutContentUtil.setRedContentAndListener(XTHPendingPaymentActivity.this,"待付款");
		
		initFindViewByid();
		
	}
	private void initFindViewByid() {
		toPay_ListView = (ListView) findViewById(R.id.prtLittlePeach_mine_vp_mine_fm_toPay_ListView);
		toPay_ListView.setAdapter(new ToPayListViewAdapter());
		
	}
	/**
	 * Returns 8 identical order rows; getItem and getItemId both return the position.
	 */
	class ToPayListViewAdapter extends BaseAdapter{

		@Override
		public int getCount() {
			return 8;
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Reuses a recycled row when one is given. The labels are set on every call, not only
			// after inflation, so reused rows show the same text.
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(R.layout.prt_little_peach_main_vp_mine_fm_to_pay_listview_item, null);
			}
			TextView redTextView=(TextView)convertView.findViewById(R.id.prtLittlePeach_mine_vp_mine_fm_toPay_ListView_it_RedTextView);
			Button bottom_btn_1=(Button)convertView.findViewById(R.id.prtLittlePeach_mine_vp_mine_fm_toPay_ListView_it_bottom_btn_1);
			Button bottom_btn_2=(Button)convertView.findViewById(R.id.prtLittlePeach_mine_vp_mine_fm_toPay_ListView_it_bottom_btn_2);
			bottom_btn_1.setText("取消订单");
			bottom_btn_2.setText("立即付款");
			redTextView.setText("未付款");
			ListView toPay_ListView_it_ListView=(ListView)convertView.findViewById(R.id.prtLittlePeach_mine_vp_mine_fm_toPay_ListView_it_ListView);
			// A new inner adapter is attached each time a row is bound, recycled rows included.
			toPay_ListView_it_ListView.setAdapter(new ToPayListView_item_Adapter());
			return convertView;
		}
	}
	
	/**
	 * Returns the inflated item layout unchanged for each of 5 positions; the position does not
	 * affect the view.
	 */
	class ToPayListView_item_Adapter extends BaseAdapter{

		@Override
		public int getCount() {
			return 5;
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(R.layout.prt_little_peach_main_vp_mine_fm_to_pay_listview_item_lv_item, null);
			}
			return convertView;
		}
		
	}
}

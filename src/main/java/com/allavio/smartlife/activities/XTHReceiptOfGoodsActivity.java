/*
 * Lists shipped orders awaiting receipt, built like the pending-payment screen and reusing its
 * layouts. onCreate titles the header "待收货" and attaches an adapter of 8 fixed rows. Each row gets
 * a new 5-item inner adapter, the status "卖家已发货" and the button labels "查看物流" and "确定收货". No data
 * source is read.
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

public class XTHReceiptOfGoodsActivity extends SwipeBackActivity{
	/**
	 * Holds the outer order list, found by the same id the pending-payment screen uses.
	 */
	private ListView toPay_ListView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xth_tobe_evaluated_layout);
		XTHIncludeHeadLayoutContentUtil.setRedContentAndListener(XTHReceiptOfGoodsActivity.this,"待收货");
		
		initFindViewByid();
		
	}
	private void initFindViewByid() {
		toPay_ListView = (ListView) findViewById(R.id.prtLittlePeach_mine_vp_mine_fm_toPay_ListView);
		toPay_ListView.setAdapter(new ToCommentListViewAdapter());
	}
	/**
	 * Shows 8 shipped orders, each with a nested 5-item list.
	 */
	class ToCommentListViewAdapter extends BaseAdapter{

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
			// Inflates only when no recycled row is given. The inner adapter and labels are set on
			// every call, so a reused row is rebound the same way.
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(R.layout.prt_little_peach_main_vp_mine_fm_to_pay_listview_item, null);
			}
			ListView toPay_ListView_it_ListView=(ListView)convertView.findViewById(R.id.prtLittlePeach_mine_vp_mine_fm_toPay_ListView_it_ListView);
			toPay_ListView_it_ListView.setAdapter(new ToCommentListView_item_Adapter());
			
			TextView redTextView=(TextView)convertView.findViewById(R.id.prtLittlePeach_mine_vp_mine_fm_toPay_ListView_it_RedTextView);
			Button bottom_btn_1=(Button)convertView.findViewById(R.id.prtLittlePeach_mine_vp_mine_fm_toPay_ListView_it_bottom_btn_1);
			Button bottom_btn_2=(Button)convertView.findViewById(R.id.prtLittlePeach_mine_vp_mine_fm_toPay_ListView_it_bottom_btn_2);
			bottom_btn_1.setText("查看物流");
			bottom_btn_2.setText("确定收货");
			redTextView.setText("卖家已发货");
			return convertView;
		}
	}
	
	/**
	 * Returns the inflated item layout unchanged for each of 5 positions; the position is not
	 * used.
	 */
	class ToCommentListView_item_Adapter extends BaseAdapter{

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

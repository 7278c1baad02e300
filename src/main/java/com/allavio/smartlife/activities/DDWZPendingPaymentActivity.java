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

/**
 * 待付款界面
 * 
 */
public class DDWZPendingPaymentActivity extends SwipeBackActivity{
	
	private ListView toPay_ListView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ddwz_tobe_evaluated_layout);
		
		// 设置蓝色头的内容与监听事件
		XTHIncludeHeadLayoutContentUtil.setBlueContentAndListener(this, "待付款");
		
		initFindViewById();
		
	}
	
	private void initFindViewById(){
		toPay_ListView = (ListView) findViewById(R.id.electric_needle_mine_vp_mine_fm_ROG_ListView);
		
		toPay_ListView.setAdapter(new ToPayListViewAdapter());
		
	}
	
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
		public View getView(int position, View converView, ViewGroup parent) {
			
			if(converView == null){
				converView =getLayoutInflater().inflate(R.layout.electric_needle_main_vp_mine_fm_rog_listview_item,null);
			}
			
			// 绑定组件
			ListView toPay_ListView_it_ListView = (ListView) converView.findViewById(R.id.electric_needle_mine_vp_mine_fm_toPay_ListView_it_ListView);
			toPay_ListView_it_ListView.setAdapter(new ToPayListViewAdapter_item_Adapter());
			
			TextView blueTextView = (TextView) converView.findViewById(R.id.electric_needle_mine_vp_mine_fm_toPay_ListView_it_blueTextView);
			
			Button bottom_btn_1 = (Button) converView.findViewById(R.id.electric_needle_mine_vp_mine_fm_toPay_ListView_it_bottom_btn_1);
			Button bottom_btn_2 = (Button) converView.findViewById(R.id.electric_needle_mine_vp_mine_fm_toPay_ListView_it_bottom_btn_2);
			
			// 设置内容
			bottom_btn_1.setText("取消订单");
			bottom_btn_2.setText("立即付款");
			blueTextView.setText("未付款");
			
			return converView;
		}
		
	}
	
	class ToPayListViewAdapter_item_Adapter extends BaseAdapter{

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
		public View getView(int position, View converView, ViewGroup parent) {
			if(converView == null){
				converView = getLayoutInflater().inflate(R.layout.prt_little_peach_main_vp_mine_fm_to_pay_listview_item_lv_item,null);
			}
			return converView;
		}
		
	}
	
}

/*
 * Lists orders awaiting receipt with fixed counts and texts: an outer ListView of 8 rows, each
 * holding a nested ListView of 5 rows, a status label and two buttons whose texts are set on every
 * bind. It uses the to-be-evaluated layout and the shared header helper; no data source is read,
 * and the adapters report positions as their items.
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

/**
 * 等待收货界面
 * 
 */
public class DDWZReceiptOfGoodsActivity extends SwipeBackActivity{
	
	private ListView rog_ListView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ddwz_tobe_evaluated_layout);
		
		// 设置蓝色头的内容与监听事件
		XTHIncludeHeadLayoutContentUtil.setBlueContentAndListener(this, "待收货");
		
		initFindViewById();
		
	}
	
	private void initFindViewById(){
		rog_ListView = (ListView) findViewById(R.id.electric_needle_mine_vp_mine_fm_ROG_ListView);
		
		rog_ListView.setAdapter(new ROGListViewAdapter());
		
	}
	
	/**
	 * Reports 8 rows; getItem and getItemId both return the position itself, so there is no
	 * backing list to keep in sync.
	 */
	class ROGListViewAdapter extends BaseAdapter{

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
			
			// Inflates only when the list offers no recycled row; otherwise the recycled row is
			// rebound below.
			if(converView == null){
				converView =getLayoutInflater().inflate(R.layout.electric_needle_main_vp_mine_fm_rog_listview_item,null);
			}
			
			
			// 绑定组件
			ListView toPay_ListView_it_ListView = (ListView) converView.findViewById(R.id.electric_needle_mine_vp_mine_fm_toPay_ListView_it_ListView);
			// A new inner adapter is created on every bind, so a recycled row shows the full 5
			// inner rows again.
			toPay_ListView_it_ListView.setAdapter(new ROGListViewAdapter_item_Adapter());
			
			TextView blueTextView = (TextView) converView.findViewById(R.id.electric_needle_mine_vp_mine_fm_toPay_ListView_it_blueTextView);
			
			Button bottom_btn_1 = (Button) converView.findViewById(R.id.electric_needle_mine_vp_mine_fm_toPay_ListView_it_bottom_btn_1);
			Button bottom_btn_2 = (Button) converView.findViewById(R.id.electric_needle_mine_vp_mine_fm_toPay_ListView_it_bottom_btn_2);
			
			// 设置内容
			bottom_btn_1.setText("查看物流");
			// Texts are set on every bind, whether the row is new or recycled, so a reused row
			// never keeps earlier text.
			bottom_btn_2.setText("确定收货");
			blueTextView.setText("卖家已发货");
			
			return converView;
		}
		
	}
	
	/**
	 * Inner adapter with 5 rows; each row is inflated as is and nothing is bound to it.
	 */
	class ROGListViewAdapter_item_Adapter extends BaseAdapter{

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

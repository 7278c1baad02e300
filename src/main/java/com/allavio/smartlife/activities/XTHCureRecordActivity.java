/*
 * Treatment record screen. After the layout is set, initFindViewById looks up the header, the list
 * and the analysis button, and initListen then wires them, so the two must run in that order. The
 * back image button finishes the screen, the analysis button opens XTHCureRecordAnalysisActivity,
 * and MyListViewAdapter fills the list with a fixed number of rows.
 */
package com.allavio.smartlife.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.allavio.smartlife.xth.R;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

public class XTHCureRecordActivity extends SwipeBackActivity {
	private ImageButton head_ImageButton; // 返回图标
	private TextView head_layout_center_tv; // 头部标题布局中间的内容
	private ListView listView; // 治疗记录的listView列表
	private Button treatRecordAnalysis_btn; // 治疗记录分析按钮
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xth_cure_record_layout);
				
		initFindViewById();
		initListen();

	}
	//初始化控件
	private void initFindViewById() {
		head_ImageButton = (ImageButton)findViewById(R.id.Common_head_backImageButton);
		head_layout_center_tv = (TextView)findViewById(R.id.Common_head_layout_center_tv);
		
		listView = (ListView) findViewById(R.id.prt_little_peach_main_vp_testing_fm_treat_record_listView);
		treatRecordAnalysis_btn = (Button) findViewById(R.id.prt_little_peach_main_vp_testing_fm_treat_record_TreatRecordAnalysis_btn );
		
	}
	
	private void initListen(){
		head_ImageButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		head_layout_center_tv.setText("治疗记录");
		
		listView.setAdapter(new MyListViewAdapter());
		//进入治疗记录分析
		treatRecordAnalysis_btn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(),
						XTHCureRecordAnalysisActivity.class);
				startActivity(intent);
			}
		});
	}
	
	/**
	 * Adapter with eight rows and no backing data; getItem and getItemId both return the position.
	 */
	class MyListViewAdapter extends BaseAdapter{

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
			if (convertView == null) {
				// A new row is inflated only when the ListView has no recycled view to pass in.
				convertView = getLayoutInflater().inflate(R.layout.prt_little_peach_main_vp_testing_fm_treat_record_listview_item,
						null);
			}
			// The pink bar is hidden only for the first row. The else branch must set it back to
			// visible, because a recycled convertView may come from row 0 with the bar still
			// hidden.
			if(position == 0){
				convertView.findViewById(R.id.prt_little_peach_main_vp_testing_fm_treat_record_listview_item_pink_linear1).setVisibility(View.INVISIBLE);
			}else{
				convertView.findViewById(R.id.prt_little_peach_main_vp_testing_fm_treat_record_listview_item_pink_linear1).setVisibility(View.VISIBLE);
			}
			return convertView;
		}
		
	}

}

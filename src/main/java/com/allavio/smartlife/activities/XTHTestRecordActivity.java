/*
 * Shows a test-record screen titled " 检测记录" with a date row, a list of 8 fixed record rows and a
 * button that opens XTHTestRecordAnalysisActivity. onCreate finds the views first and then
 * attaches listeners and the adapter. Tapping the date row opens a plain AlertDialog with fixed
 * title and message text. The only per-row difference is that the first row hides its pink_linear1
 * view.
 */
package com.allavio.smartlife.activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.allavio.smartlife.Dialog.ShareToFriendsDialog;
import com.allavio.smartlife.util.XTHIncludeHeadLayoutContentUtil;
import com.allavio.smartlife.xth.R;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

public class XTHTestRecordActivity extends SwipeBackActivity{
	private ShareToFriendsDialog.Builder builder2;
	private LinearLayout dateLayout;
	private ListView listView;
	private Button testRecordAnalysis_btn;
	private View view;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xth_test_record_layout);
		
		XTHIncludeHeadLayoutContentUtil.setRedContentAndListener(XTHTestRecordActivity.this," 检测记录");
		
		// Must follow initFindViewById, because initListen attaches listeners and the adapter to
		// the fields it fills.
		initFindViewById();
		initListen();
	}

	private void initFindViewById() {
		dateLayout=(LinearLayout) findViewById(R.id.prt_little_peach_main_vp_testing_fm_test_record_dateLayout);
		listView=(ListView) findViewById(R.id.prt_little_peach_main_vp_testing_fm_test_record_listView);
		testRecordAnalysis_btn=(Button) findViewById(R.id.prt_little_peach_main_vp_testing_fm_test_record_TestRecordAnalysis_btn);
	}

	private void initListen() {
		builder2 = new ShareToFriendsDialog.Builder(getApplicationContext());
		dateLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Built with the activity rather than the application context, because showing an
				// AlertDialog needs an activity window.
				AlertDialog.Builder builder = new AlertDialog.Builder(XTHTestRecordActivity.this);
				builder.setTitle("日历");
				builder.setMessage("无语");
				AlertDialog alertDialog = builder.create();
				alertDialog.show();
			}
		});
		
		listView.setAdapter(new MyListViewAdapter());
		
		testRecordAnalysis_btn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(), XTHTestRecordAnalysisActivity.class);
				startActivity(intent);
			}
		});
	}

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
		public View getView(int position, View view, ViewGroup parent) {
			if (view == null) {
				view = getLayoutInflater().inflate(R.layout.prt_little_peach_main_vp_testing_fm_test_record_listview_item, null);
			}
			// Both branches are needed because rows are recycled. Without the else, the view
			// hidden for row 0 could be reused for row 7 and stay invisible.
			if (position == 0) {
				view.findViewById(R.id.prt_little_peach_main_vp_testing_fm_treat_record_listview_item_pink_linear1).setVisibility(View.INVISIBLE);
			}else {
				view.findViewById(R.id.prt_little_peach_main_vp_testing_fm_treat_record_listview_item_pink_linear1).setVisibility(View.VISIBLE);
			}
			return view;
		}
		
		
	}
}

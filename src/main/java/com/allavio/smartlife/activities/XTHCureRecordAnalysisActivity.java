/*
 * Treatment record analysis screen with a line chart, a step list and a pie chart. onCreate stores
 * the display width and takes one seventh of it as the horizontal step before looking up views and
 * wiring listeners. A background thread sends twelve points to mHandler, which runs on the main
 * thread and passes each one to LineView. A RadioGroup switches between the list and the pie
 * chart.
 */
package com.allavio.smartlife.activities;

import android.annotation.SuppressLint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.allavio.smartlife.views.LineView;
import com.allavio.smartlife.views.RotationView;
import com.allavio.smartlife.xth.R;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

/**
 * 治疗记录分析界面
 */
public class XTHCureRecordAnalysisActivity extends SwipeBackActivity {

	public static int mWindowWidth;

	private static final int MSG_DATA_CHANGE = 0x11;

	private RadioGroup treat_record_analysis_radioGroup; // 放置radioButton的布局
	private ImageButton head_ImageButton; // 返回图标
	private TextView head_layout_center_tv; // 头部标题布局中间的内容
	private RelativeLayout treat_record_analysis_pie_RelativeLayout; // 治疗步骤饼状图
	private ListView treat_record_analysis_listView; // 治疗步骤list列表
	private LineView lineView; // 治疗频率清楚折线图
	private Handler mHandler;
	/**
	 * mX is the x of the next point; only the worker thread advances it, by mAddx after each
	 * message.
	 */
	private int mX = 0;
	private int mAddx = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xth_cure_record_analysis_layout);
		mWindowWidth = getWindowManager().getDefaultDisplay().getWidth();
		// Example: on a display 1080 pixels wide, integer division gives 1080 / 7 = 154, so points
		// fall at x = 0, 154, 308 and so on.
		mAddx = mWindowWidth / 7;
		initFindViewById();
		initListen();
	}

	// 查找控件
	private void initFindViewById() {
		head_ImageButton = (ImageButton)findViewById(R.id.Common_head_backImageButton);
		head_layout_center_tv = (TextView)findViewById(R.id.Common_head_layout_center_tv);
		
		lineView = (LineView) findViewById(R.id.treat_record_lineView);
		treat_record_analysis_listView = (ListView) findViewById(R.id.prt_little_peach_main_vp_testing_fm_treat_record_analysis_listView);
		treat_record_analysis_radioGroup = (RadioGroup) findViewById(R.id.prt_little_peach_main_vp_testing_fm_treat_record_analysis_radioGroup);
		treat_record_analysis_pie_RelativeLayout = (RelativeLayout) findViewById(R.id.prt_little_peach_main_vp_testing_fm_treat_record_analysis_pie_RelativeLayout);
		RotationView  mRotatView = (RotationView) findViewById(R.id.mRotatView);
		//防止图片模糊BitmapDrawable 
		BitmapDrawable  drawable = (BitmapDrawable)getResources().getDrawable(R.drawable.pie_03);
		drawable.setAntiAlias(true);
		mRotatView.setBitMap(drawable.getBitmap());
		mRotatView.initSize();
	}
	 
	@SuppressLint("HandlerLeak")
	private void initListen() {
		head_ImageButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		
		head_layout_center_tv.setText("治疗记录分析");
		
		// The handler is created on the main thread, so handleMessage runs there and may update
		// lineView; the worker thread only posts messages to it.
		mHandler = new Handler() {
		
			@Override
			public void handleMessage(Message msg) {
				// 刷新折线图
				lineView.setRedLinePoint(msg.what, msg.arg2);
				super.handleMessage(msg);
			}
		};
		
		new Thread(){
			@Override
			public void run() {
				// The loop sends twelve points, for i from 0 to 11, with x going 0, mAddx, 2 *
				// mAddx and on up to 11 * mAddx.
				for(int i =0;i<=11;i++){
					Message msg = new Message();
					// The x coordinate travels in what and the y in arg2; y is a random whole
					// number from 0 to 199.
					msg.what = mX;
					msg.arg2 = (int)(Math.random()*200);
					mHandler.sendMessage(msg);
					try {
						// The 300 ms pause spaces out the points, so the line fills in over about
						// 12 * 300 = 3600 ms.
						sleep(300);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					mX +=mAddx;
				}
			}
		}.start();
		
		// 设置适配器
		treat_record_analysis_listView
				.setAdapter(new Treat_Record_Analysis_ListViewAdapter());

		// 给radioGroup设置改变监听事情
		treat_record_analysis_radioGroup
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						// The left radio button shows the list and hides the pie chart; any other
						// checked id shows the pie chart and hides the list. Each visibility check
						// only skips setting a value that is already in place.
						switch (checkedId) {
						case R.id.prt_little_peach_main_vp_testing_fm_treat_record_analysis_left_radioButton:
							if (treat_record_analysis_listView
									.getVisibility() != View.VISIBLE) {
								treat_record_analysis_listView
										.setVisibility(View.VISIBLE);
							}
							if (treat_record_analysis_pie_RelativeLayout
									.getVisibility() == View.VISIBLE) {
								treat_record_analysis_pie_RelativeLayout
										.setVisibility(View.GONE);
							}
							break;
						default:
							if (treat_record_analysis_pie_RelativeLayout
									.getVisibility() != View.VISIBLE) {
								treat_record_analysis_pie_RelativeLayout
										.setVisibility(View.VISIBLE);
							}
							if (treat_record_analysis_listView
									.getVisibility() == View.VISIBLE) {
								treat_record_analysis_listView
										.setVisibility(View.GONE);
							}
							break;
						}
					}
				});
	}

	/**
	 * Adapter with ten identical rows and no data; it reuses rows through convertView, and getItem
	 * returns the position.
	 */
	class Treat_Record_Analysis_ListViewAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return 10;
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
				convertView = getLayoutInflater()
						.inflate(
								R.layout.prt_little_peach_main_vp_testing_fm_treat_record_analysis_listview_item,
								null);
			}
			return convertView;
		}

	}
}

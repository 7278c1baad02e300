/*
 * Animates a line chart with 12 random point pairs and shows a fixed 12-row list under a
 * back-button header titled "检测记录分析". A worker thread sends one message every 300 ms. Each message
 * carries x in what and two y values in arg1 and arg2. The handler, created on the main thread,
 * passes them to lineView.setTwoLinePoint, so the view is only changed on the UI thread. x starts
 * at 0 and grows by a seventh of the screen width per step.
 */
package com.allavio.smartlife.activities;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.allavio.smartlife.views.LineView;
import com.allavio.smartlife.xth.R;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

public class XTHTestRecordAnalysisActivity extends SwipeBackActivity{
	private ListView dataListView;
	private LineView lineView;
	/**
	 * Current x for the next point, read and advanced only by the worker thread.
	 */
	private int mX=0;
	private Handler mHandler;
	private ImageButton head_ImageButton;
	private TextView head_layout_center_tv;
	private int mAddx;
	private static final int MSG_DATA_CHANGE=17;
	/**
	 * Public and static, updated on every onCreate from the display width in pixels.
	 */
	public  static int mWindowWidth;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xth_test_record_analysis_layout);
		mWindowWidth=getWindowManager().getDefaultDisplay().getWidth();
		// Horizontal step per point. For a 1080 px width it is 1080/7 = 154, giving x values 0,
		// 154, 308 and so on up to 11*154 = 1694. It must be set before initListen starts the
		// thread that reads it.
		mAddx=mWindowWidth/7;
		initFindViewById();
		initListen();
	}
	private void initListen() {
        head_ImageButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		head_layout_center_tv.setText("检测记录分析");
		
		// Created here on the main thread, before the thread starts, so every message it handles
		// runs where view updates are allowed.
		mHandler=new Handler(){
			@Override
			public void handleMessage(Message msg) {
				// Both lines get a point at the same x, with their own y values.
				lineView.setTwoLinePoint(msg.what, msg.arg1, msg.what, msg.arg2);
				super.handleMessage(msg);
			}
			
		};
	
		new Thread(){

			@Override
			public void run() {
				// i runs from 0 to 11, so exactly 12 messages are sent, about 300 ms apart.
				for (int i = 0; i <= 11; i++) {
	
					Message msg=new Message();
					msg.what=mX;
					// Math.random() is in [0, 1), so each y is an integer from 0 to 199.
					msg.arg1=(int) (Math.random()*200);
					msg.arg2=(int) (Math.random()*200);
					mHandler.sendMessage(msg);
					
					try {
						// An interrupt only prints the trace; the loop goes on and sends the next
						// point without waiting.
						sleep(300);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					// x advances after the message is sent, so the first point is at x = 0.
					mX=mX+mAddx;
					
				}
			}
			
		}.start();


	}
	private void initFindViewById() {
		head_ImageButton=(ImageButton) findViewById(R.id.Common_head_backImageButton);
		head_layout_center_tv=(TextView) findViewById(R.id.Common_head_layout_center_tv);
		lineView=(LineView) findViewById(R.id.lineView);
		lineView.setMBlueOnDraw();
		dataListView=(ListView) findViewById(R.id.prt_little_peach_main_vp_testing_fm_test_record_analysis_listView);
		dataListView.setAdapter(new DataListViewAdapter());
	}
	
	class DataListViewAdapter extends BaseAdapter{

		@Override
		public int getCount() {
			// Returns 12 identical rows, the same count as the points the thread sends; the
			// position does not change the row's view.
			return 12;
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
				view = getLayoutInflater().inflate(R.layout.prt_little_peach_main_vp_testing_fm_test_record_analysis_listview_item, null);
			}
			return view;
		}
		
	}
}

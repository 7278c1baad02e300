/*
 * Splash screen that records the display width in the static windowWidth. It then posts a message
 * to its handler with a 1500 ms delay; when the message arrives, the handler opens
 * StartSelectActivity and finishes this screen. onDestroy removes the pending message so the jump
 * cannot fire after the screen is gone.
 */
package com.allavio.smartlife.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.allavio.smartlife.xth.R;

/**
 *@类 描 述：开机启动界面
 */
public class StartActivity extends Activity {

	/**
	 * This is static so other classes can read it; it stays 0 until onCreate has run.
	 */
	public static int windowWidth;
	
	// 延时后跳转到选择界面
	Handler handler = new Handler() {
		@SuppressLint("HandlerLeak")
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			Intent intent = new Intent(getApplicationContext(),
					StartSelectActivity.class);
			startActivity(intent);
			StartActivity.this.finish();
		};
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.start_layout);
		
		 windowWidth = StartActivity.this.getWindowManager()
				.getDefaultDisplay().getWidth();
		
		handler.sendEmptyMessageDelayed(0, 1500);
	}
	
	// 离开或重建时取消未到的跳转
	@Override
	protected void onDestroy() {
		handler.removeMessages(0);
		super.onDestroy();
	}
	
	
}

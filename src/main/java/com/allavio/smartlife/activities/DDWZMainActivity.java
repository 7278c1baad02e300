/*
 * Hosts the main tabbed screen: a ViewPager over cure, record and mine fragments, kept in step
 * with a bottom RadioGroup, where a fourth radio button opens MainActivity instead of switching
 * pages. Before the views are bound, onCreate clears the static Bluetooth scan and connect flags,
 * hands this activity to LeScanCallback, sets MyAppcation.executeHanlder to 2 and asks
 * BluetoothUtils to open Bluetooth. A RESULT_OK for request code JUDGMENT_CAN_BE_USED then starts
 * a scan. A static handler shows a prepared toast when it gets any message, and back must be
 * pressed twice within 1.6 seconds to finish.
 */
package com.allavio.smartlife.activities;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.allavio.smartlife.adapter.XHTMainVpAdapter;
import com.allavio.smartlife.bluetooth.LeScanCallback;
import com.allavio.smartlife.bluetooth.MyAppcation;
import com.allavio.smartlife.constants.BluetoothConstants;
import com.allavio.smartlife.fragment.DDWZMainCureFragment;
import com.allavio.smartlife.fragment.DDWZMainMineFragment;
import com.allavio.smartlife.fragment.DDWZMainRecordFragment;
import com.allavio.smartlife.util.BluetoothUtils;
import com.allavio.smartlife.xth.R;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ShowToast")
public class DDWZMainActivity extends com.allavio.smartlife.util.DrenchedActivity {
	/**
	 * Assigned in initListen; the static handler calls show() on it, so it holds a value only
	 * after an instance of this activity has run onCreate.
	 */
	private static Toast toast;
	
	@SuppressLint("HandlerLeak")
	public static Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			toast.show();
			super.handleMessage(msg);
		};
	};

	private ViewPager electric_Needle_ViewPager;
	private RadioGroup rdoGrp_main;

	/**
	 * List order fixes the page index: 0 is the cure fragment, 1 record, 2 mine, matching the
	 * radio ids used in both listeners below.
	 */
	private List<Fragment> frags = new ArrayList<Fragment>();

	@SuppressWarnings("unused")
	@Override
	@TargetApi(18)
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ddwz_main_layout);
		
	    // Resets the shared scan and connect flags and gives LeScanCallback this activity before
	    // Bluetooth is opened at the end of onCreate.
	    BluetoothUtils.bluetoothScaning = false;
		LeScanCallback.bleConnecting = false;
		LeScanCallback.mActivity = this;
		
		// Stays 2 while this screen is alive; onDestroy sets it back to 0.
		MyAppcation.executeHanlder = 2;
        
		initFindViewById();

		initListen();
		
		BluetoothUtils.openBluetooth(this);
		
	}
	
	/**
	 * 绑定组件
	 */
	private void initFindViewById() {
		electric_Needle_ViewPager = (ViewPager) findViewById(R.id.Electric_needle_main_acivity_ViewPager);
		rdoGrp_main = (RadioGroup) findViewById(R.id.Electric_needle_main_acivity_radioGroup);
		
		// The cure fragment is the only one given this activity in its constructor.
		frags.add(new DDWZMainCureFragment(this));
		frags.add(new DDWZMainRecordFragment());
		frags.add(new DDWZMainMineFragment());
		
	}
	
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code JUDGMENT_CAN_BE_USED is handled here; RESULT_OK clears the scanning
		// flag first so startScan is not skipped as already running.
		if (requestCode == BluetoothConstants.JUDGMENT_CAN_BE_USED) {
			// A cancelled request is dropped here and not passed to the superclass; results other
			// than OK or cancelled do go to the superclass.
			if (resultCode == RESULT_CANCELED) {
			} else if (resultCode == RESULT_OK) {
				BluetoothUtils.bluetoothScaning = false;
	        	BluetoothUtils.startScan(this, true);
			} else {
				super.onActivityResult(requestCode, resultCode, data);
			}
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
	
	/**
	 * True during the 1600 ms after a first back press; handler2 clears it when message 0x200
	 * arrives.
	 */
	private boolean onBack = false;

	/**
	 * 设置监听
	 */
	private void initListen() {
		
		// 设置默认选项
		rdoGrp_main.check(R.id.Electric_needle_main_acivity_radioGroup_test);
		
		/**
		 * 设置底部导航选项状态改变监听事件
		 */
		rdoGrp_main
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						// Test, treat and mine select pages 0, 1 and 2; the home page id opens
						// MainActivity without changing the page or finishing this screen. The
						// default check is made before this listener is set, so it does not run
						// for it.
						switch (checkedId) {
						case R.id.Electric_needle_main_acivity_radioGroup_test:
							electric_Needle_ViewPager.setCurrentItem(0);
							break;
						case R.id.Electric_needle_main_acivity_radioGroup_treat:
							electric_Needle_ViewPager.setCurrentItem(1);
							break;
						case R.id.Electric_needle_main_acivity_radioGroup_mine:
							electric_Needle_ViewPager.setCurrentItem(2);
							break;
						case R.id.Electric_needle_main_acivity_radioGroup_homePager:
							Intent intent = new Intent(getApplicationContext(),
									MainActivity.class);
							DDWZMainActivity.this.startActivity(intent);
							break;
						default:
							break;
						}
					}
				});
		
		
		// Built once per onCreate with the application context and stored in the static field, so
		// the static handler can show it later.
		toast = Toast.makeText(getApplicationContext(), "连接成功", Toast.LENGTH_LONG);
		toast.setGravity(Gravity.CENTER, 0, 0);
		
		/**
		 * 设置ViewPager滑动切换的监听事件
		 */
		electric_Needle_ViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {

				// Mirrors the radio listener: checking a button here fires onCheckedChanged, which
				// sets the page that is already current.
				switch (position) {
				case 0:
					rdoGrp_main
							.check(R.id.Electric_needle_main_acivity_radioGroup_test);
					break;
				case 1:
					rdoGrp_main
							.check(R.id.Electric_needle_main_acivity_radioGroup_treat);
					break;
				case 2:
					rdoGrp_main
							.check(R.id.Electric_needle_main_acivity_radioGroup_mine);
					break;
				default:
					break;
				}
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});

		// Set after both listeners and reading the list filled in initFindViewById, so that method
		// must run before initListen.
		electric_Needle_ViewPager.setAdapter(new XHTMainVpAdapter(
				getSupportFragmentManager(), frags));
	}
	
	@Override
	protected void onDestroy() {
		// Clears the shared value set in onCreate before the activity is torn down.
		MyAppcation.executeHanlder = 0;
		super.onDestroy();
	}

	// 连续两次返回退出APP
	@Override
	public void onBackPressed() {
		// The first press only sets the flag and schedules message 0x200 after 1600 ms; a second
		// press before it arrives finishes. Presses at 0 and 1000 ms finish; presses at 0 and 2000
		// ms each just show the hint.
		if (!onBack) {
			onBack = true;
			Toast.makeText(getApplicationContext(), "再按一次退出", Toast.LENGTH_LONG)
					.show();
			handler2.sendEmptyMessageDelayed(0x200, 1600);
		} else {
			finish();
		}
	}
	
	@SuppressLint("HandlerLeak")
	public Handler handler2 = new Handler() {
		public void handleMessage(android.os.Message msg) {
			// Only message 0x200 resets the back-press flag; any other message is ignored.
			if(msg.what == 0x200){
				onBack = false;
			}
		}
	};

	/**
	 * 一挡次数数据
	 */
	public static final int oneDangCountData = 10;
	/**
	 * 二挡次数数据
	 */
	public static final int twoDangCountData = 13;
	/**
	 * 三挡次数数据
	 */
	public static final int threeDangCountData = 15;
	/**
	 * 四挡次数数据
	 */
	public static final int fourDangCountData = 18;
	/**
	 * 五挡次数数据
	 */
	public static final int fiveDangCountData = 20;
	
	
	
	
}

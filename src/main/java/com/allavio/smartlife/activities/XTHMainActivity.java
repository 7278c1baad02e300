/*
 * Hosts three fragments in a ViewPager, keeps a RadioGroup in step with the visible page, and asks
 * for Bluetooth on creation. onCreate clears the scan and connecting flags in BluetoothUtils and
 * LeScanCallback, registers itself as LeScanCallback.mActivity and sets MyAppcation.executeHanlder
 * to 1, which onDestroy resets to 0. It then binds views and listeners before calling
 * openBluetooth. Swiping checks the matching radio button and checking a button moves the pager.
 * The static handler shows one shared toast for any message it receives. Back must be pressed
 * twice within 1600 ms to finish.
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
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.allavio.smartlife.adapter.XHTMainVpAdapter;
import com.allavio.smartlife.bluetooth.LeScanCallback;
import com.allavio.smartlife.bluetooth.MyAppcation;
import com.allavio.smartlife.constants.BluetoothConstants;
import com.allavio.smartlife.fragment.XTHMainCureFragment;
import com.allavio.smartlife.fragment.XTHMainMineFragment;
import com.allavio.smartlife.fragment.XTHMainTestFragment;
import com.allavio.smartlife.util.BluetoothUtils;
import com.allavio.smartlife.util.DrenchedActivity;
import com.allavio.smartlife.xth.R;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ShowToast")
public class XTHMainActivity extends DrenchedActivity {
	private List<Fragment> frags = new ArrayList<Fragment>();
	private ViewPager little_peach_main_acivity_ViewPager;
	private RadioGroup rGroup;
	/**
	 * Shows the toast built in initListen for every message, whatever its what value, so
	 * initListen must have run before any message is posted here.
	 */
	public static Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			toast.show();
			super.handleMessage(msg);
		}
	};
	/**
	 * Static, so it is shared by all instances and replaced each time initListen runs; it is built
	 * from the application context so it can be shown from the static handler.
	 */
	private static Toast toast;
	/**
	 * Read from the "treat_flag" intent extra, default false; true opens page 0 (test), false
	 * opens page 2 (mine).
	 */
	private boolean treat_flag;
	private RadioButton rdo_homePager;
	// 两次返回按键
	private boolean onBack = false;

	@Override
	@TargetApi(18)
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xth_main_layout);
		// Clears leftover scan and connecting state before this screen requests Bluetooth again.
		BluetoothUtils.bluetoothScaning = false;
		LeScanCallback.bleConnecting = false;
		LeScanCallback.mActivity = XTHMainActivity.this;
		MyAppcation.executeHanlder = 1;

		initFindViewById();
		initListen();

		BluetoothUtils.openBluetooth(XTHMainActivity.this);
	}

	private void initFindViewById() {
		treat_flag = getIntent().getBooleanExtra("treat_flag", false);

		little_peach_main_acivity_ViewPager = (ViewPager) findViewById(R.id.prt_little_peach_main_acivity_ViewPager);
		rdo_homePager = (RadioButton) findViewById(R.id.prt_little_peach_main_acivity_radioGroup_homePager);
		rGroup = (RadioGroup) findViewById(R.id.prt_little_peach_main_acivity_radioGroup);
	}

	@Override
	protected void onDestroy() {
		MyAppcation.executeHanlder = 0;
		System.out.println("onDestroy---");
		super.onDestroy();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// JUDGMENT_CAN_BE_USED is the request code for enabling Bluetooth; a refusal is ignored
		// and an approval starts a scan.
		if (requestCode == BluetoothConstants.JUDGMENT_CAN_BE_USED
				&& resultCode == RESULT_CANCELED) {
			// 用户拒绝开启蓝牙，不做处理
		} else if (requestCode == BluetoothConstants.JUDGMENT_CAN_BE_USED
				&& resultCode == RESULT_OK) {
			BluetoothUtils.bluetoothScaning = false;
			BluetoothUtils.startScan(this, true);
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}

	}

	public void initListen() {

		// The home button leaves this screen for MainActivity instead of changing the page; its id
		// is not handled by either switch below.
		rdo_homePager.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(),
						MainActivity.class);
				startActivity(intent);

			}
		});

		toast = Toast.makeText(getApplicationContext(), "连接成功", Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		// The order of adding sets the page indexes, 0 test, 1 cure, 2 mine, which both switch
		// statements below rely on.
		frags.add(new XTHMainTestFragment());
		frags.add(new XTHMainCureFragment());
		frags.add(new XTHMainMineFragment());
		// 给viewPager设置fragment适配器
		XHTMainVpAdapter adapter = new XHTMainVpAdapter(
				getSupportFragmentManager(), frags);
		little_peach_main_acivity_ViewPager.setAdapter(adapter);

		// The initial page and button are set before either listener is attached, so this check
		// does not fire onCheckedChanged and the page is set explicitly.
		if (treat_flag) {
			little_peach_main_acivity_ViewPager.setCurrentItem(0);
			rGroup.check(R.id.prt_little_peach_main_acivity_radioGroup_test);
		} else {
			little_peach_main_acivity_ViewPager.setCurrentItem(2);
			rGroup.check(R.id.prt_little_peach_main_acivity_radioGroup_mine);
		}

		// 设置viewPager滑动监听
		little_peach_main_acivity_ViewPager
				.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

					@Override
					public void onPageSelected(int position) {
						// Positions outside 0 to 2 leave the checked button unchanged.
						switch (position) {
						case 0:
							rGroup.check(R.id.prt_little_peach_main_acivity_radioGroup_test);
							break;
						case 1:
							rGroup.check(R.id.prt_little_peach_main_acivity_radioGroup_treat);
							break;
						case 2:
							rGroup.check(R.id.prt_little_peach_main_acivity_radioGroup_mine);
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

		// 设置radioGroup点击监听
		rGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// The two listeners feed each other: checking a button moves the pager, whose
				// onPageSelected checks the same id again. RadioGroup.check on the already-checked
				// id fires nothing, so the loop stops after one round.
				switch (checkedId) {
				case R.id.prt_little_peach_main_acivity_radioGroup_test:
					little_peach_main_acivity_ViewPager.setCurrentItem(0);
					break;
				case R.id.prt_little_peach_main_acivity_radioGroup_treat:
					little_peach_main_acivity_ViewPager.setCurrentItem(1);
					break;
				case R.id.prt_little_peach_main_acivity_radioGroup_mine:
					little_peach_main_acivity_ViewPager.setCurrentItem(2);
					break;
				}
			}
		});
	}

	/**
	 * 两次返回按键
	 */
	public Handler handler2 = new Handler() {
		// Only what 0x200 clears the back flag; any other message is ignored.
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 0x200:
				onBack = false;
				break;
			default:
				break;
			}
		}
	};

	@Override
	public void onBackPressed() {
		// The first press sets the flag and schedules its reset in 1600 ms. For example, presses
		// at 0 ms and 1000 ms finish the activity, while presses at 0 ms and 2000 ms only show the
		// hint again.
		if (onBack == false) {
			onBack = true;
			Toast.makeText(getApplicationContext(), "再按一次退出", Toast.LENGTH_LONG).show();
			// 利用handler延迟发送更改状态信息
			handler2.sendEmptyMessageDelayed(0x200, 1600);
		} else {
			finish();
		}
	}
}

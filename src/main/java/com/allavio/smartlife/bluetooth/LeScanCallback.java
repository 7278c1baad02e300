/*
 * Reacts to BLE scan results: the first device whose name matches
 * BluetoothConstants.BLUETOOTH_NAME stops the scan, has its address recorded and causes
 * BleLeService to be bound. When the binding completes, mServiceConnection initializes the service
 * and connects it to that address. All state is static and shared: one callback instance, the
 * activity, the address, the service and the bleConnecting flag. getMyLeScanCallback must be
 * called before scanning so that mActivity is set before onLeScan uses it.
 */
package com.allavio.smartlife.bluetooth;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import com.allavio.smartlife.constants.BluetoothConstants;
import com.allavio.smartlife.constants.LogConstants;
import com.allavio.smartlife.service.BleLeService;
import com.allavio.smartlife.util.BluetoothUtils;

/**
 * 扫描蓝牙设备时的回调函数
 *
 */
@SuppressLint("NewApi")
public class LeScanCallback implements BluetoothAdapter.LeScanCallback {

	/**
	 * Static reference to the activity passed in; it is replaced once that activity is destroyed.
	 */
	public static Activity mActivity;
	private static String mDriveAddress;// 地址
	public static LeScanCallback mLeScanCallback;
	private static BleLeService mBleLeService;// 服务
	/**
	 * Set true on the first matching device and never reset in this class, so every later match is
	 * ignored.
	 */
	public static boolean bleConnecting = false;// 是否连接中,初始状态为未连接
	
	public static ServiceConnection mServiceConnection = new ServiceConnection() {

		// BLE服务连接
		@Override
		public void onServiceConnected(ComponentName componentName,
				IBinder service) {
			// The cast works only because BleLeService returns its LocalBinder to clients in the
			// same process.
			mBleLeService = ((BleLeService.LocalBinder) service).getService();
			mBleLeService.initialize();
			System.out.println("地址" + mDriveAddress);

			// mDriveAddress is set in onLeScan before bindService is called, so it already holds
			// the matched device's address here.
			mBleLeService.connect(mDriveAddress);

		}

		// BLE服务连接断开
		@Override
		public void onServiceDisconnected(ComponentName componentName) {
			System.out.println("连接器服务连接断开");
			mBleLeService = null;
		}
	};

	
	public static LeScanCallback getMyLeScanCallback(Activity activity) {
		Log.i(LogConstants.LOG_INFO_TAG, "LeScanCallback  --->  getMyLeScanCallback() ");
		// The caller's activity is kept while the one held has not been destroyed.
		if (mActivity == null || mActivity.isDestroyed()) {
			mActivity = activity;
		}
		// Created lazily once and then returned to every caller.
		if (mLeScanCallback == null) {
			mLeScanCallback = new LeScanCallback();
		}
		return mLeScanCallback;
	}

	/**
	 * 参数一:搜索到的设备 参数二:信号强度 参数三:广播数据
	 */
	@Override
	public void onLeScan(final BluetoothDevice device, int rssi,
			byte[] scanRecord) {
		System.out.println("LeScanCallback  --->  onLeScan  --->"
				+ device.getName() + "--->" + device.getAddress());

		// Scan results can arrive off the main thread, so the check and the binding run on the UI
		// thread, where bleConnecting is both read and set.
		mActivity.runOnUiThread(new Runnable() {

			@Override
			public void run() {

				// Calling equals on the constant makes a device with a null name simply fail the
				// match instead of throwing.
				if ((BluetoothConstants.BLUETOOTH_NAME.equals(device.getName()))
						&& (!bleConnecting)) {
					bleConnecting = true;// 第一次进来的时候,执行一次,之后就不执行了.
					// Scanning stops before the bind starts, so no further results compete with
					// the connection.
					BluetoothUtils.startScan(mActivity, false);// 停止扫描蓝牙
					mDriveAddress = device.getAddress();
					Intent gattServiceIntent 
					= new Intent(mActivity,
							BleLeService.class);
					// BIND_AUTO_CREATE starts the service if it is not already running, and the
					// result comes back through mServiceConnection.
					mActivity.bindService(gattServiceIntent, mServiceConnection,
							Context.BIND_AUTO_CREATE);// 绑定服务函数
					System.out.println("LeScanCallback  --->  onLeScan  --->绑定服务");
					
				}

			}
		});
	}

}

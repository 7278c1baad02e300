/*
 * Static helpers that share one cached BluetoothManager and adapter. They check BLE support and
 * whether Bluetooth is on, ask the user to enable it, and start or stop the LE scan with
 * LeScanCallback's callback. openBluetooth either requests enabling, with the result expected
 * under BluetoothConstants.JUDGMENT_CAN_BE_USED, or starts a scan at once. A started scan is
 * stopped after BluetoothConstants.LESAN_TIME by a runnable posted on bleHandler. bleHandler also
 * handles disconnects reported by BleLeService: it unbinds the service, clears bleConnecting and
 * scans again. sendBleDate passes outgoing bytes to BleLeService.writeCharacteristic, or starts
 * searching again when there is no connection and no scan.
 */
package com.allavio.smartlife.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.widget.Toast;

import com.litesuits.bluetooth.LiteBluetooth;
import com.litesuits.bluetooth.conn.LiteBleConnector;
import com.allavio.smartlife.bluetooth.LeScanCallback;
import com.allavio.smartlife.constants.BluetoothConstants;
import com.allavio.smartlife.constants.LogConstants;
import com.allavio.smartlife.service.BleLeService;

import java.util.UUID;

/**
 * 
 * @功能 蓝牙操作的类
 * 
 */
@SuppressLint("NewApi")
public class BluetoothUtils {

	/**
	 * Filled lazily by the first call to openBluetooth, getBluetoothAdapter or getOpenBluetooth,
	 * and reused after that.
	 */
	private static BluetoothAdapter mBluetoothAdapter;			//蓝牙适配器
	public static BluetoothManager mBluetoothManager;			//蓝牙管理器
	/**
	 * 使用LiteBluetooth的类
	 */
	public static LiteBluetooth mLiteBlueTooth;
	public static LiteBleConnector mLiteBleConnector;
	/**
	 * Set when a scan starts and cleared by the timed stop or by a stop request; startScan refuses
	 * a new scan while it is set.
	 */
	public static boolean bluetoothScaning = false;				//设备是否正在搜索中

	
	/**
	 * 
	 * @功能 搜索蓝牙
	 * @param mActivity
	 * 
	 */
	@SuppressWarnings("deprecation")
	public static void openBluetooth(Activity mActivity) {
		
		// ---------------检测是否支持蓝牙设备-----------------//
		if (!mActivity.getPackageManager().hasSystemFeature(
				PackageManager.FEATURE_BLUETOOTH_LE)) {
			Toast.makeText(mActivity, "不支持蓝牙", Toast.LENGTH_SHORT).show();
		} else {
			
			if (mBluetoothManager == null) {
				mBluetoothManager = (BluetoothManager) mActivity.getSystemService(Context.BLUETOOTH_SERVICE);
			}
			if (mBluetoothAdapter == null) {
				mBluetoothAdapter = mBluetoothManager.getAdapter();
			}
			
			// ---------------获取打开蓝牙请求-----------------//
			if (!mBluetoothAdapter.isEnabled()) {
				Intent enableIntent = new Intent(
						BluetoothAdapter.ACTION_REQUEST_ENABLE);

					// Request code JUDGMENT_CAN_BE_USED identifies the enable request in
					// onActivityResult; scanning does not start here when Bluetooth is off.
					mActivity.startActivityForResult(enableIntent,
							BluetoothConstants.JUDGMENT_CAN_BE_USED);
			}else{		//如果蓝牙已经处在开启状态，那直接开始扫描
				System.out.println("开始扫描");
				// startScan repeats the support and enabled checks before it scans.
				startScan(mActivity, true);
			}
		}
		
	}
	
	/**
	 * 
	 * @功能 获取蓝牙适配器
	 * @param mContext
	 * 
	 */
	@SuppressLint("NewApi")
	public static BluetoothAdapter getBluetoothAdapter(Context mContext){
		if (mBluetoothManager == null) {
			mBluetoothManager = (BluetoothManager)mContext.getSystemService(Context.BLUETOOTH_SERVICE);
		}
		if (mBluetoothAdapter == null) {
			mBluetoothAdapter = mBluetoothManager.getAdapter();
		}
		return mBluetoothAdapter;
	}
	
	/**
	 * 
	 * @功能 判断当前设备的蓝牙功能是否可以使用
	 * @param mActivity
	 * 
	 */
	public static boolean judgmentCanBeUsed(Activity mActivity){
		boolean canBeUsed = false;		//判断当前手机是否能用蓝牙
		if(supportBluetooh(mActivity)){			// ---------检测是否支持蓝牙设备-----------//
			// Only launches the enable dialog and returns false at once; the user's answer arrives
			// later in onActivityResult with JUDGMENT_CAN_BE_USED.
			if(!getBluetoothAdapter(mActivity).isEnabled()){
				Intent enableIntent = new Intent(
						BluetoothAdapter.ACTION_REQUEST_ENABLE);
					mActivity.startActivityForResult(enableIntent,
							BluetoothConstants.JUDGMENT_CAN_BE_USED);
			}else{
				canBeUsed = true;
			}
		}
		return canBeUsed;
	}
	
	/**
	 * 
	 * @功能 判断是否支持蓝牙
	 * @param mContext
	 * 
	 */
	public static boolean supportBluetooh(Context mContext){
		boolean support = false;
		if (!mContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {		// ----------检测是否支持蓝牙设备------------//
			Toast.makeText(mContext, "不支持蓝牙", Toast.LENGTH_SHORT).show();
		} else {
			// Passing the feature check is not enough: a null adapter also counts as unsupported
			// and shows the same toast.
			if(getBluetoothAdapter(mContext) == null){
				Toast.makeText(mContext, "不支持蓝牙", Toast.LENGTH_SHORT).show();
			}else{
				support = true;
			}
		}
		return support;
	}

	/**
	 * 
	 * @功能 获取 LiteBleConnector
	 * @param mActivity
	 * 
	 */
	@SuppressLint("NewApi")
	public static LiteBleConnector getBleConnector(Activity mActivity) {
		// Created once and reused; only the first call goes through getLiteBluetooth and therefore
		// openBluetooth.
		if(mLiteBleConnector == null){
			mLiteBleConnector = getLiteBluetooth(mActivity).newBleConnector();
		}
		return mLiteBleConnector;
	}

	/**
	 * 
	 * @功能 获取 LiteBluetooth
	 * @param mActivity
	 * 
	 */
	@SuppressLint("NewApi")
	public static LiteBluetooth getLiteBluetooth(Activity mActivity) {
		// Runs on every call, so asking for the LiteBluetooth instance may also show the enable
		// dialog or start a scan.
		openBluetooth(mActivity);
		if(mLiteBlueTooth == null){
			mLiteBlueTooth = new LiteBluetooth(mActivity);
		}
		return mLiteBlueTooth;
	}

	/**
	 * 
	 * @功能 开始或停止扫描
	 * @param mActivity
	 * @param scan		扫描或停止
	 * 
	 */
	@SuppressWarnings("deprecation")
	public static void startScan(final Activity mActivity,boolean scan) {

		if(supportBluetooh(mActivity)){			//设备支持蓝牙
			if(getBluetoothAdapter(mActivity).isEnabled()){		//蓝牙处在正常开启状态
				if (scan) {
					// A scan is refused while one is running or while LeScanCallback reports that
					// a connection is in progress.
					if(bluetoothScaning==false && LeScanCallback.bleConnecting == false){
						// Posted before starting, it stops the scan after 10 seconds unless it was
						// already stopped; an earlier scan's pending stop is dropped first.
						bleHandler.removeCallbacksAndMessages(BluetoothUtils.class);
						bleHandler.postAtTime(new Runnable() {
							@Override
							public void run() {
								if(bluetoothScaning){
									Log.i(LogConstants.LOG_INFO_TAG, "停止扫苗");
									bluetoothScaning = false;
									getBluetoothAdapter(mActivity).stopLeScan(LeScanCallback.getMyLeScanCallback(mActivity));
								}
							}
						}, BluetoothUtils.class, SystemClock.uptimeMillis() + BluetoothConstants.LESAN_TIME);
						bluetoothScaning = true;
						// stopLeScan is given the callback from the same getter, because Android
						// matches a stop to the callback that started the scan.
						getBluetoothAdapter(mActivity).startLeScan(LeScanCallback.getMyLeScanCallback(mActivity));
						Log.i(LogConstants.LOG_INFO_TAG, "bluetooth  --->  开始扫描");
						
					}else{
						Log.i(LogConstants.LOG_INFO_TAG, "已经在扫描中了");
					}
				} else {
					bluetoothScaning = true;
					Log.i(LogConstants.LOG_INFO_TAG, "已经在扫描中");
					// Clearing the flag lets the next startScan(true) begin a scan. The pending
					// timed stop stays queued until that scan removes it, or it runs and finds the
					// flag false.
					bluetoothScaning = false;
					getBluetoothAdapter(mActivity).stopLeScan(LeScanCallback.getMyLeScanCallback(mActivity));
				}
			}
		}
	}
	
	/**
	 * 
	 * @功能 蓝牙释放的handler
	 * 
	 */
	public static Handler bleHandler = new Handler() {
		// Every message gets the same handling, whatever its what value. It needs
		// LeScanCallback.mActivity and mServiceConnection to be set by an earlier bind.
		@Override
		public void handleMessage(Message msg) {
			Log.i(LogConstants.LOG_INFO_TAG, "取消绑定");
			LeScanCallback.mActivity.unbindService(LeScanCallback.mServiceConnection);		//断开蓝牙后释放服务
			LeScanCallback.bleConnecting = false;
			Toast.makeText(LeScanCallback.mActivity, "设备已断开连接",Toast.LENGTH_SHORT).show();
			startScan(LeScanCallback.mActivity, true);
		};
	};
	
	/**
	 * 
	 * @功能	获取蓝牙开启状态
	 * 
	 */
	public static boolean getOpenBluetooth(Activity mActvity){
		boolean openBluetooth = false;
		if (mBluetoothManager == null) {
			mBluetoothManager = (BluetoothManager) mActvity.getSystemService(Context.BLUETOOTH_SERVICE);
		}
		if (mBluetoothAdapter == null) {
			mBluetoothAdapter = mBluetoothManager.getAdapter();
		}
		// No feature check is made here; the result is simply the adapter's enabled state.
		if(mBluetoothAdapter.isEnabled()){
			openBluetooth = true;
		}
		return openBluetooth;
	}
	
	/**
	 * 
	 * @功能 发送蓝牙信息
	 * @接收 需要发送的数据
	 * 
	 */
	public static void sendBleDate(byte[] data){
		// When there is no connection and no scan, the data is dropped and openBluetooth starts
		// the search again. While a scan is running the data still goes to writeCharacteristic,
		// which sends only if a GATT and characteristic are stored.
		if(LeScanCallback.bleConnecting == false && bluetoothScaning == false){
			openBluetooth(LeScanCallback.mActivity);
		}else{
			BleLeService.writeCharacteristic(data);
		}
	}
	
    /**
     * Fixed identifiers that BleLeService looks up after discovery; UUID.fromString throws when
     * the class loads if a constant is malformed.
     */
    public static UUID serverUUID = UUID
    	        .fromString(BluetoothConstants.SERVER_UUID);

    public static UUID charactUUID = UUID
    	        .fromString(BluetoothConstants.CHARACTERISTIC_UUID);
}

/*
 * Extends the litesuits GATT callback as one shared instance. A successful connection starts
 * service discovery, while discovery results and connection failures are only logged and
 * characteristic changes are ignored.
 */
package com.allavio.smartlife.bluetooth;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.util.Log;

import com.allavio.smartlife.constants.LogConstants;
import com.litesuits.bluetooth.exception.BleException;

@SuppressLint("NewApi")
public class LiteBleGattCallback extends
		com.litesuits.bluetooth.LiteBleGattCallback {
	public static LiteBleGattCallback mLiteBleGattCallback;

	public static LiteBleGattCallback getLiteBleGattCallback() {
		// Created lazily once and then returned to every caller.
		if (mLiteBleGattCallback == null) {
			mLiteBleGattCallback = new LiteBleGattCallback();
		}
		return mLiteBleGattCallback;
	}

	/**
	 * 连接成功后回调,开始发现服务
	 */
	@Override
	public void onConnectSuccess(BluetoothGatt gatt, int status) {
		Log.i(LogConstants.LOG_INFO_TAG, "MyLiteBleGattCallback  --->  onConnectSuccess  --->"
				+ "连接成功");
		// Discovery runs asynchronously, and its result arrives in onServicesDiscovered below,
		// which only logs it.
		gatt.discoverServices();// 发现设备所包含的服务
	}

	/**
	 * 发现服务后的回调
	 */
	@SuppressLint("ShowToast")
	@Override
	public void onServicesDiscovered(BluetoothGatt gatt, int status) {
		Log.i(LogConstants.LOG_INFO_TAG, "MyLiteBleGattCallback  --->  onServicesDiscovered  --->"
				+ "获得服务");
	}

	/**
	 * 连接失败后的回调.
	 *
	 */
	@Override
	public void onConnectFailure(BleException exception) {
		Log.i(LogConstants.LOG_INFO_TAG, "MyLiteBleGattCallback  --->  onConnectFailure  --->"
				+ "连接失败");
	}

	/**
	 * 特征值改变时的回调
	 */
	@Override
	public void onCharacteristicChanged(BluetoothGatt gatt,
			BluetoothGattCharacteristic characteristic) {
	}

}

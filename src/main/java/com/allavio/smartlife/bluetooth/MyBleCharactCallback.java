/*
 * Shared callback for litesuits characteristic operations that reports success or failure only by
 * printing, without acting on the characteristic.
 */
package com.allavio.smartlife.bluetooth;

import android.bluetooth.BluetoothGattCharacteristic;

import com.litesuits.bluetooth.conn.BleCharactCallback;
import com.litesuits.bluetooth.exception.BleException;

public class MyBleCharactCallback extends BleCharactCallback {
	public static MyBleCharactCallback myBleCharactCallback;

	/**
	 * Created lazily once and then returned to every caller.
	 */
	public static MyBleCharactCallback getMyBleCharactCallback() {
		if (myBleCharactCallback == null) {
			myBleCharactCallback = new MyBleCharactCallback();
		}
		return myBleCharactCallback;
	}

	/**
	 * 回调特征的状态
	 */
	@Override
	public void onSuccess(BluetoothGattCharacteristic characteristic) {
		System.out.println("写入特征成功");

	}

	@Override
	public void onFailure(BleException exception) {
		System.out.println("写入特征失败");
	}

}

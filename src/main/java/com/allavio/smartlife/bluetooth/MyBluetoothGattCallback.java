/*
 * Handles the platform GATT events for one connection as a shared instance. When the link reaches
 * the connected state, service discovery starts; onServicesDiscovered then looks up the service
 * and characteristic from BluetoothConstants and requests a read. The value read arrives in
 * onCharacteristicRead, and notified changes arrive in onCharacteristicChanged; both only print
 * the bytes. Write results are ignored, and the signal strength is printed whenever a read of it
 * is reported.
 */
package com.allavio.smartlife.bluetooth;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;

import com.allavio.smartlife.constants.BluetoothConstants;

import java.util.Arrays;
import java.util.UUID;

@SuppressLint("NewApi")
public class MyBluetoothGattCallback extends BluetoothGattCallback {
	public static MyBluetoothGattCallback myBluetoothGattCallback;

	public static MyBluetoothGattCallback getBluetoothGattCallback() {
		System.out.println("进来了");
		if (myBluetoothGattCallback == null) {
			myBluetoothGattCallback = new MyBluetoothGattCallback();
		}

		return myBluetoothGattCallback;
	}

	@Override
	public void onCharacteristicChanged(BluetoothGatt gatt,
			BluetoothGattCharacteristic characteristic) {
		// Arrays.toString prints Java's signed bytes, so a value byte of 0xFF appears as -1.
		System.out.println("读取特征：" + Arrays.toString(characteristic.getValue()));
	}

	/**
	 * Write completions are received but not acted on.
	 */
	@Override
	public void onCharacteristicWrite(BluetoothGatt gatt,
			BluetoothGattCharacteristic characteristic, int status) {
	}

	@Override
	public void onCharacteristicRead(BluetoothGatt gatt,
			BluetoothGattCharacteristic characteristic, int status) {
		System.out.println("读取特征：" + Arrays.toString(characteristic.getValue()));
	}

	@Override
	public void onConnectionStateChange(BluetoothGatt gatt, int status,
			int newState) {
		// Discovery is started only once the link is connected.
		if (newState == BluetoothProfile.STATE_CONNECTED) {
			gatt.discoverServices();
		}
	}

	// 读取信号强度的回调
	@Override
	public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
		// rssi is given in dBm and is usually negative, for example -60, and this callback fires
		// only after a readRemoteRssi request.
		System.out.println("信号强度:" + rssi);
	}

	@Override
	public void onServicesDiscovered(BluetoothGatt gatt, int status) {
		// Looks up the service and characteristic by fixed UUIDs built on the standard Bluetooth
		// base UUID; a device without them is left alone.
		BluetoothGattService service = gatt.getService(UUID
				.fromString(BluetoothConstants.SERVER_UUID));// 设置主服务的UUID
		if (service == null) {
			return;
		}
		BluetoothGattCharacteristic chara = service
				.getCharacteristic(UUID
						.fromString(BluetoothConstants.CHARACTERISTIC_UUID));// 特征值UUID
		gatt.connect();
		// If the service lacks the characteristic, no read is requested; otherwise the value
		// arrives in onCharacteristicRead.
		if (chara != null) {
			gatt.readCharacteristic(chara);
		}
	}
}

/*
 * Stand-in for LiteBluetooth's gatt callback (the library is served by no registry reachable
 * here): a connection is reported through onConnectSuccess, a failed or lost one through
 * onConnectFailure.
 */
package com.litesuits.bluetooth;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothProfile;

import com.litesuits.bluetooth.exception.BleException;

public abstract class LiteBleGattCallback extends BluetoothGattCallback {

	@Override
	public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
		if (newState == BluetoothProfile.STATE_CONNECTED) {
			onConnectSuccess(gatt, status);
		} else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
			onConnectFailure(new BleException("gatt status " + status));
		}
	}

	public abstract void onConnectSuccess(BluetoothGatt gatt, int status);

	public abstract void onConnectFailure(BleException exception);
}

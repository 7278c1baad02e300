/*
 * Stand-in for LiteBluetooth's characteristic callback (the library is served by no registry
 * reachable here).
 */
package com.litesuits.bluetooth.conn;

import android.bluetooth.BluetoothGattCharacteristic;

import com.litesuits.bluetooth.exception.BleException;

public abstract class BleCharactCallback {
	public abstract void onSuccess(BluetoothGattCharacteristic characteristic);

	public abstract void onFailure(BleException exception);
}

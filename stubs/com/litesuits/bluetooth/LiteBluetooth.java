/*
 * Stand-in for LiteBluetooth's entry class (the library is served by no registry reachable here):
 * it is made from a context and hands out connectors.
 */
package com.litesuits.bluetooth;

import android.content.Context;

import com.litesuits.bluetooth.conn.LiteBleConnector;

public class LiteBluetooth {

	public LiteBluetooth(Context context) {
	}

	public LiteBleConnector newBleConnector() {
		return new LiteBleConnector();
	}
}

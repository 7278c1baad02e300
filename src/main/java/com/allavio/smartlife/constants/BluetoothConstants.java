/*
 * Shared Bluetooth constants: a device name, a time value, two UUID strings and a flag value.
 */
package com.allavio.smartlife.constants;

public interface BluetoothConstants {
	String BLUETOOTH_NAME = "Show Young";
	long LESAN_TIME = 10000;
	String SERVER_UUID = "0000ffe0-0000-1000-8000-00805f9b34fb";
	String CHARACTERISTIC_UUID = "0000ffe1-0000-1000-8000-00805f9b34fb";
	
	int JUDGMENT_CAN_BE_USED = 0x300;
}

/*
 * Stand-in for LiteBluetooth's exception type (the library is served by no registry reachable
 * here).
 */
package com.litesuits.bluetooth.exception;

public class BleException extends Exception {
	public BleException(String message) {
		super(message);
	}
}

/*
 * Stand-in for LiteBluetooth's connector (the library is served by no registry reachable here);
 * the app only creates and keeps one.
 */
package com.litesuits.bluetooth.conn;

public class LiteBleConnector {
}

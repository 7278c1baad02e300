package com.allavio.smartlife;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.allavio.smartlife.bluetooth.LeScanCallback;
import com.allavio.smartlife.service.BleLeService;
import com.allavio.smartlife.util.BluetoothUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import static org.robolectric.Shadows.shadowOf;

/**
 * Plays the "Show Young" device and the host's side of Bluetooth through Robolectric's shadows:
 * advertises, hands BleLeService to the app's bind, connects, serves 0xFFE0/0xFFE1, reads what
 * the app writes and notifies.
 */
public class Device {
	/**
	 * advertise() and connect() both use this address, so the connection the app opens names the
	 * device it saw.
	 */
	public static final String ADDRESS = "00:11:22:33:44:55";
	public static final UUID SERVICE = UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb");
	public static final UUID CHARACTERISTIC = UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb");
	public static final UUID CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

	public final Application app = RuntimeEnvironment.getApplication();
	public BluetoothAdapter adapter;
	public BluetoothGatt gatt;
	public BluetoothGattCharacteristic characteristic;
	public ServiceController<BleLeService> service;

	/** Records which characteristics the app enables notifications on. */
	@Implements(BluetoothGatt.class)
	public static class NotifyingGatt extends ShadowBluetoothGatt {
		/**
		 * Static because the shadow is made by Robolectric rather than kept here; the Device
		 * constructor clears it so one test's subscriptions don't show in the next.
		 */
		public static final Set<UUID> notifying = new HashSet<UUID>();

		@Override
		@Implementation
		protected boolean setCharacteristicNotification(BluetoothGattCharacteristic c, boolean enable) {
			if (enable) {
				notifying.add(c.getUuid());
			}
			return super.setCharacteristicNotification(c, enable);
		}
	}

	/** A phone with BLE or without it, Bluetooth on or off, and no link left from another test. */
	public Device(boolean ble, boolean enabled) throws Exception {
		// The app caches its adapter; dropping it makes getBluetoothAdapter fetch the one this
		// test sets up below.
		Robo.setStatic(BluetoothUtils.class, "mBluetoothAdapter", null);
		BluetoothUtils.mBluetoothManager = null;
		BluetoothUtils.bluetoothScaning = false;
		LeScanCallback.bleConnecting = false;
		BleLeService.mBluetoothGatt = null;
		BleLeService.mBleCharacteristic = null;
		NotifyingGatt.notifying.clear();
		// Whether the app sees a phone with BLE; this is set before the app opens, so it is read
		// there.
		shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, ble);
		adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
		shadowOf(adapter).setEnabled(enabled);
		// The service is created here and its binder is registered for the app's bindService; this
		// must happen before the app binds, or the bind finds no service.
		service = Robolectric.buildService(BleLeService.class).create();
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BleLeService.class),
				service.get().onBind(new Intent()));
	}

	public boolean scanning() {
		// True while any LE scan callback is registered on the adapter the app uses.
		return !shadowOf(BluetoothUtils.getBluetoothAdapter(app)).getLeScanCallbacks().isEmpty();
	}

	/** Shows a device of this name to every running LE scan. */
	public void advertise(String name) {
		BluetoothDevice device = ShadowBluetoothDevice.newInstance(ADDRESS);
		shadowOf(device).setName(name);
		// Loops over a copy, so a callback that stops or starts a scan while it runs doesn't
		// change the set being iterated.
		for (BluetoothAdapter.LeScanCallback callback : new HashSet<BluetoothAdapter.LeScanCallback>(
				shadowOf(BluetoothUtils.getBluetoothAdapter(app)).getLeScanCallbacks())) {
			// Signal strength -50 and an empty scan record: only the name and address reach the
			// app.
			callback.onLeScan(device, -50, new byte[0]);
		}
		// Runs what the callback posted to the main thread, such as opening the connection.
		ShadowLooper.idleMainLooper();
	}

	/** Advertises "Show Young" and accepts the connection that the app then opens. */
	public void connect() {
		connect(SERVICE);
	}

	/** The same, serving this service in place of 0xFFE0. */
	public void connect(UUID service) {
		advertise("Show Young");
		// Only set once the app has opened a gatt on seeing the advert above.
		gatt = BleLeService.mBluetoothGatt;
		BluetoothGattService gattService = new BluetoothGattService(service, BluetoothGattService.SERVICE_TYPE_PRIMARY);
		characteristic = new BluetoothGattCharacteristic(CHARACTERISTIC,
				BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
				BluetoothGattCharacteristic.PERMISSION_WRITE);
		// The 0x2902 descriptor is what the app writes to turn notifications on.
		characteristic.addDescriptor(new BluetoothGattDescriptor(CONFIG, BluetoothGattDescriptor.PERMISSION_WRITE));
		gattService.addCharacteristic(characteristic);
		// The service must be added before the connection is reported, since the app runs
		// discovery once connected.
		shadowOf(gatt).addDiscoverableService(gattService);
		shadowOf(gatt).notifyConnection(ADDRESS);
		ShadowLooper.idleMainLooper();
	}

	/**
	 * A single zero byte, unlike every command byte the tests expect, so written() equal to MARK
	 * proves nothing was sent after it.
	 */
	public static final byte[] MARK = { 0 };

	/** Writes MARK through the app, so that a test can tell whether anything is written after it. */
	public void mark() {
		BluetoothUtils.sendBleDate(MARK);
	}

	/** What the app last wrote to 0xFFE1, or null. */
	public byte[] written() {
		// Only the latest write can be seen, so a repeated command looks no different from no
		// write unless mark() comes between; null before connect().
		return gatt == null ? null : shadowOf(gatt).getLatestWrittenBytes();
	}

	/** Sends a notification on 0xFFE1 as the platform delivers it. */
	@SuppressWarnings("deprecation")
	public void notify(byte[] value) {
		// Looks up 0xFFE0, so it needs connect() with the default service.
		BluetoothGattCharacteristic c = gatt.getService(SERVICE).getCharacteristic(CHARACTERISTIC);
		c.setValue(value);
		// The value is also set on the characteristic so that code reading it from c sees the same
		// bytes as the value argument.
		shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, c, value);
		ShadowLooper.idleMainLooper();
	}

	/** Drops the link; when the app unbinds, the host unbinds the service as Android would. */
	public void disconnect() {
		shadowOf(gatt).notifyDisconnection(ADDRESS);
		ShadowLooper.idleMainLooper();
		// The service is only unbound if the app gave up its connection on the disconnect.
		if (shadowOf(app).getUnboundServiceConnections().contains(LeScanCallback.mServiceConnection)) {
			service.unbind();
		}
	}
}

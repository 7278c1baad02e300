/*
 * Robolectric tests of the BLE link, driven through the Device helper and its NotifyingGatt
 * shadow. They cover scanning at launch, connecting only to the expected device, enabling
 * notifications, readings reaching both screens, cleanup on disconnect, the enable-bluetooth
 * request and the idle scan stop. Going by the cases below, Device's first flag is BLE support and
 * its second is whether the adapter is on.
 */
package com.allavio.smartlife;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGattDescriptor;
import android.content.Intent;
import android.widget.TextView;

import com.allavio.smartlife.activities.DDWZMainActivity;
import com.allavio.smartlife.activities.XTHMainActivity;
import com.allavio.smartlife.bluetooth.LeScanCallback;
import com.allavio.smartlife.thread.TimerThread;
import com.allavio.smartlife.util.BluetoothUtils;
import com.allavio.smartlife.xth.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

import static com.allavio.smartlife.Robo.open;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Device.NotifyingGatt.class)
public class BluetoothLinkTest {

	static XTHMainActivity openXTH() {
		// Opens the device screen with treat_flag set, as the hub does.
		return open(XTHMainActivity.class, new Intent().putExtra("treat_flag", true));
	}

	@Test
	public void scanConnectsOnlyToShowYoung() throws Exception {
		Device device = new Device(true, true);
		openXTH();
		assertTrue(device.scanning());
		// An advertisement under another name keeps the scan running and opens no GATT.
		device.advertise("Other");
		assertTrue(device.scanning());
		assertNull(device.gatt);
		device.connect();
		// Connecting stops the scan, turns on notifications for the characteristic, writes the
		// enable value to its descriptor and toasts success; later sends go out byte for byte.
		assertFalse(device.scanning());
		assertEquals(Device.ADDRESS, device.gatt.getDevice().getAddress());
		assertTrue(Device.NotifyingGatt.notifying.contains(Device.CHARACTERISTIC));
		assertArrayEquals(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE, device.written());
		assertEquals("连接成功", ShadowToast.getTextOfLatestToast());
		BluetoothUtils.sendBleDate(new byte[] { 1, 2, 3 });
		assertArrayEquals(new byte[] { 1, 2, 3 }, device.written());
	}

	@Test
	public void aDeviceWithoutTheServiceIsNotUsed() throws Exception {
		Device device = new Device(true, true);
		openXTH();
		ShadowToast.reset();
		// A connect that offers a different service gives no toast and leaves sendBleDate with
		// nothing to write to.
		device.connect(UUID.fromString("0000180f-0000-1000-8000-00805f9b34fb"));
		assertNull(ShadowToast.getTextOfLatestToast());
		BluetoothUtils.sendBleDate(new byte[] { 1 });
		assertNull(device.written());
	}

	@Test
	public void xthReadingsReachTheTestPage() throws Exception {
		Device device = new Device(true, true);
		XTHMainActivity xth = openXTH();
		device.connect();
		// A one-byte reading shows in the test page's center text.
		device.notify(new byte[] { (byte) 157 });
		assertEquals("35.7%", ((TextView) xth.findViewById(R.id.little_peach_vp_testing_fm_CenterTextView)).getText().toString());
		// A two-byte notification makes the app answer with a single byte.
		device.notify(new byte[] { 1, 0 });
		assertArrayEquals(new byte[] { 0x77 }, device.written());
		// Only checks that a further reading is handled without throwing.
		device.notify(new byte[] { 5 });
	}

	@Test
	public void ddwzReadsOnlyCodesOneToEight() throws Exception {
		Device device = new Device(true, true);
		open(DDWZMainActivity.class);
		device.connect();
		// The DDWZ screen reads ASCII digit codes: "3" sets the gear count, while "9" and a letter
		// leave it unchanged.
		device.notify("3".getBytes());
		assertEquals(3, TimerThread.operDangWeiCount);
		device.notify("9".getBytes());
		device.notify("x".getBytes());
		assertEquals(3, TimerThread.operDangWeiCount);
	}

	@Test
	public void disconnectUnbindsClosesAndScansAgain() throws Exception {
		Device device = new Device(true, true);
		XTHMainActivity xth = openXTH();
		device.connect();
		device.disconnect();
		// Disconnect unbinds the service connection, closes the GATT, shows a toast and starts
		// scanning again.
		assertTrue(shadowOf(xth.getApplication()).getUnboundServiceConnections().contains(LeScanCallback.mServiceConnection));
		assertTrue(shadowOf(device.gatt).isClosed());
		assertEquals("设备已断开连接", ShadowToast.getTextOfLatestToast());
		assertTrue(device.scanning());
	}

	@Test
	public void bluetoothOffAsksToEnable() throws Exception {
		Device device = new Device(true, false);
		Activity main = openXTH();
		ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, request.intent.getAction());
		assertEquals(768, request.requestCode);
		// Cancelling leaves the scan off; only an OK result with the adapter on starts it.
		shadowOf(main).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
		assertFalse(device.scanning());
		shadowOf(device.adapter).setEnabled(true);
		shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, null);
		assertTrue(device.scanning());
	}

	@Test
	public void withoutBleNoScanStarts() throws Exception {
		Device device = new Device(false, true);
		open(DDWZMainActivity.class);
		assertEquals("不支持蓝牙", ShadowToast.getTextOfLatestToast());
		assertFalse(device.scanning());
	}

	@Test
	public void sendingWhileIdleScansInsteadOfWriting() throws Exception {
		Device device = new Device(true, true);
		openXTH();
		// Ten idle seconds let the scan time out, and a send after that restarts scanning instead
		// of writing.
		ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
		assertFalse(device.scanning());
		BluetoothUtils.sendBleDate(new byte[] { 1 });
		assertTrue(device.scanning());
		assertNull(device.written());
	}
}

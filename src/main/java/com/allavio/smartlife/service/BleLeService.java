/*
 * Bound Android service that holds one BLE GATT connection: a client binds through LocalBinder,
 * calls initialize and then connect with a device address, and the shared GATT callback handles
 * the rest. Once connected it starts service discovery. After discovery it enables notifications
 * on the one fixed service and characteristic pair, signals an activity handler chosen by
 * MyAppcation.executeHanlder, and stores the characteristic in a static field. Incoming
 * notifications become handler messages for one of two fragments, and writeCharacteristic sends
 * bytes through the static GATT and characteristic. Disconnects are passed to
 * BluetoothUtils.bleHandler, and unbinding closes the connection.
 */
package com.allavio.smartlife.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.allavio.smartlife.activities.DDWZMainActivity;
import com.allavio.smartlife.activities.XTHMainActivity;
import com.allavio.smartlife.bluetooth.MyAppcation;
import com.allavio.smartlife.constants.LogConstants;
import com.allavio.smartlife.fragment.DDWZMainCureFragment;
import com.allavio.smartlife.fragment.XTHMainTestFragment;
import com.allavio.smartlife.util.BluetoothUtils;
import com.allavio.smartlife.util.IntegerUtils;

import java.util.UUID;

/**
 * 
 * @function 蓝牙服务类
 *           设备管理类
 *
 */
@SuppressLint("NewApi")
public class BleLeService extends Service{

	private BluetoothAdapter mBluetoothAdapter;					//蓝牙适配器
	/**
	 * Static so that the static writeCharacteristic can reach it without a service instance;
	 * connect overwrites it and close sets it to null.
	 */
	public static BluetoothGatt mBluetoothGatt;					//代表一个连接设备
	private BluetoothManager mBluetoothManager;					//蓝牙管理类
	/**
	 * Set only after a successful discovery; while it is null, writeCharacteristic sends nothing.
	 */
	public static BluetoothGattCharacteristic mBleCharacteristic;	//这里本来是可以操作多个特征的,但直接设置了只能操作一个

	private final BluetoothGattCallback mGattCallback=new BluetoothGattCallback() {
		// BluetoothGattCallback监听一次连接的发生到结束的周期，并设置蓝牙回调类
		@Override
		public void onConnectionStateChange(BluetoothGatt gatt, int status,
				int newState) {
			// 连接状态改变，到已连接状态
			if (newState == BluetoothProfile.STATE_CONNECTED) {
				System.out.println("连接成功");
				// The result arrives in onServicesDiscovered; without this call no characteristic
				// is ever stored.
				gatt.discoverServices();	//连接成功后进行服务的获取
				// 连接状态改变，到已断开状态
			} else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
				System.out.println("断开连接");
				// bleHandler unbinds the service, clears LeScanCallback.bleConnecting and starts a
				// new scan; a delay of 0 just queues this on the handler's thread.
				BluetoothUtils.bleHandler.sendEmptyMessageDelayed(0, 0);	//重新搜索
			}
		}
		
		@Override
		public void onServicesDiscovered(BluetoothGatt gatt, int status) {
			System.out.println("获取服务");
			// A failed discovery, or a device without serverUUID and charactUUID, is not used.
			BluetoothGattService service = gatt.getService(BluetoothUtils.serverUUID);
			if (status != BluetoothGatt.GATT_SUCCESS || service == null
					|| service.getCharacteristic(BluetoothUtils.charactUUID) == null) {
				return;
			}
			// This only turns on local delivery to onCharacteristicChanged; the descriptor write
			// below is what asks the device to send notifications.
			gatt.setCharacteristicNotification(gatt.getService(BluetoothUtils.serverUUID).getCharacteristic(BluetoothUtils.charactUUID), true);
			// 写入客户端配置描述符，设备才会发送通知
			BluetoothGattDescriptor descriptor = service.getCharacteristic(BluetoothUtils.charactUUID)
					.getDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"));
			if (descriptor != null) {
				descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
				gatt.writeDescriptor(descriptor);
			}
			// executeHanlder selects the screen to notify. A value of 2 sends message 1 to
			// DDWZMainActivity, 1 sends message 1 to XTHMainActivity, and any other value notifies
			// neither.
			if (MyAppcation.executeHanlder == 2) {
				DDWZMainActivity.handler.sendEmptyMessage(1);
			}
			if (MyAppcation.executeHanlder == 1) {
				XTHMainActivity.handler.sendEmptyMessage(1);
				
			}
			// Assigned after the activity handlers are signalled; until this line runs,
			// writeCharacteristic still drops data.
			mBleCharacteristic = gatt.getService(BluetoothUtils.serverUUID).getCharacteristic(BluetoothUtils.charactUUID);	//将可以操作的蓝牙特征赋值,这里直接固定死
		}
		
		
		@Override
		public void onCharacteristicChanged(BluetoothGatt gatt,
				BluetoothGattCharacteristic characteristic) {
			if(MyAppcation.executeHanlder == 1){
				// The notification bytes become an int through IntegerUtils.bytesToInt. Any value
				// below 200 is sent as the message code itself, so 57 becomes what=57, and every
				// value of 200 or more becomes code 512.
				int data = IntegerUtils.bytesToInt(characteristic.getValue());
				System.out.println("data = "+data);
				if(data < 200){
					XTHMainTestFragment.handler.sendEmptyMessageDelayed(data, 0);
				}else{
					XTHMainTestFragment.handler.sendEmptyMessageDelayed(512, 0);
				}
				
			}else if(MyAppcation.executeHanlder == 2){//点点微针接收蓝牙数据
				// The payload is decoded with the platform default charset. Only the exact strings
				// "1" to "8" are forwarded, as the same number, to DDWZMainCureFragment; anything
				// else is dropped.
				String data = new String(characteristic.getValue());
				System.out.println("MyLiteBleGattCallback  --->  onCharacteristicChanged  --->接收数据"+data);
				switch (data) {
				case "1":
					DDWZMainCureFragment.handler.sendEmptyMessage(1);
					
					break;
				case "2":
					DDWZMainCureFragment.handler.sendEmptyMessage(2);
					
					break;
				case "3":
					DDWZMainCureFragment.handler.sendEmptyMessage(3);
					
					break;
				case "4":
					DDWZMainCureFragment.handler.sendEmptyMessage(4);
					
					break;
				case "5":
					DDWZMainCureFragment.handler.sendEmptyMessage(5);
					
					break;
				case "6":
					DDWZMainCureFragment.handler.sendEmptyMessage(6);
					
					break;
				case "7":
					DDWZMainCureFragment.handler.sendEmptyMessage(7);
					
					break;
				case "8":
					DDWZMainCureFragment.handler.sendEmptyMessage(8);
					
					break;
					
				default:
					break;
				}
				
			}
		}
	};
	/**
	 * Handed to every binding client; getService returns this same instance, so callers can then
	 * call initialize and connect.
	 */
	private final IBinder mBinder=new LocalBinder();

	@Override
	public void onCreate() {
		Log.i(LogConstants.LOG_INFO_TAG, "服务创建啊");
		super.onCreate();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return mBinder;
	}

	public class LocalBinder extends Binder {
		public BleLeService getService() {
			return BleLeService.this;
		}
	}

	/**
	 * 初始化蓝牙
	 */
	public void initialize() {
		// The manager is cached but the adapter is re-read on each call; initialize must run
		// before connect, which uses mBluetoothAdapter.
		if (mBluetoothManager == null) {
			mBluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
		}
		mBluetoothAdapter = mBluetoothManager.getAdapter();
	}

	/**
	 * 连接蓝牙
	 * @param address
	 */
	public boolean connect(String address) {
		// If the address is not a valid Bluetooth MAC string, getRemoteDevice throws
		// IllegalArgumentException.
		BluetoothDevice bluetoothdevice = mBluetoothAdapter.getRemoteDevice(address);
		Log.i(LogConstants.LOG_INFO_TAG, "开始连接3");
		// With autoConnect false, a direct connection is requested. The outcome reaches
		// mGattCallback rather than the return value, which is true in every case.
		mBluetoothGatt=bluetoothdevice.connectGatt(this, false, mGattCallback);		//连接一个设备，回调方法上面自定义的
		return true;
	}
	
	@Override
	public boolean onUnbind(Intent intent) {
		close();		//关闭
		Log.i(LogConstants.LOG_INFO_TAG, "服务断开");
		return super.onUnbind(intent);
	}

	/**
	 * 关闭连接
	 */
	public void close() {
		// Both branches clear the static characteristic, so writeCharacteristic stops sending
		// after close; the GATT is closed only if one exists.
		if (mBluetoothGatt == null) {
			if (mBleCharacteristic != null) {
				mBleCharacteristic = null;
			}
		} else {
			mBluetoothGatt.close();		//关闭gatt对象
			mBleCharacteristic = null;
			mBluetoothGatt = null;
		}
	}
	
	/**
	 * 发送数据
	 */
	public static void writeCharacteristic(byte[] data) {
		// Data is dropped silently when there is no connection or discovery has not finished;
		// otherwise the value is set on the shared characteristic and queued as one write.
		if (mBluetoothGatt != null && mBleCharacteristic != null) {
			System.out.println("发送蓝牙数据");
			mBleCharacteristic.setValue(data);
			mBluetoothGatt.writeCharacteristic(mBleCharacteristic);
		}
	}
}

/*
 * Shows the device data screen: it only inflates its layout and sets the blue header title through
 * the shared helper, with no data loading or listeners of its own.
 */
package com.allavio.smartlife.activities;

import android.os.Bundle;

import com.allavio.smartlife.util.XTHIncludeHeadLayoutContentUtil;
import com.allavio.smartlife.xth.R;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

/**
 * 设备数据界面
 */
public class DDWZDeviceDataActivity extends SwipeBackActivity{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ddwz_device_data_layout);
		
		// 设置蓝色头的内容与监听事件
		XTHIncludeHeadLayoutContentUtil.setBlueContentAndListener(this, "设备数据");
		
	}
	
}

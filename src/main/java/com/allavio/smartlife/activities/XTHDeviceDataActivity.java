/*
 * Device data screen with swipe-back support: it sets its layout and has
 * XTHIncludeHeadLayoutContentUtil fill the header with the device data title.
 */
package com.allavio.smartlife.activities;

import android.os.Bundle;

import com.allavio.smartlife.util.XTHIncludeHeadLayoutContentUtil;
import com.allavio.smartlife.xth.R;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

/**左右侧布局中设备数据中的界面
 * 
 *
 */
public class XTHDeviceDataActivity extends SwipeBackActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xth_device_data_layout);
		//设置头部标题
		XTHIncludeHeadLayoutContentUtil.setRedContentAndListener(this, "设备数据");
	}
}

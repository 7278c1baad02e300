/*
 * Shows the signature editing screen; it reuses the nickname layout and only sets the blue header
 * title, adding no input handling of its own.
 */
package com.allavio.smartlife.activities;

import android.os.Bundle;

import com.allavio.smartlife.util.XTHIncludeHeadLayoutContentUtil;
import com.allavio.smartlife.xth.R;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

public class DDWZModifySignatureActivity extends SwipeBackActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ddwz_update_nick_name_layout);
		
		// 设置蓝色头的内容与监听事件
		XTHIncludeHeadLayoutContentUtil.setBlueContentAndListener(this, "修改个性签名");
	}
}

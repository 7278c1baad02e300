/*
 * Shows the nickname update layout on a swipe-back screen and adds no behavior of its own.
 */
package com.allavio.smartlife.activities;

import android.os.Bundle;

import com.allavio.smartlife.xth.R;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

public class XTHModifySignatureActivity extends SwipeBackActivity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xth_update_nick_name_layout);
	}
}

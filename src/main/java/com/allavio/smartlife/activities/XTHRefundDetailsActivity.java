/*
 * Shows the refund details layout on a swipe-back screen; onCreate only sets the content.
 */
package com.allavio.smartlife.activities;

import android.os.Bundle;

import com.allavio.smartlife.xth.R;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

public class XTHRefundDetailsActivity extends SwipeBackActivity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xth_refund_details_layout);
		
		
		
	}

}

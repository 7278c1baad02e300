/*
 * Shows the progress query layout on a swipe-back screen; it has no logic beyond setting the
 * content.
 */
package com.allavio.smartlife.activities;

import android.os.Bundle;

import com.allavio.smartlife.xth.R;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

public class XTHProgressQueryActivity extends SwipeBackActivity{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xth_progress_query_layout);
	}
}

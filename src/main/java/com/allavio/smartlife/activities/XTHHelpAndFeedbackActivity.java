/*
 * Help and feedback screen with swipe-back support: it sets its layout and has
 * XTHIncludeHeadLayoutContentUtil fill the header with the help and feedback title.
 */
package com.allavio.smartlife.activities;

import android.os.Bundle;

import com.allavio.smartlife.util.XTHIncludeHeadLayoutContentUtil;
import com.allavio.smartlife.xth.R;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

/** inner类(抽屉类)中帮助与回馈界面
 * 
 *
 */
public class XTHHelpAndFeedbackActivity extends SwipeBackActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xth_help_and_feedback_layout);
		//设置头部标题
		XTHIncludeHeadLayoutContentUtil.setRedContentAndListener(this, "帮助与回馈");
	}
}

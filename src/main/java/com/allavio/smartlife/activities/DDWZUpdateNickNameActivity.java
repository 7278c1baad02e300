/*
 * Shows the nickname editing screen: after the header helper runs, it finds the hint text, the
 * header title and the header back button, sets the hint and title text, and makes the back button
 * finish the activity.
 */
package com.allavio.smartlife.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.allavio.smartlife.util.XTHIncludeHeadLayoutContentUtil;
import com.allavio.smartlife.xth.R;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

/**
 * 修改昵称界面
 */
public class DDWZUpdateNickNameActivity extends SwipeBackActivity {
	
	private TextView inputHint_textView,blue_head_layout_center_tv;

	private ImageButton blue_head_backImageButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ddwz_update_nick_name_layout);
		
		// 设置蓝色头的内容与监听事件
		XTHIncludeHeadLayoutContentUtil.setBlueContentAndListener(this, "修改昵称");

		// Must run before initListen, which uses the fields filled here.
		initFindViewById();

		initListen();

	}

	/**
	 * 绑定组件
	 */
	private void initFindViewById() {
		inputHint_textView = (TextView) findViewById(R.id.electric_needle_inputHint_textView);
		blue_head_layout_center_tv = (TextView) findViewById(R.id.blue_head_layout_center_tv);

		blue_head_backImageButton = (ImageButton) findViewById(R.id.blue_head_backImageButton);
	}

	/**
	 * 设置监听
	 */
	private void initListen() {
		inputHint_textView.setText("改个简单易懂的名字，让你的朋友更容易记住你");
		// Runs after the helper in onCreate, so this text is what the header title shows.
		blue_head_layout_center_tv.setText("修改昵称");

		// A view keeps one click listener, so this replaces any listener the header helper put on
		// the same button earlier in onCreate.
		blue_head_backImageButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				DDWZUpdateNickNameActivity.this.finish();
			}
		});
	}

}

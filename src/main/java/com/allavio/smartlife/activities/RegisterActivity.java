/*
 * Registration screen. The register-now button closes it and opens LoginActivity, and the header
 * back button only closes it. initView looks up the views and attaches this activity as their
 * click listener, and initListen only sets the header title, so both must run after
 * setContentView.
 */
package com.allavio.smartlife.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.allavio.smartlife.util.DrenchedActivity;
import com.allavio.smartlife.xth.R;

/**
 * 小桃花账号注册界面
 * 
 */
public class RegisterActivity extends DrenchedActivity implements
		View.OnClickListener {
	private Button mBtnRegister;
	private ImageButton mImgBtnHead;
	private TextView mTvHead;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register_layout);
		initView();
		initListen();
	}

	/**
	 * 初始化控件
	 */
	private void initView() {
		mImgBtnHead = (ImageButton) findViewById(R.id.Common_head_backImageButton);
		mTvHead = (TextView) findViewById(R.id.Common_head_layout_center_tv);
		mBtnRegister = (Button) findViewById(R.id.user_register_page_Register_Now_Button);
		mBtnRegister.setOnClickListener(this);
		mImgBtnHead.setOnClickListener(this);
	}

	private void initListen() {
		mTvHead.setText(R.string.REGISTER);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == mBtnRegister.getId()) {
			// Calling finish() before startActivity still lets the login screen open, and it takes
			// this screen off the back stack, so Back from that login screen skips registration.
			finish();
			Intent intent = new Intent(getApplicationContext(),
					LoginActivity.class);
			startActivity(intent);
		}
		if (v.getId() == mImgBtnHead.getId()) {
			finish();
		}
	}

}

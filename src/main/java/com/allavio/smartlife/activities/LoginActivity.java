/*
 * Login screen that routes the user onward. The login action opens MainActivity, the
 * forgot-password action opens ForgetPasswordActivity, the header register button opens
 * RegisterActivity and the header image button closes the screen. Both header buttons share this
 * activity as their click listener, so initView must fill the fields before onCreate attaches the
 * listeners.
 */
package com.allavio.smartlife.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import com.allavio.smartlife.util.DrenchedActivity;
import com.allavio.smartlife.xth.R;

/**
 * 用户登录界面
 */
public class LoginActivity extends DrenchedActivity implements
		View.OnClickListener {
	private Button mBtnHead;
	private ImageButton mImgBtnHead;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_layout);
		initView();
		mImgBtnHead.setOnClickListener(this);
		mBtnHead.setOnClickListener(this);
	}

	/**
	 * 跳转到忘记密码界面
	 * @param v
	 */
	public void toforgetPassWordPage(View v) {
		Intent intent = new Intent(getApplicationContext(),
				ForgetPasswordActivity.class);
		startActivity(intent);
	}

	private void initView() {
		mImgBtnHead = (ImageButton) findViewById(R.id.user_login_activity_head_ImageButton);
		mBtnHead = (Button) findViewById(R.id.user_login_activity_head_RegisterButton);
	}

	public void userLogin(View v) {
		// Login does not call finish(), so this screen stays on the back stack under MainActivity.
		Intent intent = new Intent(getApplicationContext(), MainActivity.class);
		startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		// The two id checks are independent, not an else chain, and compare against the fields
		// filled in initView.
		if (v.getId() == mBtnHead.getId()) {
			Intent intent = new Intent(getApplicationContext(),
					RegisterActivity.class);
			startActivity(intent);
		}
		if (v.getId() == mImgBtnHead.getId()) {
			finish();
		}
	}

}

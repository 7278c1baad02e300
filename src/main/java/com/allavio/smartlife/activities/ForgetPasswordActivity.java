package com.allavio.smartlife.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allavio.smartlife.util.DrenchedActivity;
import com.allavio.smartlife.xth.R;

/**
 * 
 * @类 描 述： 忘记密码个界面
 */
public class ForgetPasswordActivity extends DrenchedActivity implements
		View.OnClickListener {
	private LinearLayout sendYZM_Layout;// 第一个页面点击下一步显示验证码的页面
	private LinearLayout resetassword_Layout;// 第二个页面重新输入密码
	private Button finishButton;
	private TextView head_CenterText;// 定义头部显示名称

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.forget_password_layout);
		initView();
		head_CenterText.setText(R.string.fpass);
		
		finishButton.setOnClickListener(this);
	}

	// 初始化控件
	public void initView() {
		// Every field is found here before onCreate uses them. initView must run before any
		// listener is set.
		head_CenterText = (TextView) findViewById(R.id.Common_head_layout_center_tv);
		sendYZM_Layout = (LinearLayout) findViewById(R.id.forget_password_sendverificationcode_1_layout);
		resetassword_Layout = (LinearLayout) findViewById(R.id.forget_password_resetpassword_2_layout);
		finishButton = (Button) findViewById(R.id.forget_password_resetpassword_2_layout_finishButton);
	}

	/**
	 * 
	 * 方 法 名：nextStep 方法描述：发送验证码界面中的下一步按钮
	 * 返       回：      void
	 */
	public void nextStep(View v) {
		// Both pages share one activity, so moving to the next step only swaps which layout is
		// visible. The entered state stays in the views.
		sendYZM_Layout.setVisibility(View.GONE);
		resetassword_Layout.setVisibility(View.VISIBLE);
	}

	/**
	 * 
	 * 方 法 名：onbackToImangButton 方法描述：返回键
	 * 返       回： void
	 */
	public void onbackToImangButton(View v) {
		onBackPressed();
	}

	@Override
	public void onBackPressed() {
		// Back on the first page closes the screen. On the second page it only switches back to
		// the first page.
		if (sendYZM_Layout.getVisibility() == View.VISIBLE) {
			finish();
		} else {
			sendYZM_Layout.setVisibility(View.VISIBLE);
			resetassword_Layout.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		// The screen is finished before LoginActivity starts, so Back from login does not come
		// back here.
		if(v.getId() == finishButton.getId()){
			finish();
			Intent intent = new Intent(getApplicationContext(),LoginActivity.class);
			startActivity(intent);
		}
	}
}

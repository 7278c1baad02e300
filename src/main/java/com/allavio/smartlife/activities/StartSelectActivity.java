/*
 * Chooser screen shown after the splash. It has two public handlers that take the clicked View and
 * open LoginActivity or RegisterActivity. Neither handler finishes this screen, so Back returns to
 * the chooser.
 */
package com.allavio.smartlife.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.allavio.smartlife.util.DrenchedActivity;
import com.allavio.smartlife.xth.R;

/**
 * 
 * @类 描 述： 选择一个跳转界面
 */
public class StartSelectActivity extends DrenchedActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.start_select_layout);
	}

	public void toLoginPage(View view) {
		Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
		startActivity(intent);
	}
	
	public void toReginPage(View view) {
		Intent intent = new Intent(getApplicationContext(), RegisterActivity.class);
		startActivity(intent);
	}
	

}

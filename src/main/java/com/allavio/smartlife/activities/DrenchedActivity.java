/*
 * Base activity that calls UiUtils.setDrenchedST on itself before FragmentActivity.onCreate runs,
 * so this window setup is done before a subclass that calls setContentView after super.onCreate
 * sets its content.
 */
package com.allavio.smartlife.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.allavio.smartlife.util.UiUtils;

/**
 * 全屏透面
 *
 */
@SuppressLint("InlinedApi")
public class DrenchedActivity extends FragmentActivity{

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		UiUtils.setDrenchedST(this);
		super.onCreate(savedInstanceState);
	}

}

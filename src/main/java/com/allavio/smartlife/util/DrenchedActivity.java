/*
 * Base FragmentActivity that applies UiUtils.setDrenchedST to itself before the superclass
 * onCreate runs.
 */
package com.allavio.smartlife.util;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/**
 * 
 * @function 全部沉浸式的Activity
 *
 */
public class DrenchedActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		//设置沉浸式
		UiUtils.setDrenchedST(this);
		super.onCreate(savedInstanceState);
	}
}

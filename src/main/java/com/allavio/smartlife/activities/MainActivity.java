/*
 * Hub screen: onCreate inflates the layout, finds the pager and then backs it with an adapter over
 * a one-fragment list, while three View-taking methods each start a different screen.
 */
package com.allavio.smartlife.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.allavio.smartlife.adapter.XHTMainVpAdapter;
import com.allavio.smartlife.fragment.MainMyDeviceFragment;
import com.allavio.smartlife.util.DrenchedActivity;
import com.allavio.smartlife.xth.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 主界面: 我的设备
 */
public class MainActivity extends DrenchedActivity {
	private ViewPager main_ViewPager;
	private List<Fragment> frags = new ArrayList<Fragment>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// Must run before initListen, which calls setAdapter on the pager found here.
		initFindViewById();
		initListen();
	}

	private void initFindViewById() {
		main_ViewPager = (ViewPager) findViewById(R.id.main_ViewPager);
	}

	private void initListen() {
		// The list holds only this fragment, so the pager shows a single page.
		frags.add(new MainMyDeviceFragment());
		main_ViewPager.setAdapter(new XHTMainVpAdapter(getSupportFragmentManager(), frags));
	}

	/**
	 * 进入小桃花(检测页面)
	 */
	public void toXTHPage(View v) {
		Intent intent = new Intent(getApplicationContext(), XTHMainActivity.class);
		// Only this launch sets treat_flag to true; the other two start their screens with no
		// extras.
		intent.putExtra("treat_flag", true);
		startActivity(intent);
	}

	/**
	 * 进入点点微针
	 */
	public void toDDWZPage(View v) {
		Intent intent = new Intent(getApplicationContext(), DDWZMainActivity.class);
		startActivity(intent);
	}

	/**
	 * 进入商城
	 */
	public void toMallPage(View v) {
		Intent intent = new Intent(getApplicationContext(), XHTWebMallActivity.class);
		startActivity(intent);
	}
}

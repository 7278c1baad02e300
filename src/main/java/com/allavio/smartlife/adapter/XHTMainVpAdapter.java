/*
 * Pager adapter over a caller-owned fragment list held by reference: the pager asks getCount for
 * the page total and getItem for each index.
 */
package com.allavio.smartlife.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 主界面ViewPager的fragment适配器
 */
public class XHTMainVpAdapter extends FragmentPagerAdapter {
	private List<Fragment> frags;

	public XHTMainVpAdapter(FragmentManager fm, List<Fragment> frags) {
		super(fm);
		this.frags = frags;
	}

	@Override
	public Fragment getItem(int position) {
		// An index outside the list throws IndexOutOfBoundsException.
		return frags.get(position);
	}

	@Override
	public int getCount() {
		return frags.size();
	}
}

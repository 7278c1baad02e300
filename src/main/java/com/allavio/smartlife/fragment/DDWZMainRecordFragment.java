/*
 * Shows a record list screen. onCreateView inflates the layout, passes the root and the blue
 * header's id to ImmersionFragment.setImmersionStatus, and looks up the list and header widgets.
 * It then sets a fixed title, hides the back button and attaches MyListViewAdapter. The adapter
 * binds no data, so every row is the same inflated item; only the first row differs, by hiding one
 * decorative section.
 */
package com.allavio.smartlife.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.allavio.smartlife.util.ImmersionFragment;
import com.allavio.smartlife.xth.R;

@SuppressLint("InflateParams")
public class DDWZMainRecordFragment extends Fragment{
	private View view;
	private ListView record_listView;
	private TextView blue_head_layout_center_tv;
	private ImageButton blue_head_backImageButton;
	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		view=inflater.inflate(R.layout.electric_needle_main_vp_recoed_fm, null);
		ImmersionFragment.setImmersionStatus(view, R.id.relaLayout_head_blue);
		initFindViewById();
		initListen();
		return view;
	}
	private void initFindViewById() {
		record_listView=(ListView) view.findViewById(R.id.electric_needle_main_vp_testing_fm_treat_record_listView);
		blue_head_layout_center_tv =(TextView) view.findViewById(R.id.blue_head_layout_center_tv);
		blue_head_backImageButton=(ImageButton) view.findViewById(R.id.blue_head_backImageButton);
	}
	private void initListen() {
		record_listView.setAdapter(new MyListViewAdapter());
		blue_head_layout_center_tv.setText("治疗记录");
		blue_head_backImageButton.setVisibility(View.GONE);
	}
	class MyListViewAdapter extends BaseAdapter{
		@Override
		public int getCount() {
			// The row count is fixed at eight and getItem returns the position itself, so nothing
			// outside the adapter decides what the list holds.
			return 8;
		}
		@Override
		public Object getItem(int position) {
			return position;
		}
		@Override
		public long getItemId(int position) {
			return position;
		}
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView==null) {
				convertView=getActivity().getLayoutInflater().inflate(R.layout.electric_needle_main_vp_recoed_fm_listview_item, null);
			}
			// Both branches are needed because convertView is recycled. A row hidden at position 0
			// may come back for position 5, and only the else branch makes the section visible
			// again.
			if (position==0) {
				convertView.findViewById(R.id.electric_needle_main_vp_testing_fm_treat_record_listview_item_pink_linear1).setVisibility(View.INVISIBLE);
			}else {
				convertView.findViewById(R.id.electric_needle_main_vp_testing_fm_treat_record_listview_item_pink_linear1).setVisibility(View.VISIBLE);
			}
			return convertView;
		}
	}
}

/*
 * Builds the XTH profile screen with the same layout and button ids as the DDWZ profile fragment,
 * but each of the eight buttons launches an XTH-prefixed activity. onCreateView inflates into the
 * public view field and hands that root and the header id to ImmersionFragment.setImmersionStatus.
 * It then runs initFindViewById and initListen in that order, because the listeners are attached
 * to the fields the lookup fills. Both helpers read view, so onCreateView must have run first.
 */
package com.allavio.smartlife.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.allavio.smartlife.activities.XTHAllOrdersActivity;
import com.allavio.smartlife.activities.XTHApplyCustomerServiceActivity;
import com.allavio.smartlife.activities.XTHDeviceDataActivity;
import com.allavio.smartlife.activities.XTHHelpAndFeedbackActivity;
import com.allavio.smartlife.activities.XTHPendingPaymentActivity;
import com.allavio.smartlife.activities.XTHPersonalInfoActivity;
import com.allavio.smartlife.activities.XTHReceiptOfGoodsActivity;
import com.allavio.smartlife.activities.XTHToBeEvaluatedActivity;
import com.allavio.smartlife.util.ImmersionFragment;
import com.allavio.smartlife.xth.R;

/**
 * NewApi is suppressed for the whole class here, which also covers the listener whose own
 * annotation repeats it.
 */
@SuppressLint("NewApi") public class XTHMainMineFragment extends Fragment {
	/**
	 * The root made by onCreateView.
	 */
	public View view;
	/**
	 * The inline labels do not match every target; initListen decides. For instance,
	 * cleanSpece_btn opens XTHApplyCustomerServiceActivity.
	 */
	private Button personInfo_btn, cleanSpece_btn, deviceData_btn,
			HelpAndFeedback_btn, toPay_btn, toComment_btn, rog_btn,
			quertAll_Order_btn;// 个人资料,设备资料，清洗功能，帮助与反馈按钮,待付款，待评论，待收货，查看全部订单按钮

	@SuppressLint("InflateParams") @Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// With a null parent, the root is not attached and its layout params are not resolved
		// against container. The InflateParams suppression on this method covers that.
		view = inflater.inflate(
				R.layout.prt_little_peach_main_activity_vp_mine_fm, null);
		// Unlike the DDWZ profile fragment, this one passes the inflated root and its header id to
		// ImmersionFragment before the buttons are looked up.
		ImmersionFragment.setImmersionStatus(view, R.id.relaLayout_head_mine);
		initFindViewById();
		initListen();
		return view;
	}

	/**
	 * A missing id makes findViewById return null, and the matching setOnClickListener call in
	 * initListen then throws NullPointerException.
	 */
	public void initFindViewById() {
		personInfo_btn = (Button) view
				.findViewById(R.id.prtLittlePeach_Main_Mine_FM_PersonInfo_btn);
		deviceData_btn = (Button) view
				.findViewById(R.id.prtLittlePeach_Main_Mine_FM_DeviceData_btn);
		HelpAndFeedback_btn = (Button) view
				.findViewById(R.id.prtLittlePeach_Main_Mine_FM_HelpAndFeedback_btn);
		cleanSpece_btn = (Button) view
				.findViewById(R.id.prtLittlePeach_Main_Mine_FM_CleanSpece_btn);
		toPay_btn = (Button) view
				.findViewById(R.id.prtLittlePeach_Main_Mine_FM_ToPay_btn);
		toComment_btn = (Button) view
				.findViewById(R.id.prtLittlePeach_Main_Mine_FM_ToComment_btn);
		rog_btn = (Button) view
				.findViewById(R.id.prtLittlePeach_Main_Mine_FM_ROG_btn);
		quertAll_Order_btn = (Button) view
				.findViewById(R.id.prtLittlePeach_Main_Mine_FM_QuertAll_Order_btn);
	}

	/**
	 * Each listener builds an explicit Intent from the host activity and a target class, and
	 * starts it through that activity. getActivity() returns null after detachment, so clicks are
	 * only handled while the fragment is attached.
	 */
	public void initListen() {
		personInfo_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(),
						XTHPersonalInfoActivity.class);
				getActivity().startActivity(intent);
			}
		});
		deviceData_btn.setOnClickListener(new View.OnClickListener() {
			@SuppressLint("NewApi") @Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(),
						XTHDeviceDataActivity.class);
				getActivity().startActivity(intent);
			}
		});
		HelpAndFeedback_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(),
						XTHHelpAndFeedbackActivity.class);
				getActivity().startActivity(intent);
			}
		});
		cleanSpece_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(),
						XTHApplyCustomerServiceActivity.class);
				getActivity().startActivity(intent);
			}
		});
		toPay_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(),
						XTHPendingPaymentActivity.class);
				getActivity().startActivity(intent);
			}
		});
		toComment_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(),
						XTHToBeEvaluatedActivity.class);
				getActivity().startActivity(intent);
			}
		});
		rog_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(),
						XTHReceiptOfGoodsActivity.class);
				getActivity().startActivity(intent);
			}
		});
		quertAll_Order_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(),
						XTHAllOrdersActivity.class);
				getActivity().startActivity(intent);
			}
		});
	}
}

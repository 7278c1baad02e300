/*
 * Builds a profile screen: onCreateView inflates a fixed layout into the public view field,
 * initFindViewById pulls eight buttons out of it, and initListen gives each button a listener that
 * opens one activity. The order inside onCreateView matters, because initListen calls
 * setOnClickListener on the fields that initFindViewById fills; swapped, every call would hit a
 * null field. Both helpers are public and read view, so calling either before onCreateView has run
 * fails.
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

import com.allavio.smartlife.activities.DDWZApplyCustomerServiceActivity;
import com.allavio.smartlife.activities.DDWZDeviceDataActivity;
import com.allavio.smartlife.activities.DDWZHelpAndFeedbackActivity;
import com.allavio.smartlife.activities.DDWZPendingPaymentActivity;
import com.allavio.smartlife.activities.DDWZPersonalInfoActivity;
import com.allavio.smartlife.activities.DDWZReceiptOfGoodsActivity;
import com.allavio.smartlife.activities.DDWZToBeEvaluatedActivity;
import com.allavio.smartlife.activities.XTHAllOrdersActivity;
import com.allavio.smartlife.xth.R;

@SuppressLint("InflateParams")
public class DDWZMainMineFragment extends Fragment{
	/**
	 * The view made by onCreateView.
	 */
	public View view;
	/**
	 * The inline labels are not a reliable guide to where each button goes; initListen decides.
	 * For instance, cleanSpece_btn opens DDWZApplyCustomerServiceActivity, and quertAll_Order_btn
	 * opens an XTH-prefixed orders activity rather than a DDWZ one.
	 */
	private Button personInfo_btn,cleanSpece_btn,deviceData_btn,HelpAndFeedback_btn,toPay_btn,toComment_btn,rog_btn,quertAll_Order_btn;//个人资料,设备资料，清洗功能，帮助与反馈按钮,待付款，待评论，待收货，查看全部订单按钮
	@Override
	@SuppressLint("InflateParams")
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		// Inflating with a null parent leaves the root unattached and ignores layout params that
		// would be resolved against container; the InflateParams suppression silences the lint
		// warning for this call.
		view = inflater.inflate(R.layout.prt_little_peach_main_activity_vp_mine_fm, null);
		initFindViewById();
		initListen();
		return view;
	}

	/**
	 * Each id must exist in the inflated layout. findViewById returns null for a missing id, and
	 * the matching setOnClickListener call in initListen then throws NullPointerException.
	 */
	public void initFindViewById(){
		personInfo_btn = (Button) view.findViewById(R.id.prtLittlePeach_Main_Mine_FM_PersonInfo_btn);
		deviceData_btn=(Button) view.findViewById(R.id.prtLittlePeach_Main_Mine_FM_DeviceData_btn);
		HelpAndFeedback_btn=(Button) view.findViewById(R.id.prtLittlePeach_Main_Mine_FM_HelpAndFeedback_btn);
		cleanSpece_btn=(Button) view.findViewById(R.id.prtLittlePeach_Main_Mine_FM_CleanSpece_btn);
		toPay_btn=(Button) view.findViewById(R.id.prtLittlePeach_Main_Mine_FM_ToPay_btn);
		toComment_btn=(Button) view.findViewById(R.id.prtLittlePeach_Main_Mine_FM_ToComment_btn);
		rog_btn=(Button) view.findViewById(R.id.prtLittlePeach_Main_Mine_FM_ROG_btn);
		quertAll_Order_btn=(Button) view.findViewById(R.id.prtLittlePeach_Main_Mine_FM_QuertAll_Order_btn);
	}
	/**
	 * All eight listeners follow one shape: an explicit Intent built from the host activity and
	 * the target class, started through that activity. getActivity() returns null once the
	 * fragment is detached, so a click is only handled while it is attached.
	 */
	public void initListen(){
		personInfo_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(getActivity(),DDWZPersonalInfoActivity.class);
				getActivity().startActivity(intent);
			}
		});
		deviceData_btn.setOnClickListener(new View.OnClickListener() {
			@SuppressLint("NewApi")
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(getActivity(),DDWZDeviceDataActivity.class);
				getActivity().startActivity(intent);
			}
		});
		HelpAndFeedback_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(getActivity(),DDWZHelpAndFeedbackActivity.class);
				getActivity().startActivity(intent);
			}
		});
		cleanSpece_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(getActivity(),DDWZApplyCustomerServiceActivity.class);
				getActivity().startActivity(intent);
			}
		});
		toPay_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(getActivity(),DDWZPendingPaymentActivity.class);
				getActivity().startActivity(intent);
			}
		});
		toComment_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(getActivity(),DDWZToBeEvaluatedActivity.class);
				getActivity().startActivity(intent);
			}
		});
		rog_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(getActivity(),DDWZReceiptOfGoodsActivity.class);
				getActivity().startActivity(intent);
			}
		});
		quertAll_Order_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(getActivity(),XTHAllOrdersActivity.class);
				getActivity().startActivity(intent);
			}
		});
	}
}

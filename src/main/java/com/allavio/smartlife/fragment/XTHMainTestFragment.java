/*
 * Runs a test page: two buttons send the same BLE command through BluetoothUtils, one opens
 * XTHTestRecordActivity, and one shows a share dialog. Readings reach the static handler as
 * Message.what. It turns each into a target level in number, a percent text and a picture, and
 * decides when to send a second command or restart the animation. test() starts a thread that
 * moves percent toward number one step per 100 ms and feeds it to sinkView. Views, flags and
 * levels are static, so the handler and the thread share them and act on the views of the latest
 * onCreateView.
 */
package com.allavio.smartlife.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.allavio.smartlife.Dialog.ShareToFriendsDialog;
import com.allavio.smartlife.activities.XTHTestRecordActivity;
import com.allavio.smartlife.util.BluetoothUtils;
import com.allavio.smartlife.util.ImmersionFragment;
import com.allavio.smartlife.util.StringUtils;
import com.allavio.smartlife.views.MySinkingView;
import com.allavio.smartlife.xth.R;

import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * 检测页面
 */
public class XTHMainTestFragment extends Fragment {
	/**
	 * These views are static so the static handler can reach them. They hold whatever the most
	 * recent onCreateView looked up.
	 */
	private static TextView centerTextView;
	private static ImageView iv_CenterImg_data;
	private static MySinkingView sinkView;
	public static View view;
	private Button bodyTest_Btn, check_Record_btn, shareFriends_btn,
			faceTest_Btn;
	private static String numberResult = "";
	public static NumberFormat numberFormat = NumberFormat.getInstance();
	/**
	 * This is the level drawn so far. Being static, it starts at 0 only once and carries over when
	 * the view is rebuilt.
	 */
	private static volatile int percent = 0;
	private static int percent2 = 0;
	/**
	 * This starts out true, and the animation loop runs only while it is false. The first handler
	 * message that clears it also starts the loop, as does the first valid reading after isBleTest.
	 */
	private static volatile boolean executeTest = true; // 开始与结束检测
	private static volatile boolean isBleTest = false;
	/** 当前的水位动画线程; 换成新线程或页面销毁时旧线程结束 */
	private static volatile Thread thread;
	/** 标题 */
	private TextView head_layout_center_tv;
	/** 返回 */
	private ImageButton head_backImageButton;
	/** 分享对话框 */
	private ShareToFriendsDialog.Builder builder;
	/**
	 * The target level, set by each reading other than 0x200, including readings too low to be
	 * shown.
	 */
	private static volatile int number;

	@SuppressLint("InflateParams") @Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

		view = inflater.inflate(
				R.layout.prt_little_peach_main_activity_vp_testing_fm, null);
		ImmersionFragment.setImmersionStatus(view, R.id.relaLayout_head_red);
		initFindViewById();
		inieListen();
		head_backImageButton.setVisibility(View.GONE);
		head_layout_center_tv.setText("检测");
		// On a first creation executeTest is still true, so the thread started here leaves its
		// loop at once. If earlier messages already cleared it, this starts a new loop for the new
		// view, and replacing thread makes any older loop exit.
		test();
		return view;
	}

	// 后台线程逐步把水位动画的百分比推向 number
	private static void test() {
		centerTextView.setVisibility(View.VISIBLE);

		thread = new Thread(new Runnable() {

			@Override
			public synchronized void run() {
				// Example: percent 0 and number 35 take 35 ticks, about 3.5 s. When percent equals
				// number, the loop keeps sleeping until number changes, isBleTest is set,
				// executeTest is set or thread is replaced.
				while (!executeTest && thread == Thread.currentThread()) {
					SystemClock.sleep(100);
					if (isBleTest) {
						break;
					}

					if (percent < number) {
						sinkView.setPercent(percent);
						percent++;
					}
					if (percent > number) {
						sinkView.setPercent(percent);
						percent--;
					}
				}
			}
		});
		thread.start();
	}

	@Override
	public void onDestroyView() {
		// Clearing thread makes the running loop fail its thread == currentThread check and end
		// within one tick.
		thread = null;
		super.onDestroyView();
	}

	// 控件初始化
	public void initFindViewById() {
		head_backImageButton = (ImageButton) view
				.findViewById(R.id.Common_head_backImageButton);
		head_layout_center_tv = (TextView) view
				.findViewById(R.id.Common_head_layout_center_tv);
		sinkView = (MySinkingView) view
				.findViewById(R.id.little_peach_vp_testing_fm_CenterImg);
		check_Record_btn = (Button) view
				.findViewById(R.id.little_peach_vp_testing_fm_Check_Record_btn);
		shareFriends_btn = (Button) view
				.findViewById(R.id.little_peach_vp_testing_fm_ShareFriends_btn);
		centerTextView = (TextView) view
				.findViewById(R.id.little_peach_vp_testing_fm_CenterTextView);
		bodyTest_Btn = (Button) view
				.findViewById(R.id.little_peach_vp_testing_fm_bodyTest_Btn);
		iv_CenterImg_data = (ImageView) view
				.findViewById(R.id.little_peach_vp_testing_fm_CenterImg_data);
		faceTest_Btn = (Button) view
				.findViewById(R.id.little_peach_vp_testing_fm_faceTest_Btn);
	}

	private void inieListen() {
		builder = new ShareToFriendsDialog.Builder(getActivity());
		faceTest_Btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				BluetoothUtils.sendBleDate(StringUtils.toStringHex("76")
						.getBytes());
			}
		});
		bodyTest_Btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				BluetoothUtils.sendBleDate(StringUtils.toStringHex("76")
						.getBytes());
			}
		});
		check_Record_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(),
						XTHTestRecordActivity.class);
				getActivity().startActivity(intent);
			}
		});

		shareFriends_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				builder.create().show();
			}
		});
	}

	public Handler handler2 = new Handler() {
		public void handleMessage(Message msg) {
			// This handler shows the reading as a share of 255: 128 gives 128 / 255 * 100 =
			// 50.196..., formatted with at most two fraction digits as "50.2%". It clears
			// executeTest but does not call test(), so the loop only runs once test() is called
			// again.
			int data = msg.what;

			int maxValue = 255;
			numberFormat.setMaximumFractionDigits(2);
			numberResult = numberFormat.format((float) data / maxValue * 100);
			centerTextView.setText(numberResult + "%");
			if (executeTest) {
				executeTest = false;
			}
		};
	};

	static DecimalFormat df = new DecimalFormat("######0.00");

	public static Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			int data = msg.what;

			// 0x200 is checked before any reading math, so it never becomes a level. It sends the
			// second command and sets isBleTest, which makes a running loop break at its next
			// tick.
			if (msg.what == 0x200) {
				BluetoothUtils.sendBleDate(StringUtils.toStringHex("77")
						.getBytes());
				isBleTest = true;
			} else {
				// The reading encodes tenths: 157 gives 15 + 20 = 35 and 7, shown as "35.7%". The
				// value is also the level that the animation thread moves percent toward.
				number = data / 10 + 20;
				percent2 = data % 10;

				// Readings of 13 to 15 only update number and percent2: nothing is shown, and a
				// running loop still moves toward the new level. Readings up to 12 send the second
				// command only once, until a reading of 16 or more clears isBleTest.
				if (data <= 12 && !isBleTest) {
					BluetoothUtils.sendBleDate(StringUtils.toStringHex("77")
							.getBytes());
					isBleTest = true;
				} else if (data >= 16) {
					// The loop ended on isBleTest, so this reading starts it again.
					if (isBleTest) {
						executeTest = true;
					}
					isBleTest = false;

					// 为界面TextView设置值
					centerTextView.setText(number + "." + percent2 + "%");

					// Only values from 20 to 49 change the image. At 50 or above the
					// previous image stays.
					if (number >= 20 && number < 30) {
						// This branch needs data of 16 or more, so number is at least 21 here;
						// readings of 300 and up give 50 or more.
						iv_CenterImg_data
								.setImageResource(R.drawable.greenwater_13);
					} else if (number >= 30 && number < 35) {
						iv_CenterImg_data
								.setImageResource(R.drawable.greenwater_14);
					} else if (number >= 35 && number < 40) {
						iv_CenterImg_data
								.setImageResource(R.drawable.greenwater_09);
					} else if (number >= 40 && number < 45) {
						iv_CenterImg_data
								.setImageResource(R.drawable.greenwater_10);
					} else if (number >= 45 && number < 50) {
						iv_CenterImg_data
								.setImageResource(R.drawable.greenwater_03);
					}
					// Only the first valid reading while executeTest is true starts the animation
					// thread. After that, the one running thread is reused until it stops.
					if (executeTest) {
						executeTest = false;
						test();
					}

				}
			}
		};
	};
}

/*
 * Runs a treatment screen. The user picks a body part from one drop-down list, which sets what a
 * second list of projects shows, then touches a five-zone image to pick a level, picks a light
 * mode with radio buttons and ticks a start box. After its checks pass, the start box launches
 * TimerThread once and sends the level and light as decimal digit strings over Bluetooth. State is
 * shared through static fields with TimerThread and with a static Handler that applies incoming
 * level, light and timer messages to the static widgets. onDestroy zeroes that shared state.
 */
package com.allavio.smartlife.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.allavio.smartlife.Dialog.ShareToFriendsDialog;
import com.allavio.smartlife.bean.Timer;
import com.allavio.smartlife.bluetooth.LeScanCallback;
import com.allavio.smartlife.thread.TimerThread;
import com.allavio.smartlife.util.BluetoothUtils;
import com.allavio.smartlife.util.ImmersionFragment;
import com.allavio.smartlife.xth.R;

import tag.Register_Spinner_Adapter_Tag;

@SuppressLint({ "NewApi", "ClickableViewAccessibility", "InflateParams" })
public class DDWZMainCureFragment extends Fragment {
	private Context context;
	// Static, so the most recently inflated layout is shared by every instance and reached by
	// initView.
	private static View view;

	private Button returnToZero_Btn, share_Btn;
	private CheckBox project_checkbox, part_checkbox;
	private ListView project_listview, part_listview;

	// Public and static so the static handler and writeCharacteristic can reach them; they point
	// at widgets of the most recently created view.
	public static ImageButton stall_imageButton;
	public static TextView electricNeedle_timerTv, electricNeedle_TimerCountSum;
	public static CheckBox electricNeedle_StartTreat_CheckBox;
	// Beauty mode
	private static RadioGroup lightTreat_radioGroup;
	// The first flag is true while the count text is still at size 34; runTread stays true until
	// the timer thread has been started once, and onDestroy sets it back.
	public static boolean isSetTimerCountSumTextSize = true, runTread = true;
	// guangPu keeps the last light command, 6, 7 or 8, or 0 for none, so that starting treatment
	// can resend it.
	private static int dangWei = 0, guangPu = 0;

	// The operating parts
	private String[] partListViewData;
	// Row i lists the projects for part i. The project adapter and the project click handler index
	// this with the selected part position, so each part that can be picked needs a row.
	private String[][] projectListViewData = { 
			{ "去皱", "平整痘印", "改善红血丝", "紧实皮肤", "眼周" },
			{ "颈部" }, 
			{ "改善妊娠纹" } };

	// 用来转换项目内容的
	private My_listView_Adapter_Two projectAdapter;

	// 保存当前选中的部位，项目ListView根据它显示内容
	private int partListView_selected_item = -1;

	// 系统重建页面时使用
	public DDWZMainCureFragment() {
	}

	// Loads the part names at construction; onAttach loads them again, so instances built with the
	// no-argument constructor get them too.
	public DDWZMainCureFragment(Context context) {
		this.context = context;
		partListViewData = context.getResources().getStringArray(R.array.DDWZ_partListViewData);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The attaching activity replaces any stored context, so the adapters have a context and
		// part names before onCreateView runs.
		context = activity;
		partListViewData = context.getResources().getStringArray(R.array.DDWZ_partListViewData);
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.electric_needle_main_vp_treat_fm, null);
		ImmersionFragment.setImmersionStatus(view, R.id.relaLayout_ddwz_main_head_green);
		// initView must run first, because initListen binds listeners to the fields it fills.
		initView();
		initListen();
		return view;
	}

	private void initView() {
		stall_imageButton = (ImageButton) view.findViewById(R.id.electric_needle_main_vp_treat_fm_Stall_imageButton);
		electricNeedle_TimerCountSum = (TextView) view.findViewById(R.id.electricNeedle_TimerCountSum);
		electricNeedle_timerTv = (TextView) view.findViewById(R.id.electricNeedle_Timer_Tv);
		electricNeedle_StartTreat_CheckBox = (CheckBox) view.findViewById(R.id.electricNeedle_StartTreat_CheckBox);

		part_checkbox = (CheckBox) view.findViewById(R.id.electric_needle_main_vp_treat_fm_part_checkbox);
		project_checkbox = (CheckBox) view.findViewById(R.id.electric_needle_main_vp_treat_fm_project_checkbox);
		lightTreat_radioGroup = (RadioGroup) view.findViewById(R.id.electricNeedle_lightTreat_radioGroup);

		// 一键归零
		returnToZero_Btn = (Button) view.findViewById(R.id.electricNeedle_treat_ReturnToZero_Btn);
		// 分享到朋友
		share_Btn = (Button) view.findViewById(R.id.electricNeedle_treat_share_Btn);

		project_listview = (ListView) view.findViewById(R.id.electric_needle_main_vp_treat_fm_project_listview);
		part_listview = (ListView) view.findViewById(R.id.electric_needle_main_vp_treat_fm_part_listview);
	}

	@SuppressLint("ShowToast")
	private void initListen() {
		// Kept in a field so that a part click can refresh the project list.
		projectAdapter = new My_listView_Adapter_Two();
		project_listview.setAdapter(projectAdapter);

		My_listView_Adapter_One partAdapter = new My_listView_Adapter_One();
		part_listview.setAdapter(partAdapter);

		// Each checkbox acts as a drop-down toggle that shows or hides its list.
		part_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean flag) {
				if (flag)
					part_listview.setVisibility(View.VISIBLE);
				else
					part_listview.setVisibility(View.GONE);
			}
		});
		project_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean flag) {
				if (flag)
					project_listview.setVisibility(View.VISIBLE);
				else
					project_listview.setVisibility(View.GONE);
			}
		});
		part_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
				/*
				 * 当点击部位ListView item时，如果同一个item不响应， 需要reset项目ListView item的状态
				 * 值（项目ListView有多个item被点击了，所以需要重置）
				 */
				if (position != partListView_selected_item)
					project_checkbox.setText("");
				// When the part changes, the project text is cleared first. The start check tests
				// that text for being empty, so a new project must then be picked.
				partListView_selected_item = position; // 保存部位ListView是选中的状态

				String selectedItemString = partListViewData[position];
				part_checkbox.setText(selectedItemString);
				part_listview.setVisibility(View.GONE);
				// Unticking fires the listener above, which hides the list again.
				if (part_checkbox.isChecked())
					part_checkbox.setChecked(false);

				// getCount now returns the length of the new part's row, so the project list shows
				// that part's projects.
				projectAdapter.notifyDataSetChanged();
				project_listview.setAdapter(projectAdapter);
			}
		});
		project_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
				// The project list has no rows until a part is chosen, because getCount returns 0,
				// so the index here is at least 0.
				String selectedItemString = projectListViewData[partListView_selected_item][position];
				project_checkbox.setText(selectedItemString);
				project_listview.setVisibility(View.GONE);
				if (project_checkbox.isChecked())
					project_checkbox.setChecked(false);
			}
		});

		// 一键归零
		returnToZero_Btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clears the display and TimerThread's shared counters; runWhileTread is left
				// unchanged.
				electricNeedle_timerTv.setText("00:00:00");
				electricNeedle_TimerCountSum.setText("0");
				if(!isSetTimerCountSumTextSize)
				{
					isSetTimerCountSumTextSize=true;
					// Restores size 34 together with the flag, so the handler can shrink the text
					// again once the count grows long.
					electricNeedle_TimerCountSum.setTextSize(34);
				}
				TimerThread.countSecond = 0;
				TimerThread.countMinute = 0;
				TimerThread.countHour = 0;
				TimerThread.operCountSum = 0;
			}
		});
		// 朋友分享
		share_Btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ShareToFriendsDialog.Builder builder = new ShareToFriendsDialog.Builder(getActivity());
				builder.create().show();
			}
		});
		// 开始之前需要判断蓝牙设备
		electricNeedle_StartTreat_CheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// The checks run in order and each failure unticks the box, which calls this
				// listener again with isChecked false and runs the same checks. The project check
				// is skipped while treatment runs, so a part picked then does not block the pause.
				if(!BluetoothUtils.judgmentCanBeUsed(getActivity()))
				{
					// Clears TimerThread.runWhileTread, the same flag the pause branch clears.
					electricNeedle_StartTreat_CheckBox.setChecked(false);
					TimerThread.runWhileTread=false;
					electricNeedle_StartTreat_CheckBox.setText("开始治疗");
				}
				else if ("".equals(part_checkbox.getText())) {
					Toast.makeText(getActivity(), "请选择操作部位", Toast.LENGTH_SHORT).show();
					electricNeedle_StartTreat_CheckBox.setChecked(false);
				} else if ((runTread || !TimerThread.runWhileTread) && "".equals(project_checkbox.getText())) {
					Toast.makeText(getActivity(), "请选择操作项目", Toast.LENGTH_SHORT).show();
					electricNeedle_StartTreat_CheckBox.setChecked(false);
				} else if (TimerThread.operDangWeiCount < 1) {
					Toast.makeText(getActivity(), "请选择档位", Toast.LENGTH_SHORT).show();
					electricNeedle_StartTreat_CheckBox.setChecked(false);
				}
				// 蓝牙未连接时先搜索设备
				else if (!LeScanCallback.bleConnecting) {
					Toast.makeText(getActivity(), "搜索设备中...", Toast.LENGTH_SHORT)
							.show();
					// The box keeps its new state, and nothing is sent on this path.
					BluetoothUtils.startScan(getActivity(), true);
				} else {
					/*
					 * 计时线程只启动一次，之后通过 runWhileTread 暂停和恢复
					 */
					if (runTread) {
						TimerThread.closeWhileTread = false;
						TimerThread.runWhileTread = true;
						new TimerThread().start();
						runTread = false;
					}
					System.out.println(isChecked);
					if (isChecked) {
						// The box is checked at this point, so writeCharacteristic sends. For
						// example, level 3 with red light sends "3" and then "6".
						if (TimerThread.operDangWeiCount != 0)
							writeCharacteristic(TimerThread.operDangWeiCount + "");
						if (guangPu != 0)
							writeCharacteristic(guangPu + "");
						TimerThread.runWhileTread = true;
						electricNeedle_StartTreat_CheckBox.setText("暂停治疗");
					} else {
						TimerThread.runWhileTread = false;
						// writeCharacteristic2 is used because the box is now unchecked and
						// writeCharacteristic would send nothing; it sends "9".
						writeCharacteristic2(9 + "");
						electricNeedle_StartTreat_CheckBox.setText("开始治疗");
					}
				}
			}
		});
		/*
		 * 美容模式 红蓝光设置 写的指令为6 7 8
		 */
		lightTreat_radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, final int checkedId) {
				// guangPu is stored even when the box is unchecked and nothing is sent, so the
				// next start sends it. RadioGroup.check in the handler also runs this listener.
				switch (checkedId) {
				case R.id.electricNeedle_lightTreat_redLight_radioButton:
					writeCharacteristic(6 + "");
					guangPu = 6;
					break;
				case R.id.electricNeedle_lightTreat_blueLight_radioButton:
					writeCharacteristic(7 + "");
					guangPu = 7;
					break;
				case R.id.electricNeedle_lightTreat_close_radioButton:
					writeCharacteristic(8 + "");
					guangPu = 8;
					break;
				}
			}
		});
		// 5段档位设置，按触摸位置写的指令为1-5
		stall_imageButton.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// The width is split into five zones by integer division. For width 500 each zone
				// is 100, so x = 250 gives level 3. For width 502 each zone is 100 and x = 501
				// falls to the else branch, giving level 5.
				int width = stall_imageButton.getWidth();
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:

					// The else branch covers the last zone plus any pixels left over from the
					// division.
					if (event.getX() < width / 5) {
						stall_imageButton.setImageResource(R.drawable.doudou_38);
						TimerThread.operDangWeiCount=1;
						writeCharacteristic(1 + "");
					} else if (event.getX() >= (width / 5) && event.getX() < width / 5 * 2) {
						stall_imageButton.setImageResource(R.drawable.doudou_46);
						TimerThread.operDangWeiCount=2;
						writeCharacteristic(2 + "");
					} else if (event.getX() >= (width / 5 * 2) && event.getX() < width / 5 * 3) {
						stall_imageButton.setImageResource(R.drawable.doudou_44);
						TimerThread.operDangWeiCount=3;
						writeCharacteristic(3 + "");
					} else if (event.getX() >= (width / 5 * 3) && event.getX() < width / 5 * 4) {
						stall_imageButton.setImageResource(R.drawable.doudou_42);
						TimerThread.operDangWeiCount=4;
						writeCharacteristic(4 + "");
					} else {
						stall_imageButton.setImageResource(R.drawable.doudou_40);
						TimerThread.operDangWeiCount=5;
						writeCharacteristic(5 + "");
					}
					break;
				default:
					break;
				}
				// Returning true consumes every touch event on the image.
				return true;
			}
		});
	}

	/**
	 * 部位列表
	 */
	class My_listView_Adapter_One extends BaseAdapter {

		@Override
		public int getCount() {
			// One row for each part name loaded from the string array.
			return partListViewData.length;
		}

		@Override
		public Object getItem(int position) {
			return partListViewData[position];
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = null;
			if (convertView == null) {
				Register_Spinner_Adapter_Tag viewHolder = null;
				view = LayoutInflater.from(context).inflate(R.layout.activity_register_page_skin_spinner_item, null);
				viewHolder = new Register_Spinner_Adapter_Tag();
				viewHolder.tv = (TextView) view.findViewById(R.id.register_page_skin_spinner_item_tv);
				view.setTag(viewHolder);
			}
			// The last row uses the second item layout and every other row uses the first. The
			// view made here replaces whatever the convertView block produced.
			if (position == partListViewData.length - 1) {
				Register_Spinner_Adapter_Tag viewHolder = null;
				view = LayoutInflater.from(context).inflate(R.layout.activity_register_page_skin_spinner_item2, null);
				viewHolder = new Register_Spinner_Adapter_Tag();
				viewHolder.tv = (TextView) view.findViewById(R.id.register_page_skin_spinner_item_tv2);
				view.setTag(viewHolder);
			} else {
				Register_Spinner_Adapter_Tag viewHolder = null;
				view = LayoutInflater.from(context).inflate(R.layout.activity_register_page_skin_spinner_item, null);
				viewHolder = new Register_Spinner_Adapter_Tag();
				viewHolder.tv = (TextView) view.findViewById(R.id.register_page_skin_spinner_item_tv);
				view.setTag(viewHolder);
			}

			Register_Spinner_Adapter_Tag viewHolder = (Register_Spinner_Adapter_Tag) view.getTag();
			viewHolder.tv.setText(partListViewData[position]);

			return view;
		}

	}

	/**
	 * 部位对应操作项目
	 */
	class My_listView_Adapter_Two extends BaseAdapter {

		@Override
		public int getCount() {
			// 当没有选择部位时,项目ListView的item个数为0
			return partListView_selected_item < 0 ? 0
					: projectListViewData[partListView_selected_item].length;
		}

		@Override
		public Object getItem(int position) {
			// Returns null when no part is chosen; getCount is 0 then.
			return partListView_selected_item < 0 ? null
					: projectListViewData[partListView_selected_item][position];
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = null;
			// With no part chosen getCount is 0, so this branch only returns null.
			if (partListView_selected_item < 0)
				view = null;
			else {
				if (convertView == null) {
					Register_Spinner_Adapter_Tag viewHolder = null;
					view = LayoutInflater.from(context)
							.inflate(R.layout.activity_register_page_skin_spinner_item, null);
					viewHolder = new Register_Spinner_Adapter_Tag();
					viewHolder.tv = (TextView) view.findViewById(R.id.register_page_skin_spinner_item_tv);
					view.setTag(viewHolder);
				}
				// As in the part list, the last project row uses the second item layout.
				if (position == projectListViewData[partListView_selected_item].length - 1) {
					Register_Spinner_Adapter_Tag viewHolder = null;
					view = LayoutInflater.from(context)
							.inflate(R.layout.activity_register_page_skin_spinner_item2, null);
					viewHolder = new Register_Spinner_Adapter_Tag();
					viewHolder.tv = (TextView) view.findViewById(R.id.register_page_skin_spinner_item_tv2);
					view.setTag(viewHolder);
				} else {
					Register_Spinner_Adapter_Tag viewHolder = null;
					view = LayoutInflater.from(context)
							.inflate(R.layout.activity_register_page_skin_spinner_item, null);
					viewHolder = new Register_Spinner_Adapter_Tag();
					viewHolder.tv = (TextView) view.findViewById(R.id.register_page_skin_spinner_item_tv);
					view.setTag(viewHolder);
				}

				Register_Spinner_Adapter_Tag viewHolder = (Register_Spinner_Adapter_Tag) view.getTag();
				viewHolder.tv.setText(projectListViewData[partListView_selected_item][position]);
			}

			return view;
		}

	}

	/* 处理档位、光谱和计时更新消息 */
	public static Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Codes 1 to 5 set the level, show the same image as the matching touch zone and tick
			// the start box. If the box was unchecked, ticking runs the start listener, which
			// sends the level and light.
			if (msg.what == 1) {
				TimerThread.operDangWeiCount=1;
				electricNeedle_StartTreat_CheckBox.setChecked(true);
				stall_imageButton.setImageResource(R.drawable.doudou_38);
			}
			if (msg.what == 2) {
				TimerThread.operDangWeiCount=2;
				electricNeedle_StartTreat_CheckBox.setChecked(true);
				stall_imageButton.setImageResource(R.drawable.doudou_46);
			}
			if (msg.what == 3) {
				TimerThread.operDangWeiCount=3;
				electricNeedle_StartTreat_CheckBox.setChecked(true);
				stall_imageButton.setImageResource(R.drawable.doudou_44);
			}
			if (msg.what == 4) {
				TimerThread.operDangWeiCount=4;
				electricNeedle_StartTreat_CheckBox.setChecked(true);
				stall_imageButton.setImageResource(R.drawable.doudou_42);
			}
			if (msg.what == 5) {
				TimerThread.operDangWeiCount=5;
				electricNeedle_StartTreat_CheckBox.setChecked(true);
				stall_imageButton.setImageResource(R.drawable.doudou_40);
			}
			// Codes 6 to 8 store the light and check its radio button, whose listener writes the
			// command only if the box is already checked. Ticking the box afterward makes the
			// start listener send guangPu.
			if (msg.what == 6) {
				guangPu = 6;
				lightTreat_radioGroup.check(R.id.electricNeedle_lightTreat_redLight_radioButton);
				electricNeedle_StartTreat_CheckBox.setChecked(true);
			}
			if (msg.what == 7) {
				guangPu = 7;
				lightTreat_radioGroup.check(R.id.electricNeedle_lightTreat_blueLight_radioButton);
				electricNeedle_StartTreat_CheckBox.setChecked(true);
			}
			if (msg.what == 8) {
				guangPu = 8;
				electricNeedle_StartTreat_CheckBox.setChecked(true);
				lightTreat_radioGroup.check(R.id.electricNeedle_lightTreat_close_radioButton);
			}
			// Code 100 carries a Timer whose hour, minute and second are joined with colons.
			if (msg.what == 100) {
				Timer timer = (Timer) msg.obj;
				electricNeedle_timerTv.setText(timer.getCountHour() + ":" + timer.getCountMinute() + ":"
						+ timer.getCountSecond());
				electricNeedle_TimerCountSum.setText(timer.getOperCountSum());
				// The count shrinks once after each reset; reset sets the flag back and restores
				// size 34.
				if (isSetTimerCountSumTextSize) {
					// Shrinks only once per reset: a count longer than six characters, such as
					// "1234567", drops the text to size 28.
					if (electricNeedle_TimerCountSum.getText().length() > 6) {
						isSetTimerCountSumTextSize = false;
						electricNeedle_TimerCountSum.setTextSize(28);
					}
				}

			}
		}

	};

	// Sends only while the start box is checked; the digit string becomes bytes, so "5" is one
	// byte.
	public static void writeCharacteristic(String data) {
		if (electricNeedle_StartTreat_CheckBox.isChecked()) {
			BluetoothUtils.sendBleDate(data.getBytes());
		}
	}

	// Sends whatever the state of the start box, for commands that must go out after it is
	// unchecked.
	public static void writeCharacteristic2(String data) {
		BluetoothUtils.sendBleDate(data.getBytes());
	}

	@Override
	public void onDestroy() {
		// Zeroes the level, counters and light, sets closeWhileTread and makes the timer thread
		// startable again, so a later instance starts from zero.
		TimerThread.operDangWeiCount = 0;
		TimerThread.countHour = 0;
		TimerThread.countMinute = 0;
		TimerThread.countSecond = 0;
		TimerThread.operCountSum = 0;
		TimerThread.runWhileTread = false;
		TimerThread.closeWhileTread = true;
		runTread = true;
		guangPu = 0;
		super.onDestroy();
	}

}

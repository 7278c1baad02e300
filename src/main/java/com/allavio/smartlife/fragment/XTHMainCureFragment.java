/*
 * Drives a treatment screen where the user picks one area from two radio groups and a time row,
 * turns that pair into one numeric code held in blueData, and sends it over Bluetooth when the
 * start button is pressed. onCreateView inflates the layout, looks up every widget and only then
 * attaches listeners, because the listeners read the widget fields. Each area listener updates the
 * step images and the level image, shows only the time rows that area offers, clears the row
 * choice, and either fixes blueData or resets it to 0. The time-row listener then calls
 * executeSend to fill in the code from the current area and row. The two area groups behave as one
 * choice: a pick in either clears the other, and the one_cleanCheck/two_cleanCheck flags stop that
 * clear from bouncing back.
 */
package com.allavio.smartlife.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.allavio.smartlife.activities.XTHCureRecordActivity;
import com.allavio.smartlife.util.BluetoothUtils;
import com.allavio.smartlife.util.ImmersionFragment;
import com.allavio.smartlife.util.StringUtils;
import com.allavio.smartlife.xth.R;

public class XTHMainCureFragment extends Fragment {
	private Button startTreat_Btn;
	private ImageButton head_backImageButton;
	private TextView head_layout_center_tv;
	/**
	 * Going by the ids the listeners handle, treat_fm_RG_one holds face, neck, folds, eye and
	 * free, and treat_fm_RG_two holds chest, bone, hands and acne; at most one of the two groups
	 * has a checked button at a time.
	 */
	private RadioGroup treat_fm_RG_one, treat_fm_RG_two, selectNumberTime_rg;
	/**
	 * Step pictures for the chosen area; each area case sets their images and which of them are
	 * visible.
	 */
	private ImageView step_img1, step_img2, step_img3, step_img4;
	private RadioButton selectNumberTime_rg_one, selectNumberTime_rg_two,
			selectNumberTime_rg_three;
	/**
	 * Level picture; each area case sets its image, and for the free area a touch also picks one
	 * of five images.
	 */
	private ImageButton dangWei_imageButton;
	private Button queryRecord_btn;
	/**
	 * The inflated layout; initFindViewById reads from it, so it must be assigned before that call.
	 */
	public View view;
	// 一组清除另一组选择时，避免另一组再反过来清除本组
    private boolean one_cleanCheck = true, two_cleanCheck=true;
	
	/*
	 * 蓝牙发送的命令
	 */
	public int blueData = 0;

	/**
	 * Runs in a fixed order: inflate, header status, widget lookup, then listeners, because
	 * initListen dereferences the fields set by initFindViewById.
	 */
	@Override
	@SuppressLint("InflateParams")
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Inflated with a null parent, so the root's layout params are not resolved against a
		// container here; the lint annotation on the method covers this call.
		view = inflater.inflate(
				R.layout.prt_little_peach_main_activity_vp_treat_fm, null);
		ImmersionFragment.setImmersionStatus(view, R.id.relaLayout_head_red);
		initFindViewById();
		initListen();
		
		return view;
	}

	/**
	 * Every lookup reads from view, so it must already be inflated; an id missing from the layout
	 * leaves its field null, and the first listener call on that field in initListen then throws
	 * NullPointerException.
	 */
	public void initFindViewById() {
		this.startTreat_Btn = ((Button) view
				.findViewById(R.id.prt_little_peach_main_activity_treat_fm_startTreat_Btn));
		this.head_backImageButton = ((ImageButton) view
				.findViewById(R.id.Common_head_backImageButton));
		this.head_layout_center_tv = ((TextView) view
				.findViewById(R.id.Common_head_layout_center_tv));
		this.queryRecord_btn = ((Button) view
				.findViewById(R.id.prt_little_peach_main_activity_treat_fm_QueryRecord_btn));

		this.treat_fm_RG_one = ((RadioGroup) view
				.findViewById(R.id.prt_little_peach_treat_fm_RG_one));
		this.treat_fm_RG_two = ((RadioGroup) view
				.findViewById(R.id.prt_little_peach_treat_fm_RG_two));
		this.selectNumberTime_rg = ((RadioGroup) view
				.findViewById(R.id.prt_little_peach_treat_selectNumberTime_rg));
		this.dangWei_imageButton = ((ImageButton) view
				.findViewById(R.id.prt_little_peach_treat_dangWei_imageButton));

		this.selectNumberTime_rg_one = ((RadioButton) view
				.findViewById(R.id.prt_little_peach_treat_selectNumberTime_rg_oneLine));
		this.selectNumberTime_rg_two = ((RadioButton) view
				.findViewById(R.id.prt_little_peach_treat_selectNumberTime_rg_twoLine));
		this.selectNumberTime_rg_three = ((RadioButton) view
				.findViewById(R.id.prt_little_peach_treat_selectNumberTime_rg_threeLine));
		this.step_img1 = ((ImageView) view
				.findViewById(R.id.little_peach_treat_fm_imagView1));
		this.step_img2 = ((ImageView) view
				.findViewById(R.id.little_peach_treat_fm_imagView2));
		this.step_img3 = ((ImageView) view
				.findViewById(R.id.little_peach_treat_fm_imagView3));
		this.step_img4 = ((ImageView) view
				.findViewById(R.id.little_peach_treat_fm_imagView4));
	}

	/**
	 * String.getBytes() with no argument encodes with the platform default charset, so those bytes
	 * are what BluetoothUtils.sendBleDate receives.
	 */
	private void sendBlueToothData(String data) {
		 BluetoothUtils.sendBleDate(data.getBytes());
	}

	/*
	 * 根据所选部位和时间行设置蓝牙命令
	 */
	private void executeSend(int numberTimerLine) {

		// getCheckedRadioButtonId returns -1 when a group has nothing checked, so the second group
		// is consulted only when the first is empty; group one wins if both report a check.
		if (treat_fm_RG_one.getCheckedRadioButtonId() > 0) {
		    int checkedRadioButtonId = treat_fm_RG_one.getCheckedRadioButtonId();
		    switch (checkedRadioButtonId) {
            // Neck offers only rows one and two: row one gives 65 (and only while that row is
            // still checked), row two gives 64, and any other row leaves blueData as it was.
            case R.id.little_peach_treat_fm_FristLines_RG_neck:
                if (numberTimerLine == 1) {
                    if (selectNumberTime_rg_one.isChecked()) {
                        blueData = 65;
                    }
                } else if (numberTimerLine == 2) {
                    blueData = 64;
                }
                break;
            // Face maps rows 1, 2 and 3 to 63, 62 and 61, so picking face and then the second row
            // leaves blueData at 62.
            case R.id.little_peach_treat_fm_FristLines_RG_face:
                if (numberTimerLine == 1) {
                    blueData = 63;
                } else if (numberTimerLine == 2) {
                    blueData = 62;
                } else if (numberTimerLine == 3) {
                    blueData = 61;
                }
                break;
            // An area or row with no code listed here leaves blueData unchanged: picking such an
            // area has already set its fixed code, or 0 until a time row is chosen.
            default:
                break;
        }
		    
		} else if (treat_fm_RG_two.getCheckedRadioButtonId() > 0) {
		    int checkedRadioButtonId = treat_fm_RG_two.getCheckedRadioButtonId();
		    switch (checkedRadioButtonId) {
            // Bone hides row one, so only rows two (70) and three (69) set a code here.
            case R.id.little_peach_treat_fm_FristLines_RG_bone:
                if (numberTimerLine == 2) {
                    blueData = 70;
                } else if (numberTimerLine == 3) {
                    blueData = 69;
                }
                break;
            // Hands also hides row one: row two gives 72, row three gives 71.
            case R.id.little_peach_treat_fm_FristLines_RG_hands:
                if (numberTimerLine == 2) {
                    blueData = 72;
                } else if (numberTimerLine == 3) {
                    blueData = 71;
                }
                break;
            // Chest hides row three: row one gives 74, row two gives 73.
            case R.id.little_peach_treat_fm_FristLines_RG_chest:
                if (numberTimerLine == 1) {
                    blueData = 74;
                } else if (numberTimerLine == 2) {
                    blueData = 73;
                }
                break;
            default:
                break;
        }
		}
	}

	/**
	 * The touch handler changes only the level image; it never touches blueData, so the code sent
	 * for free stays 75 whatever band is touched.
	 */
	@SuppressLint("ClickableViewAccessibility")
	private void initListen() {
		/*
		 * 滑动停留动作
		 */
		this.dangWei_imageButton.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				int width = dangWei_imageButton.getWidth();

				// The bands react only while free is checked in the first group; for every other
				// area touches are swallowed with no effect.
				if (treat_fm_RG_one.getCheckedRadioButtonId() == R.id.little_peach_treat_fm_FristLines_RG_free) {
					switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						// The width is split into five bands using integer division. For a width
						// of 500, x below 100 gives doudou_38, 100–199 doudou_46, 200–299
						// doudou_44, 300–399 doudou_42, and 400 or more doudou_40. Any remainder
						// from the division falls into the last band.
						if (event.getX() < (width / 5)) {
							dangWei_imageButton
									.setImageResource(R.drawable.doudou_38);
						} else if (event.getX() >= (width / 5)
								&& event.getX() < (width / 5 * 2)) {
							dangWei_imageButton
									.setImageResource(R.drawable.doudou_46);
						} else if (event.getX() >= (width / 5 * 2)
								&& event.getX() < (width / 5 * 3)) {
							dangWei_imageButton
									.setImageResource(R.drawable.doudou_44);
						} else if (event.getX() >= (width / 5 * 3)
								&& event.getX() < (width / 5 * 4)) {
							dangWei_imageButton
									.setImageResource(R.drawable.doudou_42);
						} else {
							dangWei_imageButton
									.setImageResource(R.drawable.doudou_40);
						}
						break;
					default:
						break;
					}
				}
				// Returning true consumes every touch, including moves and ups, so the button
				// never gets its default click handling.
				return true;
			}
		});

		/*
		 * 开始执行按钮
		 */
		this.startTreat_Btn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				// 0 means no code has been chosen yet, so nothing is sent. Picking an area that
				// needs a time row resets it to 0 until the row is chosen.
				if (blueData != 0) {
					// blueData is turned into decimal text first, so a code of 62 reaches
					// toStringHex as "62"; its result is then encoded to bytes by
					// sendBlueToothData.
					String str = StringUtils.toStringHex(blueData + "");

					sendBlueToothData(str);
					
				}
			}
		});

		// The shared header is reused with its back button hidden and a fixed title.
		this.head_backImageButton.setVisibility(View.GONE);
		this.head_layout_center_tv.setText("治疗建议");

		/*
		 * 时间选择
		 */
		this.selectNumberTime_rg
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

					public void onCheckedChanged(RadioGroup group, int checkedId) {
						// The chosen row is enlarged to size 22 and the others set to 12, and its
						// index 1–3 is passed to executeSend, which updates blueData from the area
						// currently checked.
						switch (checkedId) {
						case R.id.prt_little_peach_treat_selectNumberTime_rg_oneLine:
							System.out.println("第一行改变");
							selectNumberTime_rg_one.setTextSize(22);
							selectNumberTime_rg_two.setTextSize(12);
							selectNumberTime_rg_three.setTextSize(12);
							if (selectNumberTime_rg_one.isChecked()) {// 第一行设置指令
								executeSend(1);
							}
							break;
						case R.id.prt_little_peach_treat_selectNumberTime_rg_twoLine:
							System.out.println("第二行改变");
							selectNumberTime_rg_one.setTextSize(12);
							selectNumberTime_rg_two.setTextSize(22);
							selectNumberTime_rg_three.setTextSize(12);
							if (selectNumberTime_rg_two.isChecked()) {// 第二行设置指令
								executeSend(2);
							}
							break;
						case R.id.prt_little_peach_treat_selectNumberTime_rg_threeLine:
							selectNumberTime_rg_one.setTextSize(12);
							selectNumberTime_rg_two.setTextSize(12);
							selectNumberTime_rg_three.setTextSize(22);
							if (selectNumberTime_rg_three.isChecked()) {// 第三行设置指令
								executeSend(3);
							}
							break;
						// clearCheck from an area listener arrives here with id -1, so resetting
						// the rows neither calls executeSend nor changes blueData.
						default:
							break;
						}
					}
				});

		/*
		 * 第一组部位选择
		 */
		this.treat_fm_RG_one
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
					public void onCheckedChanged(RadioGroup group,
							int checkedId) {
						// 判断treat_fm_RG_two是否为空
						if (treat_fm_RG_two.getCheckedRadioButtonId() > 0) {
						    if (one_cleanCheck)
						    {
						        two_cleanCheck = false;
	                            treat_fm_RG_two.clearCheck();
						    }
						    two_cleanCheck = true;
						}

						// Each case shows only the time rows the area supports, unchecks and
						// shrinks all rows, then sets blueData: 0 for areas whose code depends on
						// a row (face, neck) or a fixed code for areas that ignore the row.
						switch (checkedId) {
						case R.id.little_peach_treat_fm_FristLines_RG_face:
							step_img1.setImageResource(R.drawable.face_03);
							step_img2.setImageResource(R.drawable.face_05);
							step_img2.setVisibility(View.VISIBLE);
							step_img3.setVisibility(View.GONE);
							step_img4.setVisibility(View.GONE);
							dangWei_imageButton
									.setImageResource(R.drawable.doudou_44);
							selectNumberTime_rg_one.setVisibility(View.VISIBLE);
							selectNumberTime_rg_two.setVisibility(View.VISIBLE);
							selectNumberTime_rg_three
									.setVisibility(View.VISIBLE);

							// Face shows all three rows and resets blueData to 0, so start sends
							// nothing until a row is picked.
							selectNumberTime_rg.clearCheck();

							selectNumberTime_rg_one.setTextSize(12);
							selectNumberTime_rg_two.setTextSize(12);
							selectNumberTime_rg_three.setTextSize(12);

							selectNumberTime_rg_one.setChecked(false);
							selectNumberTime_rg_two.setChecked(false);
							selectNumberTime_rg_three.setChecked(false);
							blueData = 0;
							break;
						case R.id.little_peach_treat_fm_FristLines_RG_neck:
							step_img1.setImageResource(R.drawable.jingbu_03);
							step_img2.setVisibility(View.GONE);
							step_img3.setVisibility(View.GONE);
							step_img4.setVisibility(View.GONE);
							dangWei_imageButton
									.setImageResource(R.drawable.doudou_42);
							selectNumberTime_rg_one.setVisibility(View.VISIBLE);
							selectNumberTime_rg_two.setVisibility(View.VISIBLE);
							selectNumberTime_rg_three
									.setVisibility(View.GONE);

							selectNumberTime_rg_one.setChecked(false);
							selectNumberTime_rg_two.setChecked(false);
							selectNumberTime_rg_three.setChecked(false);

							selectNumberTime_rg_one.setTextSize(12);
							selectNumberTime_rg_two.setTextSize(12);
							selectNumberTime_rg_three.setTextSize(12);

							selectNumberTime_rg.clearCheck();
							blueData = 0;
							break;
						case R.id.little_peach_treat_fm_FristLines_RG_folds:
							step_img1.setImageResource(R.drawable.falingwen_03);
							step_img2.setVisibility(View.GONE);
							step_img3.setVisibility(View.GONE);
							step_img4.setVisibility(View.GONE);
							dangWei_imageButton
									.setImageResource(R.drawable.doudou_44);
							selectNumberTime_rg_one.setVisibility(View.GONE);
							selectNumberTime_rg_two.setVisibility(View.GONE);
							selectNumberTime_rg_three
									.setVisibility(View.VISIBLE);

							selectNumberTime_rg_one.setChecked(false);
							selectNumberTime_rg_two.setChecked(false);
							selectNumberTime_rg_three.setChecked(false);

							selectNumberTime_rg_one.setTextSize(12);
							selectNumberTime_rg_two.setTextSize(12);
							selectNumberTime_rg_three.setTextSize(12);

							selectNumberTime_rg.clearCheck();

							// Checking row three here runs the time listener, which calls
							// executeSend(3). Folds has no case there, so blueData is unchanged,
							// and the fixed 67 assigned next stands.
							selectNumberTime_rg_three.setChecked(true);

							blueData = 67;
							break;
						case R.id.little_peach_treat_fm_FristLines_RG_eye:
							step_img1.setImageResource(R.drawable.eye_03);
							step_img2.setImageResource(R.drawable.eye_06);
							step_img2.setVisibility(View.VISIBLE);
							step_img3.setVisibility(View.GONE);
							step_img4.setVisibility(View.GONE);
							dangWei_imageButton
									.setImageResource(R.drawable.doudou_46);
							selectNumberTime_rg_one.setVisibility(View.GONE);
							selectNumberTime_rg_two.setVisibility(View.GONE);
							selectNumberTime_rg_three
									.setVisibility(View.VISIBLE);

							selectNumberTime_rg_one.setChecked(false);
							selectNumberTime_rg_two.setChecked(false);
							selectNumberTime_rg_three.setChecked(false);

							selectNumberTime_rg_one.setTextSize(12);
							selectNumberTime_rg_two.setTextSize(12);
							selectNumberTime_rg_three.setTextSize(12);

							selectNumberTime_rg.clearCheck();

							// Same as folds: row three is preselected, executeSend leaves blueData
							// alone, and the eye code 66 is set afterwards.
							selectNumberTime_rg_three.setChecked(true);

							blueData = 66;
							break;
						// Free shows all rows but fixes blueData at 75; a later row pick reaches
						// executeSend, finds no free case and keeps 75. While free is checked, the
						// level image also responds to touch.
						case R.id.little_peach_treat_fm_FristLines_RG_free:
							step_img1.setImageResource(R.drawable.free_03);
							step_img2.setVisibility(View.GONE);
							step_img3.setVisibility(View.GONE);
							step_img4.setVisibility(View.GONE);
							dangWei_imageButton
									.setImageResource(R.drawable.doudou_38);
							selectNumberTime_rg_one.setVisibility(View.VISIBLE);
							selectNumberTime_rg_two.setVisibility(View.VISIBLE);
							selectNumberTime_rg_three
									.setVisibility(View.VISIBLE);

							selectNumberTime_rg_one.setTextSize(12);
							selectNumberTime_rg_one.setChecked(false);
							selectNumberTime_rg_two.setChecked(false);
							selectNumberTime_rg_three.setChecked(false);

							selectNumberTime_rg_two.setTextSize(12);
							selectNumberTime_rg_three.setTextSize(12);

							selectNumberTime_rg.clearCheck();

							blueData = 75;
							break;
						// A -1 from clearCheck, caused by a pick in group two, lands here and
						// leaves blueData for group two's listener to set.
						default:
							break;
						}
					}
				});

		/*
		 * 第二组部位选择
		 */
		this.treat_fm_RG_two
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
					public void onCheckedChanged(RadioGroup group,
							int checkedId) {
						// 判断treat_fm_RG_one是否为空
						if (treat_fm_RG_one.getCheckedRadioButtonId() > 0) {
						    if (two_cleanCheck)
						    {
						        one_cleanCheck = false;
	                            treat_fm_RG_one.clearCheck();
						    }
						    one_cleanCheck = true;
						}
						// Chest, bone and hands reset blueData to 0 until a time row is picked, so
						// the start button never sends the code of the previous area.
						switch (checkedId) {
						// Chest shows three step images and rows one and two only.
						case R.id.little_peach_treat_fm_FristLines_RG_chest:
							step_img1.setImageResource(R.drawable.chest1_03);
							step_img2.setImageResource(R.drawable.chest2_03);
							step_img3.setImageResource(R.drawable.chest3_03);
							step_img2.setVisibility(View.VISIBLE);
							step_img3.setVisibility(View.VISIBLE);
							step_img4.setVisibility(View.GONE);
							dangWei_imageButton
									.setImageResource(R.drawable.doudou_44);
							selectNumberTime_rg_one.setVisibility(View.VISIBLE);
							selectNumberTime_rg_two.setVisibility(View.VISIBLE);
							selectNumberTime_rg_three
									.setVisibility(View.GONE);

							selectNumberTime_rg_one.setChecked(false);
							selectNumberTime_rg_two.setChecked(false);
							selectNumberTime_rg_three.setChecked(false);

							selectNumberTime_rg_one.setTextSize(12);
							selectNumberTime_rg_two.setTextSize(12);
							selectNumberTime_rg_three.setTextSize(12);

							selectNumberTime_rg.clearCheck();
							blueData = 0;
							break;
						case R.id.little_peach_treat_fm_FristLines_RG_bone:
							step_img1.setImageResource(R.drawable.jaws_03);
							step_img2.setImageResource(R.drawable.jaws0_03);
							step_img2.setVisibility(View.VISIBLE);
							step_img3.setVisibility(View.GONE);
							step_img4.setVisibility(View.GONE);
							dangWei_imageButton
									.setImageResource(R.drawable.doudou_44);
							selectNumberTime_rg_one.setVisibility(View.GONE);
							selectNumberTime_rg_two.setVisibility(View.VISIBLE);
							selectNumberTime_rg_three
									.setVisibility(View.VISIBLE);

							selectNumberTime_rg_one.setTextSize(12);

							selectNumberTime_rg_one.setChecked(false);
							selectNumberTime_rg_two.setChecked(false);
							selectNumberTime_rg_three.setChecked(false);

							selectNumberTime_rg_two.setTextSize(12);
							selectNumberTime_rg_three.setTextSize(12);

							selectNumberTime_rg.clearCheck();
							blueData = 0;
							break;
						// Hands shows the first and fourth step images, hiding the middle two, and
						// offers rows two and three.
						case R.id.little_peach_treat_fm_FristLines_RG_hands:
							step_img1.setImageResource(R.drawable.finger_03);
							step_img2.setVisibility(View.GONE);
							step_img3.setVisibility(View.GONE);
							step_img4.setImageResource(R.drawable.finger_06);
							step_img4.setVisibility(View.VISIBLE);
							dangWei_imageButton
									.setImageResource(R.drawable.doudou_44);
							selectNumberTime_rg_one.setVisibility(View.GONE);
							selectNumberTime_rg_two.setVisibility(View.VISIBLE);
							selectNumberTime_rg_three
									.setVisibility(View.VISIBLE);

							selectNumberTime_rg_one.setChecked(false);
							selectNumberTime_rg_two.setChecked(false);
							selectNumberTime_rg_three.setChecked(false);

							selectNumberTime_rg_two.setTextSize(12);
							selectNumberTime_rg_three.setTextSize(12);
							selectNumberTime_rg_one.setTextSize(12);

							selectNumberTime_rg.clearCheck();
							blueData = 0;
							break;
						// Acne shows every row but fixes blueData at 68; executeSend has no acne
						// case, so picking a row does not change the code sent.
						case R.id.little_peach_treat_fm_FristLines_RG_acne:
							step_img1.setImageResource(R.drawable.doudou_48);
							step_img2.setVisibility(View.GONE);
							step_img3.setVisibility(View.GONE);
							step_img4.setVisibility(View.GONE);
							dangWei_imageButton
									.setImageResource(R.drawable.doudou_46);
							selectNumberTime_rg_one.setVisibility(View.VISIBLE);
							selectNumberTime_rg_two.setVisibility(View.VISIBLE);
							selectNumberTime_rg_three
									.setVisibility(View.VISIBLE);

							selectNumberTime_rg_one.setChecked(false);
							selectNumberTime_rg_two.setChecked(false);
							selectNumberTime_rg_three.setChecked(false);

							selectNumberTime_rg_two.setTextSize(12);
							selectNumberTime_rg_three.setTextSize(12);
							selectNumberTime_rg_one.setTextSize(12);

							selectNumberTime_rg.clearCheck();

							blueData = 68;
							break;
						// A -1 from clearCheck, caused by a pick in group one, lands here, leaving
						// group one's listener to set blueData.
						default:
							break;
						}
					}
				});

		/*
		 * 查看护理记录
		 */
		this.queryRecord_btn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Opens the record screen from the hosting activity; the current selection and
				// blueData are not passed to it.
				Intent intent = new Intent(getActivity(),
						XTHCureRecordActivity.class);
				getActivity().startActivity(intent);
			}
		});
	}

}

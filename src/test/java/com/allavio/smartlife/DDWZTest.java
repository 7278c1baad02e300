/*
 * Robolectric tests of the DDWZ treatment page. They cover the part and project lists, gear touch
 * zones and light choices, the checks that gate the start box, the TimerThread counters and rate,
 * rotation, leaving, and the records page. TimerThread keeps its counters and run flag in static
 * fields and runs on a real thread, so leave stops and joins it after each test before the next
 * one reads those fields. Each test calls open first, which silences stdout until leave restores
 * it.
 */
package com.allavio.smartlife;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.allavio.smartlife.Dialog.ShareToFriendsDialog;
import com.allavio.smartlife.activities.DDWZMainActivity;
import com.allavio.smartlife.thread.TimerThread;
import com.allavio.smartlife.xth.R;

import java.io.OutputStream;
import java.io.PrintStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static com.allavio.smartlife.Robo.click;
import static com.allavio.smartlife.Robo.head;
import static com.allavio.smartlife.XTHTest.touch;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DDWZTest {
	/**
	 * The real stdout, put back by leave.
	 */
	private static final PrintStream OUT = System.out;
	private Device device;
	private ActivityController<DDWZMainActivity> controller;
	private DDWZMainActivity ddwz;
	private CheckBox part, project, start;
	private ListView parts, projects;
	private TextView clock, count;

	/**
	 * enabled sets whether the adapter is on, and connect sets whether the device is connected
	 * before the test body runs.
	 */
	private void open(boolean enabled, boolean connect) throws Exception {
		// The timer thread spins under Robolectric's clock and prints on every turn.
		System.setOut(new PrintStream(OutputStream.nullOutputStream()));
		device = new Device(true, enabled);
		controller = Robolectric.buildActivity(DDWZMainActivity.class).setup();
		ddwz = controller.get();
		part = ddwz.findViewById(R.id.electric_needle_main_vp_treat_fm_part_checkbox);
		project = ddwz.findViewById(R.id.electric_needle_main_vp_treat_fm_project_checkbox);
		start = ddwz.findViewById(R.id.electricNeedle_StartTreat_CheckBox);
		parts = ddwz.findViewById(R.id.electric_needle_main_vp_treat_fm_part_listview);
		projects = ddwz.findViewById(R.id.electric_needle_main_vp_treat_fm_project_listview);
		clock = ddwz.findViewById(R.id.electricNeedle_Timer_Tv);
		count = ddwz.findViewById(R.id.electricNeedle_TimerCountSum);
		if (connect) {
			device.connect();
		}
	}

	@After
	public void leave() throws Exception {
		// Clearing the flag asks the thread's loop to end, and destroy and the join then wait for
		// it.
		TimerThread.runWhileTread = false;
		controller.destroy();
		awaitNoTimer();
		System.setOut(OUT);
	}

	static void awaitNoTimer() throws InterruptedException {
		// The test has no handle on the thread, so it finds every live TimerThread and waits up to
		// 5 s for each.
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (thread instanceof TimerThread) {
				thread.join(5000);
			}
		}
	}

	private void choose(ListView list, int position) {
		// Clicks the row with no view, passing the position as the id too.
		list.performItemClick(null, position, position);
	}

	private void choosePartProjectGear() {
		choose(parts, 0);
		choose(projects, 0);
		// A touch at 0.1 of the width selects gear 1, as the loop in the gear test shows.
		touch(ddwz.findViewById(R.id.electric_needle_main_vp_treat_fm_Stall_imageButton), 0.1f);
	}

	private static String text(ListView list, int position) {
		// Builds a fresh row with no convertView and reads it as a TextView.
		return ((TextView) list.getAdapter().getView(position, null, list)).getText().toString();
	}

	@Test
	public void partListGivesItsProjects() throws Exception {
		open(true, true);
		part.setChecked(true);
		assertEquals(View.VISIBLE, parts.getVisibility());
		assertEquals("面部 颈部 腹部", text(parts, 0) + " " + text(parts, 1) + " " + text(parts, 2));
		// Choosing a part writes its name into the box, hides the list and loads that part's
		// projects, five for the first part.
		choose(parts, 0);
		assertEquals("面部", part.getText().toString());
		assertEquals(View.GONE, parts.getVisibility());
		assertEquals(5, projects.getAdapter().getCount());
		assertEquals("去皱 眼周", text(projects, 0) + " " + text(projects, 4));
		project.setChecked(true);
		choose(projects, 2);
		assertEquals("改善红血丝", project.getText().toString());
		assertEquals(View.GONE, projects.getVisibility());
		// Choosing the same part again keeps the project; another part blanks it and swaps the
		// project list.
		choose(parts, 0);
		assertEquals("改善红血丝", project.getText().toString());
		choose(parts, 2);
		assertEquals("", project.getText().toString());
		assertEquals("改善妊娠纹", text(projects, 0));
		choose(parts, 1);
		assertEquals("颈部", text(projects, 0));
	}

	@Test
	public void gearAndLightWriteOnlyWhileTreating() throws Exception {
		open(true, true);
		ImageView gear = ddwz.findViewById(R.id.electric_needle_main_vp_treat_fm_Stall_imageButton);
		// mark makes written() return MARK until the app writes again, so an unchanged MARK proves
		// no write took place.
		device.mark();
		int[] images = { R.drawable.doudou_38, R.drawable.doudou_46, R.drawable.doudou_44, R.drawable.doudou_42, R.drawable.doudou_40 };
		for (int n = 1; n <= 5; n++) {
			// Touch points 0.1, 0.3, 0.5, 0.7 and 0.9 fall in successive fifths and pick gears 1
			// to 5, each with its own image.
			touch(gear, (n - 1) / 5f + 0.1f);
			assertEquals(n, TimerThread.operDangWeiCount);
			assertEquals(images[n - 1], shadowOf(gear.getDrawable()).getCreatedFromResId());
		}
		RadioGroup light = ddwz.findViewById(R.id.electricNeedle_lightTreat_radioGroup);
		light.check(R.id.electricNeedle_lightTreat_blueLight_radioButton);
		// Treatment has not started, so neither the gear nor the light was written.
		assertArrayEquals(Device.MARK, device.written());
		choosePartProjectGear();
		start.setChecked(true);
		// Starting writes codes for the current settings, and the value read back is "7", the
		// blue-light code from the loop below.
		assertArrayEquals("7".getBytes(), device.written());
		touch(gear, 0.5f);
		// While treating, 0.5 selects gear 3 and writes "3".
		assertArrayEquals("3".getBytes(), device.written());
		int[] lights = { R.id.electricNeedle_lightTreat_redLight_radioButton, R.id.electricNeedle_lightTreat_blueLight_radioButton,
				R.id.electricNeedle_lightTreat_close_radioButton };
		// Red, blue and close write "6", "7" and "8".
		for (int i = 0; i < 3; i++) {
			light.check(lights[i]);
			assertArrayEquals(String.valueOf(6 + i).getBytes(), device.written());
		}
		start.setChecked(false);
		// Pausing writes "9", and after that gear and light changes write nothing, so "9" remains.
		assertArrayEquals("9".getBytes(), device.written());
		touch(gear, 0.1f);
		light.check(R.id.electricNeedle_lightTreat_redLight_radioButton);
		assertArrayEquals("9".getBytes(), device.written());
	}

	@Test
	public void startChecksInOrder() throws Exception {
		// The start box stays unticked, and keeps its label, while the adapter is off.
		open(false, false);
		start.setChecked(true);
		assertFalse(start.isChecked());
		assertEquals("开始治疗", start.getText().toString());
		shadowOf(device.adapter).setEnabled(true);
		start.setChecked(true);
		// With the adapter on, missing choices are reported in order (part, then project, then
		// gear), and each report unticks the box.
		assertEquals("请选择操作部位", ShadowToast.getTextOfLatestToast());
		assertFalse(start.isChecked());
		choose(parts, 1);
		start.setChecked(true);
		assertEquals("请选择操作项目", ShadowToast.getTextOfLatestToast());
		assertFalse(start.isChecked());
		choose(projects, 0);
		start.setChecked(true);
		assertEquals("请选择档位", ShadowToast.getTextOfLatestToast());
		assertFalse(start.isChecked());
		touch(ddwz.findViewById(R.id.electric_needle_main_vp_treat_fm_Stall_imageButton), 0.1f);
		// Ten idle seconds end the scan, so ticking now shows a search toast and scans again
		// instead of starting.
		ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.SECONDS);
		assertFalse(device.scanning());
		start.setChecked(true);
		assertEquals("搜索设备中...", ShadowToast.getTextOfLatestToast());
		assertTrue(device.scanning());
		start.setChecked(false);
		device.connect();
		// Once connected, ticking relabels the box and writes "1" for gear 1; unticking restores
		// the label and writes "9".
		start.setChecked(true);
		assertEquals("暂停治疗", start.getText().toString());
		assertArrayEquals("1".getBytes(), device.written());
		start.setChecked(false);
		assertEquals("开始治疗", start.getText().toString());
		assertArrayEquals("9".getBytes(), device.written());
		// A part picked during treatment blanks the project; unticking still pauses.
		start.setChecked(true);
		choose(parts, 0);
		device.mark();
		start.setChecked(false);
		assertEquals("开始治疗", start.getText().toString());
		assertArrayEquals("9".getBytes(), device.written());
		// Pausing also clears the timer's run flag.
		assertFalse(TimerThread.runWhileTread);
	}

	@Test
	public void turningThePhoneKeepsTheTreatmentPage() throws Exception {
		open(true, true);
		// The old views belong to the destroyed instance, so the list is fetched again from the
		// new one.
		controller.recreate();
		ddwz = controller.get();
		parts = ddwz.findViewById(R.id.electric_needle_main_vp_treat_fm_part_listview);
		assertEquals("面部 颈部 腹部", text(parts, 0) + " " + text(parts, 1) + " " + text(parts, 2));
	}

	/**
	 * Runs real treatment time and returns {seconds shown, count shown}. The timer runs on its own
	 * thread, so this polls wall time for up to 5 s until countMinute leaves 0. It then pauses,
	 * sleeps briefly and idles the looper so the posted text updates land.
	 */
	private int[] runTimer() throws InterruptedException {
		start.setChecked(true);
		for (long end = System.currentTimeMillis() + 5000; TimerThread.countMinute == 0 && System.currentTimeMillis() < end;) {
			Thread.sleep(1);
		}
		start.setChecked(false);
		Thread.sleep(5);
		ShadowLooper.idleMainLooper();
		String[] hms = clock.getText().toString().split(":");
		assertEquals(3, hms.length);
		assertEquals(2, hms[1].length());
		// hh:mm:ss is converted to seconds, so "00:01:05" gives 65.
		return new int[] { Integer.parseInt(hms[0]) * 3600 + Integer.parseInt(hms[1]) * 60 + Integer.parseInt(hms[2]),
				Integer.parseInt(count.getText().toString()) };
	}

	@Test
	public void timerCountsAtTheGearRateAndReturnsToZero() throws Exception {
		open(true, true);
		choosePartProjectGear();
		View gear = ddwz.findViewById(R.id.electric_needle_main_vp_treat_fm_Stall_imageButton);
		// Count added per second for gears 1 to 5.
		int[] rates = { 10, 13, 15, 18, 20 };
		for (int n = 1; n <= 5; n++) {
			touch(gear, (n - 1) / 5f + 0.1f);
			int[] shown = runTimer();
			assertTrue(shown[0] > 0);
			// The count must equal rate times seconds, so gear 2 for 65 s shows 845.
			assertEquals(rates[n - 1] * shown[0], shown[1]);
			// Return to zero resets the clock, the count and all the static counters.
			click(ddwz, R.id.electricNeedle_treat_ReturnToZero_Btn);
			assertEquals("00:00:00", clock.getText().toString());
			assertEquals("0", count.getText().toString());
			assertEquals(0, TimerThread.countSecond + TimerThread.countMinute + TimerThread.countHour + TimerThread.operCountSum);
		}
		// A preset near a million gives the count text a 28 px size.
		TimerThread.operCountSum = 999000;
		runTimer();
		assertEquals(28f, count.getTextSize(), 0.1f);
		// The share button opens a ShareToFriendsDialog.
		click(ddwz, R.id.electricNeedle_treat_share_Btn);
		Dialog share = ShadowDialog.getLatestDialog();
		assertTrue(share instanceof ShareToFriendsDialog && share.isShowing());
	}

	@Test
	public void deviceCodesSetGearAndLightAndTickStart() throws Exception {
		open(true, true);
		ImageView gear = ddwz.findViewById(R.id.electric_needle_main_vp_treat_fm_Stall_imageButton);
		RadioGroup light = ddwz.findViewById(R.id.electricNeedle_lightTreat_radioGroup);
		int[] shown = { R.drawable.doudou_38, R.drawable.doudou_46, R.drawable.doudou_44, R.drawable.doudou_42, R.drawable.doudou_40,
				R.id.electricNeedle_lightTreat_redLight_radioButton, R.id.electricNeedle_lightTreat_blueLight_radioButton,
				R.id.electricNeedle_lightTreat_close_radioButton };
		// Device codes 1 to 5 set the gear and its image, and codes 6 to 8 check red, blue or
		// close.
		for (int code = 1; code <= 8; code++) {
			ShadowToast.reset();
			device.notify(String.valueOf(code).getBytes());
			if (code <= 5) {
				assertEquals(code, TimerThread.operDangWeiCount);
				assertEquals(shown[code - 1], shadowOf(gear.getDrawable()).getCreatedFromResId());
			} else {
				assertEquals(shown[code - 1], light.getCheckedRadioButtonId());
			}
			// Only a ticked start box asks for the part.
			assertEquals("请选择操作部位", ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void leavingEndsTimerAndClearsState() throws Exception {
		open(true, true);
		choosePartProjectGear();
		((RadioGroup) ddwz.findViewById(R.id.electricNeedle_lightTreat_radioGroup)).check(R.id.electricNeedle_lightTreat_redLight_radioButton);
		runTimer();
		// Destroying ends the thread and zeroes the gear, time and count statics.
		controller.destroy();
		awaitNoTimer();
		assertEquals(0, TimerThread.operDangWeiCount + TimerThread.countSecond + TimerThread.countMinute + TimerThread.countHour
				+ TimerThread.operCountSum);
		// A new instance still works: the red light chosen before is gone, so starting writes "1"
		// for gear 1, and a TimerThread runs again.
		open(true, true);
		choosePartProjectGear();
		start.setChecked(true);
		assertArrayEquals("1".getBytes(), device.written());
		assertTrue(Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t instanceof TimerThread));
	}

	@Test
	public void recordsPageShowsEightRows() throws Exception {
		open(true, false);
		((RadioGroup) ddwz.findViewById(R.id.Electric_needle_main_acivity_radioGroup)).check(R.id.Electric_needle_main_acivity_radioGroup_treat);
		// Idles so the page switch settles before the records list is read.
		ShadowLooper.idleMainLooper();
		ListView records = ddwz.findViewById(R.id.electric_needle_main_vp_testing_fm_treat_record_listView);
		View page = records.getRootView();
		assertEquals("治疗记录", head(page));
		// The records header hides its back button.
		assertEquals(View.GONE, page.findViewById(R.id.blue_head_backImageButton).getVisibility());
		assertEquals(8, records.getAdapter().getCount());
		int line = R.id.electric_needle_main_vp_testing_fm_treat_record_listview_item_pink_linear1;
		// Row 0 hides the pink line and row 1 shows it.
		assertEquals(View.INVISIBLE, records.getAdapter().getView(0, null, records).findViewById(line).getVisibility());
		assertEquals(View.VISIBLE, records.getAdapter().getView(1, null, records).findViewById(line).getVisibility());
	}
}

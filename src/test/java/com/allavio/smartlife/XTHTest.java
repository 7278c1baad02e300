/*
 * Runs the XTH main screen against a simulated device that is already connected, then checks the
 * bytes the app writes and what its pages show. Before each test, the test page's static fields
 * are reset, a Device is made with BLE present and on, the main screen is opened, and the device
 * connects. Tests send notifications through the device, and use mark so that a later written()
 * shows only new writes. They read private fields by reflection, drive touches, and draw views
 * into bitmaps, which needs native graphics mode. Where a value settles only after a delay, tests
 * sleep in real time and idle the main looper before asserting.
 */
package com.allavio.smartlife;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.allavio.smartlife.Dialog.ShareToFriendsDialog;
import com.allavio.smartlife.activities.XTHCureRecordActivity;
import com.allavio.smartlife.activities.XTHCureRecordAnalysisActivity;
import com.allavio.smartlife.activities.XTHMainActivity;
import com.allavio.smartlife.activities.XTHTestRecordActivity;
import com.allavio.smartlife.activities.XTHTestRecordAnalysisActivity;
import com.allavio.smartlife.fragment.XTHMainTestFragment;
import com.allavio.smartlife.views.LineView;
import com.allavio.smartlife.views.MySinkingView;
import com.allavio.smartlife.xth.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.List;

import static com.allavio.smartlife.Robo.click;
import static com.allavio.smartlife.Robo.follow;
import static com.allavio.smartlife.Robo.open;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Native graphics mode makes drawing land in real pixels, which drawn and its pixel checks rely
 * on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class XTHTest {
	/**
	 * The simulated device for the current test; a new one is made before each test.
	 */
	private Device device;
	private XTHMainActivity xth;

	/**
	 * Order matters: the statics are reset before the Device is made, so the bind finds
	 * BleLeService, and the screen is opened before connect, so a scan is running for the
	 * advertisement and the app's gatt exists when connect takes it.
	 */
	@Before
	public void connect() throws Exception {
		// The test page's static state lives on between tests: start from a fresh process's.
		Robo.setStatic(XTHMainTestFragment.class, "executeTest", true);
		Robo.setStatic(XTHMainTestFragment.class, "isBleTest", false);
		Robo.setStatic(XTHMainTestFragment.class, "percent", 0);
		device = new Device(true, true);
		xth = BluetoothLinkTest.openXTH();
		device.connect();
	}

	/**
	 * Looks only in the fields declared by the owner's own runtime class, so a field declared in a
	 * superclass throws NoSuchFieldException.
	 */
	static Object read(Object owner, String name) throws Exception {
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}

	@Test
	public void testButtonsWrite0x76() {
		// The face test button writes 0x76. The mark in between means the second assertion can
		// pass only if the body button writes 0x76 again.
		click(xth, R.id.little_peach_vp_testing_fm_faceTest_Btn);
		assertArrayEquals(new byte[] { 0x76 }, device.written());
		device.mark();
		click(xth, R.id.little_peach_vp_testing_fm_bodyTest_Btn);
		assertArrayEquals(new byte[] { 0x76 }, device.written());
	}

	@Test
	public void readingsShowValueBandAndWaterLevel() throws Exception {
		// Reading byte 157 must show "35.7%" and the greenwater_09 band picture.
		device.notify(new byte[] { (byte) 157 });
		assertEquals("35.7%", ((TextView) xth.findViewById(R.id.little_peach_vp_testing_fm_CenterTextView)).getText().toString());
		ImageView band = xth.findViewById(R.id.little_peach_vp_testing_fm_CenterImg_data);
		assertEquals(R.drawable.greenwater_09, shadowOf(band.getDrawable()).getCreatedFromResId());
		MySinkingView level = xth.findViewById(R.id.little_peach_vp_testing_fm_CenterImg);
		// The level view reaches its percent after a delay; after 500 ms it must be within 1 of
		// 35.
		Thread.sleep(500);
		assertEquals(35, (Integer) read(level, "percent"), 1);
		// A reading of 5 writes 0x77 once: after mark, a second 5 leaves MARK as the last write.
		device.notify(new byte[] { 5 });
		assertArrayEquals(new byte[] { 0x77 }, device.written());
		device.mark();
		device.notify(new byte[] { 5 });
		assertArrayEquals(Device.MARK, device.written());
		// A reading of 20 picks greenwater_13 and re-arms the 0x77 write, as the next 5 shows.
		device.notify(new byte[] { 20 });
		assertEquals(R.drawable.greenwater_13, shadowOf(band.getDrawable()).getCreatedFromResId());
		device.notify(new byte[] { 5 });
		assertArrayEquals(new byte[] { 0x77 }, device.written());
		device.mark();
		// A two-byte notification after mark also leads to a 0x77 write.
		device.notify(new byte[] { 1, 0 });
		assertArrayEquals(new byte[] { 0x77 }, device.written());
		// The level moves again with the next valid reading.
		Thread.sleep(200);
		device.notify(new byte[] { (byte) 157 });
		Thread.sleep(500);
		assertEquals(35, (Integer) read(level, "percent"), 1);
		device.notify(new byte[] { 5 });
	}

	@Test
	public void levelStopsWithItsPageAndResumesOnReturn() throws Exception {
		device.notify(new byte[] { (byte) 157 });
		MySinkingView level = xth.findViewById(R.id.little_peach_vp_testing_fm_CenterImg);
		ViewPager pager = xth.findViewById(R.id.prt_little_peach_main_acivity_ViewPager);
		pager.setCurrentItem(2);
		ShadowLooper.idleMainLooper();
		Thread.sleep(500);
		assertEquals(35, (Integer) read(level, "percent"), 1);
		device.notify(new byte[] { (byte) 199 });
		Thread.sleep(500);
		assertEquals(35, (Integer) read(level, "percent"), 1);
		pager.setCurrentItem(0);
		ShadowLooper.idleMainLooper();
		device.notify(new byte[] { (byte) 157 });
		Thread.sleep(500);
		// The level view is looked up again after returning to page 0 rather than reusing the
		// earlier reference.
		assertEquals(35, (Integer) read(xth.findViewById(R.id.little_peach_vp_testing_fm_CenterImg), "percent"), 1);
		device.notify(new byte[] { 5 });
	}

	@Test
	public void shareAndTestRecords() throws Exception {
		// The share button must show a ShareToFriendsDialog, as the latest dialog, still showing.
		click(xth, R.id.little_peach_vp_testing_fm_ShareFriends_btn);
		Dialog share = ShadowDialog.getLatestDialog();
		assertTrue(share instanceof ShareToFriendsDialog && share.isShowing());
		click(xth, R.id.little_peach_vp_testing_fm_Check_Record_btn);
		XTHTestRecordActivity records = follow(xth, XTHTestRecordActivity.class);
		ListView list = records.findViewById(R.id.prt_little_peach_main_vp_testing_fm_test_record_listView);
		// Eight test records; the first row hides its pink block and the second shows it.
		assertEquals(8, list.getAdapter().getCount());
		assertEquals(View.INVISIBLE, list.getAdapter().getView(0, null, list)
				.findViewById(R.id.prt_little_peach_main_vp_testing_fm_treat_record_listview_item_pink_linear1).getVisibility());
		assertEquals(View.VISIBLE, list.getAdapter().getView(1, null, list)
				.findViewById(R.id.prt_little_peach_main_vp_testing_fm_treat_record_listview_item_pink_linear1).getVisibility());
		click(records, R.id.prt_little_peach_main_vp_testing_fm_test_record_dateLayout);
		// The date layout opens an alert dialog whose title must read "日历".
		assertEquals("日历", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		click(records, R.id.prt_little_peach_main_vp_testing_fm_test_record_TestRecordAnalysis_btn);
		XTHTestRecordAnalysisActivity analysis = follow(records, XTHTestRecordAnalysisActivity.class);
		LineView chart = analysis.findViewById(R.id.lineView);
		awaitPoints(chart);
		// Both the chart's blue points and the analysis list must hold 12 entries once the red
		// points are in.
		assertEquals(12, ((List<?>) read(chart, "mBlueListPoint")).size());
		assertEquals(12, ((ListView) analysis.findViewById(R.id.prt_little_peach_main_vp_testing_fm_test_record_analysis_listView))
				.getAdapter().getCount());
	}

	/**
	 * Polls for up to 10 s, idling the main looper every 50 ms, until the chart's red list holds
	 * 12 points. It then waits 400 ms and idles once more so later posted work lands too, and
	 * fails if 12 was never reached.
	 */
	static void awaitPoints(LineView chart) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (((List<?>) read(chart, "mRedListPoint")).size() < 12 && System.currentTimeMillis() < end) {
			Thread.sleep(50);
			ShadowLooper.idleMainLooper();
		}
		Thread.sleep(400);
		ShadowLooper.idleMainLooper();
		assertEquals(12, ((List<?>) read(chart, "mRedListPoint")).size());
	}

	@Test
	public void areaAndTimeRowSetTheStartCode() {
		// The page root is used for the time rows' visibility checks.
		View page = xth.findViewById(R.id.prt_little_peach_treat_fm_RG_one).getRootView();
		// With no area chosen, the start button must write nothing after the mark.
		device.mark();
		click(xth, R.id.prt_little_peach_main_activity_treat_fm_startTreat_Btn);
		assertArrayEquals(Device.MARK, device.written());
		int face = R.id.little_peach_treat_fm_FristLines_RG_face, neck = R.id.little_peach_treat_fm_FristLines_RG_neck,
				bone = R.id.little_peach_treat_fm_FristLines_RG_bone, hands = R.id.little_peach_treat_fm_FristLines_RG_hands,
				chest = R.id.little_peach_treat_fm_FristLines_RG_chest;
		// Row: area button, time row index, expected start code. For example, { face, 2, 0x62 }
		// checks face and the second time row, clicks start, and must write 0x62.
		int[][] table = { { face, 1, 0x63 }, { face, 2, 0x62 }, { face, 3, 0x61 }, { neck, 1, 0x65 }, { neck, 2, 0x64 },
				{ bone, 2, 0x70 }, { bone, 3, 0x69 }, { hands, 2, 0x72 }, { hands, 3, 0x71 }, { chest, 1, 0x74 },
				{ chest, 2, 0x73 }, { R.id.little_peach_treat_fm_FristLines_RG_folds, 3, 0x67 },
				{ R.id.little_peach_treat_fm_FristLines_RG_eye, 3, 0x66 }, { R.id.little_peach_treat_fm_FristLines_RG_free, 2, 0x75 },
				{ R.id.little_peach_treat_fm_FristLines_RG_acne, 1, 0x68 } };
		// Slot 0 is a placeholder, so a row index 1 to 3 picks its time row directly.
		int[] rows = { 0, R.id.prt_little_peach_treat_selectNumberTime_rg_oneLine, R.id.prt_little_peach_treat_selectNumberTime_rg_twoLine,
				R.id.prt_little_peach_treat_selectNumberTime_rg_threeLine };
		RadioGroup one = xth.findViewById(R.id.prt_little_peach_treat_fm_RG_one);
		RadioGroup two = xth.findViewById(R.id.prt_little_peach_treat_fm_RG_two);
		for (int[] row : table) {
			((RadioButton) xth.findViewById(row[0])).setChecked(true);
			((RadioButton) xth.findViewById(rows[row[1]])).setChecked(true);
			click(xth, R.id.prt_little_peach_main_activity_treat_fm_startTreat_Btn);
			assertArrayEquals("area " + xth.getResources().getResourceEntryName(row[0]) + " row " + row[1],
					new byte[] { (byte) row[2] }, device.written());
			// The areas are split over two radio groups, and the assertion requires that at most
			// one of them holds a selection.
			assertTrue(one.getCheckedRadioButtonId() == -1 || two.getCheckedRadioButtonId() == -1);
		}
		((RadioButton) xth.findViewById(neck)).setChecked(true);
		assertEquals(View.GONE, page.findViewById(rows[3]).getVisibility());
		((RadioButton) xth.findViewById(bone)).setChecked(true);
		assertEquals(View.GONE, page.findViewById(rows[1]).getVisibility());
		assertEquals(View.VISIBLE, page.findViewById(rows[3]).getVisibility());
		assertEquals(-1, one.getCheckedRadioButtonId());
		// An area picked after eye sends nothing until its time row is chosen.
		((RadioButton) xth.findViewById(R.id.little_peach_treat_fm_FristLines_RG_eye)).setChecked(true);
		device.mark();
		((RadioButton) xth.findViewById(chest)).setChecked(true);
		click(xth, R.id.prt_little_peach_main_activity_treat_fm_startTreat_Btn);
		assertArrayEquals(Device.MARK, device.written());
	}

	@Test
	public void gearFollowsTouchOnlyForFree() {
		// With face picked, a touch at 0.9 of the width leaves doudou_44.
		ImageView gear = xth.findViewById(R.id.prt_little_peach_treat_dangWei_imageButton);
		((RadioButton) xth.findViewById(R.id.little_peach_treat_fm_FristLines_RG_face)).setChecked(true);
		touch(gear, 0.9f);
		assertEquals(R.drawable.doudou_44, shadowOf(gear.getDrawable()).getCreatedFromResId());
		((RadioButton) xth.findViewById(R.id.little_peach_treat_fm_FristLines_RG_free)).setChecked(true);
		// With free picked, touches at 0.1, 0.3, 0.5, 0.7 and 0.9 of the width (the middle of each
		// fifth, i / 5f + 0.1f) must show these five images in order.
		int[] gears = { R.drawable.doudou_38, R.drawable.doudou_46, R.drawable.doudou_44, R.drawable.doudou_42, R.drawable.doudou_40 };
		for (int i = 0; i < 5; i++) {
			touch(gear, i / 5f + 0.1f);
			assertEquals(gears[i], shadowOf(gear.getDrawable()).getCreatedFromResId());
		}
	}

	/**
	 * Calls onTouchEvent directly, so listeners are skipped, and both event times are zero.
	 */
	static void touch(View view, int action, float x, float y) {
		view.onTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	/**
	 * Dispatches a down event, so touch listeners run; x depends on the laid-out width and y is
	 * fixed at 5.
	 */
	static void touch(View view, float fraction) {
		MotionEvent down = MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, view.getWidth() * fraction, 5, 0);
		view.dispatchTouchEvent(down);
	}

	@Test
	public void cureRecordsChartListAndTurningPie() throws Exception {
		click(xth, R.id.prt_little_peach_main_activity_treat_fm_QueryRecord_btn);
		XTHCureRecordActivity records = follow(xth, XTHCureRecordActivity.class);
		assertEquals(8, ((ListView) records.findViewById(R.id.prt_little_peach_main_vp_testing_fm_treat_record_listView)).getAdapter().getCount());
		click(records, R.id.prt_little_peach_main_vp_testing_fm_treat_record_TreatRecordAnalysis_btn);
		XTHCureRecordAnalysisActivity analysis = follow(records, XTHCureRecordAnalysisActivity.class);
		awaitPoints((LineView) analysis.findViewById(R.id.treat_record_lineView));
		ListView list = analysis.findViewById(R.id.prt_little_peach_main_vp_testing_fm_treat_record_analysis_listView);
		View pie = analysis.findViewById(R.id.prt_little_peach_main_vp_testing_fm_treat_record_analysis_pie_RelativeLayout);
		// The analysis list must hold 10 entries.
		assertEquals(10, list.getAdapter().getCount());
		RadioGroup tabs = analysis.findViewById(R.id.prt_little_peach_main_vp_testing_fm_treat_record_analysis_radioGroup);
		// The right tab shows the pie and hides the list; the left tab at the end swaps them back.
		tabs.check(R.id.prt_little_peach_main_vp_testing_fm_treat_record_analysis_right_radioButton);
		assertEquals(View.VISIBLE, pie.getVisibility());
		assertEquals(View.GONE, list.getVisibility());
		View rotation = analysis.findViewById(R.id.mRotatView);
		Bitmap before = drawn(rotation);
		// The corner pixel is drawn before any turn and turns transparent after the image is
		// dragged from the right middle to the bottom corner.
		assertNotEquals(Color.TRANSPARENT, before.getPixel(2, 2));
		int size = before.getWidth();
		float c = size / 2f;
		touch(rotation, MotionEvent.ACTION_DOWN, size, c);
		touch(rotation, MotionEvent.ACTION_MOVE, size, size);
		assertEquals(Color.TRANSPARENT, drawn(rotation).getPixel(2, 2));
		// The image turns as far as the finger; a new touch takes it over where it is, and a fling
		// turns it on from there in the finger's direction.
		Object control = read(rotation, "speedControl");
		// Moving the finger from the right middle to the bottom middle sweeps 90° about the
		// centre, so Δrad must be about 90.
		touch(rotation, MotionEvent.ACTION_MOVE, c, size);
		assertEquals(90f, (Float) read(control, "Δrad"), 1);
		touch(rotation, MotionEvent.ACTION_UP, c, size);
		// A new down at the bottom middle and a move back to the right middle bring Δrad back to
		// about 0.
		touch(rotation, MotionEvent.ACTION_DOWN, c, size);
		touch(rotation, MotionEvent.ACTION_MOVE, size, c);
		ShadowLooper.idleMainLooper();
		assertEquals(0f, (Float) read(control, "Δrad"), 1);
		// The 100 ms pause gives the release a measurable speed; it must be negative for this turn
		// back, and after idling Δrad must be speed × 2.5, within 1.
		Thread.sleep(100);
		touch(rotation, MotionEvent.ACTION_UP, size, c);
		float speed = (Float) read(control, "speed");
		assertTrue(speed < 0);
		ShadowLooper.idleMainLooper();
		assertEquals(speed * 2.5f, (Float) read(control, "Δrad"), 1);
		tabs.check(R.id.prt_little_peach_main_vp_testing_fm_treat_record_analysis_left_radioButton);
		assertEquals(View.VISIBLE, list.getVisibility());
		assertEquals(View.GONE, pie.getVisibility());
	}

	/**
	 * A measure spec of 0 is UNSPECIFIED with size 0, so the view takes its own wanted size.
	 * ARGB_8888 keeps alpha for transparency checks.
	 */
	static Bitmap drawn(View view) {
		view.measure(0, 0);
		Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}
}

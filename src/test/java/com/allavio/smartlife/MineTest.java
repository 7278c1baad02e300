/*
 * Checks that the "mine" pages of the XTH and DDWZ main screens open the right screens, and that
 * those screens show the expected titles, order lists, profile dialogs and after-sales steps. Each
 * test walks a table of rows, so one loop covers both app variants. Robo.follow asserts the intent
 * a click started and opens that activity with it, so a test must follow each start before
 * clicking again. Titles come from whichever of the red or blue head a layout uses.
 */
package com.allavio.smartlife;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.allavio.smartlife.activities.*;
import com.allavio.smartlife.xth.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static com.allavio.smartlife.Robo.back;
import static com.allavio.smartlife.Robo.click;
import static com.allavio.smartlife.Robo.clickText;
import static com.allavio.smartlife.Robo.follow;
import static com.allavio.smartlife.Robo.head;
import static com.allavio.smartlife.Robo.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MineTest {
	/**
	 * Index i pairs with row i of each table given to opensWithTitles, so those tables need these
	 * eight rows in this order.
	 */
	private static final int[] BUTTONS = { R.id.prtLittlePeach_Main_Mine_FM_PersonInfo_btn, R.id.prtLittlePeach_Main_Mine_FM_DeviceData_btn,
			R.id.prtLittlePeach_Main_Mine_FM_HelpAndFeedback_btn, R.id.prtLittlePeach_Main_Mine_FM_CleanSpece_btn,
			R.id.prtLittlePeach_Main_Mine_FM_ToPay_btn, R.id.prtLittlePeach_Main_Mine_FM_ToComment_btn,
			R.id.prtLittlePeach_Main_Mine_FM_ROG_btn, R.id.prtLittlePeach_Main_Mine_FM_QuertAll_Order_btn };

	/**
	 * For each button, the started screen is checked by class (table[i][0]) and head title
	 * (table[i][1]), and its back button must leave it finishing. Any click that starts nothing
	 * fails inside follow.
	 */
	private static void opensWithTitles(Activity main, Object[][] table) {
		for (int i = 0; i < BUTTONS.length; i++) {
			click(main, BUTTONS[i]);
			@SuppressWarnings("unchecked")
			Activity screen = follow(main, (Class<? extends Activity>) table[i][0]);
			assertEquals(table[i][1], head(screen.getWindow().getDecorView()));
			back(screen);
			assertTrue(screen.isFinishing());
		}
	}

	@Test
	public void xthMineButtonsOpenTheirScreens() {
		opensWithTitles(open(XTHMainActivity.class), new Object[][] { { XTHPersonalInfoActivity.class, "个人信息" },
				{ XTHDeviceDataActivity.class, "设备数据" }, { XTHHelpAndFeedbackActivity.class, "帮助与回馈" },
				{ XTHApplyCustomerServiceActivity.class, "申请售后服务" }, { XTHPendingPaymentActivity.class, "待付款" },
				{ XTHToBeEvaluatedActivity.class, "待评价" }, { XTHReceiptOfGoodsActivity.class, "待收货" },
				{ XTHAllOrdersActivity.class, "全部订单" } });
	}

	@Test
	public void ddwzMineButtonsOpenTheirScreens() {
		// The DDWZ buttons sit behind the mine tab, so the tab is checked and the main looper
		// idled before they are clicked.
		DDWZMainActivity ddwz = open(DDWZMainActivity.class);
		((RadioGroup) ddwz.findViewById(R.id.Electric_needle_main_acivity_radioGroup)).check(R.id.Electric_needle_main_acivity_radioGroup_mine);
		org.robolectric.shadows.ShadowLooper.idleMainLooper();
		opensWithTitles(ddwz, new Object[][] { { DDWZPersonalInfoActivity.class, "个人信息" },
				{ DDWZDeviceDataActivity.class, "设备数据" }, { DDWZHelpAndFeedbackActivity.class, "帮助与反馈" },
				{ DDWZApplyCustomerServiceActivity.class, "申请售后服务" }, { DDWZPendingPaymentActivity.class, "待付款" },
				{ DDWZToBeEvaluatedActivity.class, "待评论" }, { DDWZReceiptOfGoodsActivity.class, "待收货" },
				{ XTHAllOrdersActivity.class, "全部订单" } });
	}

	@Test
	public void orderListsShowEightOrdersOfFiveGoods() {
		// Row: screen class, then the expected texts of the first order's status view and of its
		// two bottom buttons.
		Object[][] table = { { XTHPendingPaymentActivity.class, "未付款", "取消订单", "立即付款" },
				{ DDWZPendingPaymentActivity.class, "未付款", "取消订单", "立即付款" },
				{ XTHToBeEvaluatedActivity.class, "卖家已发货", "查看物流", "确定收货" },
				{ DDWZToBeEvaluatedActivity.class, "卖家已发货", "查看物流", "确定收货" },
				{ XTHReceiptOfGoodsActivity.class, "卖家已发货", "查看物流", "确定收货" },
				{ DDWZReceiptOfGoodsActivity.class, "卖家已发货", "查看物流", "确定收货" },
				{ XTHAllOrdersActivity.class, "卖家已发货", "查看物流", "确定收货" } };
		for (Object[] row : table) {
			@SuppressWarnings("unchecked")
			Activity screen = open((Class<? extends Activity>) row[0]);
			// The layout in use is told by whether the XTH list id is present; otherwise the
			// screen uses the electric_needle ROG list.
			boolean xth = screen.findViewById(R.id.prtLittlePeach_mine_vp_mine_fm_toPay_ListView) != null;
			ListView orders = screen.findViewById(xth ? R.id.prtLittlePeach_mine_vp_mine_fm_toPay_ListView
					: R.id.electric_needle_mine_vp_mine_fm_ROG_ListView);
			String name = row[0].toString();
			assertNotNull(name, orders.getAdapter());
			assertEquals(name, 8, orders.getAdapter().getCount());
			// A null convertView makes the adapter build a fresh row, so its views can be searched
			// by id.
			View order = orders.getAdapter().getView(0, null, orders);
			// Row view ids differ per layout only by prefix and by the status view's name, so they
			// are resolved by name at run time.
			String pre = xth ? "prtLittlePeach_mine_vp_mine_fm_toPay_ListView_it_" : "electric_needle_mine_vp_mine_fm_toPay_ListView_it_";
			String[] ids = { xth ? "RedTextView" : "blueTextView", "bottom_btn_1", "bottom_btn_2" };
			for (int i = 0; i < 3; i++) {
				int id = screen.getResources().getIdentifier(pre + ids[i], "id", screen.getPackageName());
				assertEquals(name, row[i + 1], ((TextView) order.findViewById(id)).getText().toString());
			}
			// Each order row holds its own list of goods, which must hold five entries.
			int goods = screen.getResources().getIdentifier(pre + "ListView", "id", screen.getPackageName());
			assertEquals(name, 5, ((ListView) order.findViewById(goods)).getAdapter().getCount());
		}
	}

	/**
	 * Takes the alert dialog shown most recently, so it must be called after the click that opens
	 * the wanted dialog.
	 */
	private static Button dialogButton(int id) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		return dialog.findViewById(id);
	}

	@Test
	public void profileUpdatesSignatureAndName() {
		// Row: info screen, update screen, image whose click opens the dialog, signature screen,
		// nickname screen, and the nickname hint's view id.
		Object[][] table = { { XTHPersonalInfoActivity.class, XTHUpdatePersonalInfoActivity.class, R.id.prt_littlePeach_update_page_person_info_image,
				XTHModifySignatureActivity.class, XTHUpdateNickNameActivity.class, R.id.prtLittlePeach_inputHint_textView },
				{ DDWZPersonalInfoActivity.class, DDWZUpdatePersonalInfoActivity.class, R.id.electric_needle_update_page_person_info_image,
						DDWZModifySignatureActivity.class, DDWZUpdateNickNameActivity.class, R.id.electric_needle_inputHint_textView } };
		for (Object[] row : table) {
			@SuppressWarnings("unchecked")
			Activity info = open((Class<? extends Activity>) row[0]);
			clickText(info, "修改个人信息");
			@SuppressWarnings("unchecked")
			Activity update = follow(info, (Class<? extends Activity>) row[1]);
			// Clicking the image opens the dialog whose two buttons start the signature and
			// nickname screens.
			click(update, (Integer) row[2]);
			dialogButton(R.id.update_person_info_dialog_Up_Signature_btn).performClick();
			@SuppressWarnings("unchecked")
			Class<? extends Activity> signature = (Class<? extends Activity>) row[3];
			// The signature start is only asserted and consumed here, so the next follow sees the
			// nickname start.
			follow(update, signature);
			// The same latest alert dialog is read again for its name button.
			dialogButton(R.id.update_person_info_dialog_Up_Name_btn).performClick();
			@SuppressWarnings("unchecked")
			Activity name = follow(update, (Class<? extends Activity>) row[4]);
			assertEquals("改个简单易懂的名字，让你的朋友更容易记住你", ((TextView) name.findViewById((Integer) row[5])).getText().toString());
		}
	}

	@Test
	public void afterSalesNextOpensCommitUnderSameTitle() {
		// Row: the apply screen and the commit screen its next step must start.
		Class<?>[][] table = { { XTHApplyCustomerServiceActivity.class, XTHApplyCustomerServiceCommitActivity.class },
				{ DDWZApplyCustomerServiceActivity.class, DDWZApplyCustomerServiceCommitActivity.class } };
		for (Class<?>[] row : table) {
			@SuppressWarnings("unchecked")
			Activity apply = open((Class<? extends Activity>) row[0]);
			clickText(apply, "下一步");
			@SuppressWarnings("unchecked")
			Activity commit = follow(apply, (Class<? extends Activity>) row[1]);
			assertEquals("申请售后服务", head(commit.getWindow().getDecorView()));
		}
	}

	@Test
	public void unlinkedScreensOpen() {
		// These screens are opened directly; each must be showing once set up.
		for (Class<? extends Activity> type : java.util.Arrays.asList(XTHApplyCustomerServiceListActivity.class,
				XTHConfirmReceiptActivity.class, XTHProgressQueryActivity.class, XTHRefundDetailsActivity.class)) {
			assertTrue(open(type).getWindow().getDecorView().isShown());
		}
	}
}

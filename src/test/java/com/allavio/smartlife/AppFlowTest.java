/*
 * Robolectric tests that walk the app's screen flow. They cover the splash delay, the register,
 * login and forgot-password paths, the hub's three launches, and the two device screens keeping
 * tabs and pager in step and exiting on a double back press. Handlers are called with a null View,
 * so none of them may read its argument. Each test asserts on the Intents an activity fired and on
 * isFinishing to tell which screens closed.
 */
package com.allavio.smartlife;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.RadioGroup;

import android.support.v4.view.ViewPager;

import com.allavio.smartlife.activities.DDWZMainActivity;
import com.allavio.smartlife.activities.ForgetPasswordActivity;
import com.allavio.smartlife.activities.LoginActivity;
import com.allavio.smartlife.activities.MainActivity;
import com.allavio.smartlife.activities.RegisterActivity;
import com.allavio.smartlife.activities.StartActivity;
import com.allavio.smartlife.activities.StartSelectActivity;
import com.allavio.smartlife.activities.XHTWebMallActivity;
import com.allavio.smartlife.activities.XTHMainActivity;
import com.allavio.smartlife.xth.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static com.allavio.smartlife.Robo.back;
import static com.allavio.smartlife.Robo.click;
import static com.allavio.smartlife.Robo.clickText;
import static com.allavio.smartlife.Robo.follow;
import static com.allavio.smartlife.Robo.head;
import static com.allavio.smartlife.Robo.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppFlowTest {

	@Test
	public void splashOpensSelectAfterOneAndHalfSeconds() {
		StartActivity splash = open(StartActivity.class);
		// The delay is split into 1400 and 100 ms so the test pins it down: nothing has started at
		// 1.4 s, and the select screen starts at 1.5 s.
		ShadowLooper.idleMainLooper(1400, TimeUnit.MILLISECONDS);
		assertNull(shadowOf(splash).getNextStartedActivity());
		ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
		follow(splash, StartSelectActivity.class);
		assertTrue(splash.isFinishing());

		// Back within the 1.5 s leaves the app; turning the phone opens the select screen once.
		ActivityController<StartActivity> left = Robolectric.buildActivity(StartActivity.class).setup();
		left.get().onBackPressed();
		left.pause().stop().destroy();
		// Recreated before the delay runs out, as a rotation would do.
		ActivityController<StartActivity> turned = Robolectric.buildActivity(StartActivity.class).setup().recreate();
		ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
		follow(turned.get(), StartSelectActivity.class);
		// A second Intent here would mean both the old and the recreated instance fired the
		// delayed jump.
		assertNull(shadowOf(turned.get()).getNextStartedActivity());
	}

	@Test
	public void registerLeadsToLogin() {
		StartSelectActivity select = open(StartSelectActivity.class);
		select.toReginPage(null);
		RegisterActivity register = follow(select, RegisterActivity.class);
		assertEquals("注册", head(register.getWindow().getDecorView()));
		// The register button both finishes this screen and opens login.
		click(register, R.id.user_register_page_Register_Now_Button);
		assertTrue(register.isFinishing());
		follow(register, LoginActivity.class);

		// A fresh register screen also closes on back.
		RegisterActivity again = open(RegisterActivity.class);
		back(again);
		assertTrue(again.isFinishing());
	}

	@Test
	public void loginOpensHubAndRegister() {
		StartSelectActivity select = open(StartSelectActivity.class);
		select.toLoginPage(null);
		LoginActivity login = follow(select, LoginActivity.class);
		login.userLogin(null);
		// Logging in opens the hub, and login is used again after this for its header buttons.
		follow(login, MainActivity.class);
		click(login, R.id.user_login_activity_head_RegisterButton);
		follow(login, RegisterActivity.class);
		// The header image button closes login.
		click(login, R.id.user_login_activity_head_ImageButton);
		assertTrue(login.isFinishing());
	}

	@Test
	public void forgottenPasswordGoesThroughTwoSteps() {
		LoginActivity login = open(LoginActivity.class);
		login.toforgetPassWordPage(null);
		ForgetPasswordActivity forget = follow(login, ForgetPasswordActivity.class);
		assertEquals("忘记密码", head(forget.getWindow().getDecorView()));
		View step1 = forget.findViewById(R.id.forget_password_sendverificationcode_1_layout);
		View step2 = forget.findViewById(R.id.forget_password_resetpassword_2_layout);
		// Step one hides and step two shows; the back image button returns to step one without
		// closing the screen.
		forget.nextStep(null);
		assertEquals(View.GONE, step1.getVisibility());
		assertEquals(View.VISIBLE, step2.getVisibility());
		forget.onbackToImangButton(null);
		assertEquals(View.VISIBLE, step1.getVisibility());
		assertFalse(forget.isFinishing());
		forget.nextStep(null);
		// Finishing step two closes the screen and returns to login.
		click(forget, R.id.forget_password_resetpassword_2_layout_finishButton);
		assertTrue(forget.isFinishing());
		follow(forget, LoginActivity.class);
	}

	@Test
	public void hubOpensBothDevicesAndTheMall() {
		MainActivity hub = open(MainActivity.class);
		ViewPager pager = hub.findViewById(R.id.main_ViewPager);
		// The hub pager holds exactly one page.
		assertEquals(1, pager.getAdapter().getCount());
		clickText(hub, "小桃花");
		XTHMainActivity xth = follow(hub, XTHMainActivity.class);
		// Opened from the hub, which sets treat_flag, the device screen lands on page 0 with the
		// test tab checked; opened bare in the next test, it lands on page 2.
		assertEquals(0, ((ViewPager) xth.findViewById(R.id.prt_little_peach_main_acivity_ViewPager)).getCurrentItem());
		assertEquals(R.id.prt_little_peach_main_acivity_radioGroup_test,
				((RadioGroup) xth.findViewById(R.id.prt_little_peach_main_acivity_radioGroup)).getCheckedRadioButtonId());
		clickText(hub, "点点微针");
		DDWZMainActivity ddwz = follow(hub, DDWZMainActivity.class);
		assertEquals(0, ((ViewPager) ddwz.findViewById(R.id.Electric_needle_main_acivity_ViewPager)).getCurrentItem());
		clickText(hub, "商城");
		XHTWebMallActivity mall = follow(hub, XHTWebMallActivity.class);
		WebView web = mall.findViewById(R.id.xiaoTaoHua_Mall_WebView);
		// The mall WebView loads its shop page on create.
		assertEquals("http://shop.example/", shadowOf(web).getLastLoadedUrl());
		// The back key on the mall finishes the activity.
		mall.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(mall.isFinishing());
	}

	@Test
	public void xthMainTabsFollowPagerAndBackTwiceExits() {
		XTHMainActivity xth = open(XTHMainActivity.class);
		ViewPager pager = xth.findViewById(R.id.prt_little_peach_main_acivity_ViewPager);
		RadioGroup tabs = xth.findViewById(R.id.prt_little_peach_main_acivity_radioGroup);
		assertEquals(2, pager.getCurrentItem());
		// Sync runs both ways: checking the treat tab moves the pager to page 1, and paging to 0
		// checks the test tab.
		tabs.check(R.id.prt_little_peach_main_acivity_radioGroup_treat);
		assertEquals(1, pager.getCurrentItem());
		pager.setCurrentItem(0);
		assertEquals(R.id.prt_little_peach_main_acivity_radioGroup_test, tabs.getCheckedRadioButtonId());
		// The home tab opens the hub.
		click(xth, R.id.prt_little_peach_main_acivity_radioGroup_homePager);
		follow(xth, MainActivity.class);
		backTwice(xth);
	}

	@Test
	public void ddwzMainTabsFollowPagerAndBackTwiceExits() {
		DDWZMainActivity ddwz = open(DDWZMainActivity.class);
		ViewPager pager = ddwz.findViewById(R.id.Electric_needle_main_acivity_ViewPager);
		RadioGroup tabs = ddwz.findViewById(R.id.Electric_needle_main_acivity_radioGroup);
		// On this screen the mine tab maps to page 2, and page 1 maps to the treat tab.
		tabs.check(R.id.Electric_needle_main_acivity_radioGroup_mine);
		assertEquals(2, pager.getCurrentItem());
		pager.setCurrentItem(1);
		assertEquals(R.id.Electric_needle_main_acivity_radioGroup_treat, tabs.getCheckedRadioButtonId());
		tabs.check(R.id.Electric_needle_main_acivity_radioGroup_homePager);
		follow(ddwz, MainActivity.class);
		backTwice(ddwz);
	}

	/**
	 * Checks the two-press exit. The first press only shows a toast, and waiting 1600 ms lets that
	 * press expire. The second press then counts as a new first press, and the third, right after
	 * it, finishes the activity.
	 */
	private static void backTwice(android.app.Activity main) {
		main.onBackPressed();
		assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
		ShadowLooper.idleMainLooper(1600, TimeUnit.MILLISECONDS);
		main.onBackPressed();
		assertFalse(main.isFinishing());
		main.onBackPressed();
		assertTrue(main.isFinishing());
	}
}

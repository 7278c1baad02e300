package com.allavio.smartlife;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.allavio.smartlife.xth.R;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Opens screens the way the app does and reads what they show. */
public class Robo {

	public static <T extends Activity> T open(Class<T> type) {
		return open(type, new Intent());
	}

	public static <T extends Activity> T open(Class<T> type, Intent intent) {
		// setup() runs create, start, postCreate, resume and visible, so views are attached and
		// shown when this returns.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Asserts that {@code from} started {@code type} last, and opens it with that intent. */
	public static <T extends Activity> T follow(Activity from, Class<T> type) {
		// Removes the intent it returns, so each started screen is followed once; null means
		// nothing was started.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
		assertEquals(type.getName(), intent.getComponent().getClassName());
		// Opens the screen with the app's own intent, so its extras reach the new screen.
		return open(type, intent);
	}

	public static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
	}

	/** The title of the red or the blue head. */
	public static String head(View root) {
		// The red head is tried first. The root must hold one of the two heads, or getText fails.
		TextView red = root.findViewById(R.id.Common_head_layout_center_tv);
		return (red != null ? red : (TextView) root.findViewById(R.id.blue_head_layout_center_tv)).getText().toString();
	}

	/** Clicks the red or the blue head's back button. */
	public static void back(Activity activity) {
		View red = activity.findViewById(R.id.Common_head_backImageButton);
		(red != null ? red : activity.findViewById(R.id.blue_head_backImageButton)).performClick();
	}

	/** Clicks the first view that shows this text. */
	public static void clickText(Activity activity, String text) {
		ArrayList<View> found = new ArrayList<View>();
		// A view matches when its text contains this one, ignoring case.
		activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		// Throws when no view matches.
		found.get(0).performClick();
	}

	/** Sets a private static field of the app, for state that lives on between tests. */
	public static void setStatic(Class<?> type, String name, Object value) throws Exception {
		// Only fields declared on this class itself are found, not inherited ones.
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		field.set(null, value);
	}
}

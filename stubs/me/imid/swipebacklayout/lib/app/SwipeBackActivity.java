/*
 * Stand-in for SwipeBackLayout's SwipeBackActivity (the library is served by no registry reachable
 * here): a FragmentActivity that finishes when a swipe that starts at the left edge ends more than
 * a third of the width to the right.
 */
package me.imid.swipebacklayout.lib.app;

import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;

public class SwipeBackActivity extends FragmentActivity {
	private float downX = -1;

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		int width = getWindow().getDecorView().getWidth();
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downX = ev.getX() < 20 * getResources().getDisplayMetrics().density ? ev.getX() : -1;
		} else if (ev.getAction() == MotionEvent.ACTION_UP && downX >= 0) {
			if (ev.getX() - downX > width / 3f) {
				// Closes at once, without SwipeBackLayout's sliding animation.
				finish();
				return true;
			}
			downX = -1;
		}
		return super.dispatchTouchEvent(ev);
	}
}

/*
 * Draws a bitmap rotated about its centre by the angle held in a SpeedControl, turns it with a
 * one-finger drag, and keeps it spinning after release, slowing to a stop. setBitMap and then
 * initSize must run before the first draw or touch, because onDraw and onTouchEvent use the
 * SpeedControl that initSize creates. Angles are in degrees; the touch handlers write the angle
 * and onDraw only reads it.
 */
package com.allavio.smartlife.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 可触摸旋转并带惯性滑动的控件
 */
@SuppressLint("DrawAllocation")
public class RotationView extends View {
	private Bitmap bitMap;
	private SpeedControl speedControl;// 计算速度的对象
	private float degree = 0;// 按下时已转过的角度
	private int width = 0;
	private int height = 0;
	private Paint paint = new Paint();
	/**
	 * A new press sets this to 0, so a pending fling runnable sees it differ from its own release
	 * time and stops.
	 */
	private long upTime = 0;
	private final long stopTimeDuration = 5000;
	private String tag = "";
	/**
	 * This is set only on press, so the fling speed is averaged over the whole press, from
	 * touch-down to release.
	 */
	private long current_move_time;

	public RotationView(Context context) {
		super(context);
	}

	public RotationView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RotationView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * Reads the bitmap's size, so call it after setBitMap; the bitmap centre becomes the pivot for
	 * computeRad.
	 */
	public void initSize() {
		paint.setAntiAlias(true);
		width = bitMap.getWidth();
		height = bitMap.getHeight();
		speedControl = new SpeedControl(width/2, height/2);
		postInvalidate();
	}

	public void setBitMap(Bitmap bitMap) {
		this.bitMap = bitMap;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// The view is measured as a square of the bitmap width, ignoring the parent's spec, and it
		// is 0 by 0 before initSize.
		setMeasuredDimension(width, width);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Matrix matrix = new Matrix();
		// Together the three steps move the bitmap centre to the origin, rotate it, and move it
		// back, so it turns about its own centre.
		matrix.setTranslate(width / 2f, height / 2f); // 让bitmap位于View的中心处
		matrix.preRotate(speedControl.getΔrad()); // 根据滑动的偏移量来计算
		matrix.preTranslate(-width / 2f, -height / 2f); // 前乘
		// 贴上去
		canvas.drawBitmap(bitMap, matrix, paint);
		super.onDraw(canvas);
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getAction();
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			float down_rad = speedControl.computeRad(event.getX(), event.getY());
			speedControl.setDown_rad(down_rad);
			degree = speedControl.getΔrad();
			upTime = 0;// 停止上次松手后的惯性
			current_move_time = System.currentTimeMillis();// 获取当前采样时的时间
			break;
		case MotionEvent.ACTION_UP:
			float up_rad = speedControl.computeRad(event.getX(), event.getY());
			float δrad = up_rad - speedControl.getDown_rad();
			upTime = System.currentTimeMillis();
			final long releaseTime = upTime;
			final float release_rad = speedControl.getΔrad();
			// For example, a 90 degree turn released 500 ms after the press gives a speed of 180
			// degrees per second.
			long duration = upTime-current_move_time;
			speedControl.setSpeed(δrad, duration);
			post(new Runnable() {
				@Override
				public void run() {
					// A later touch has taken the image over.
					if (upTime != releaseTime)
						return;
					long stopDuration = System.currentTimeMillis() - upTime;
					// Beyond 5000 ms the run falls through once with t clamped to 5 s, sets the
					// final angle and posts nothing more.
					if (stopDuration == stopTimeDuration)
						return;
					else if (stopDuration < stopTimeDuration) // 如果小于
						post(this);
					// The image turns on from where it was let go, slowing evenly to a stop at
					// stopTimeDuration.
					float t = Math.min(stopDuration, stopTimeDuration) / 1000f;
					// For a speed of 90 degrees per second, the image ends at release + 90 × 5 ×
					// (1 − 0.5), which is 225 degrees past the release angle.
					speedControl.setΔrad(release_rad + speedControl.getSpeed() * t
							* (1 - t * 500 / stopTimeDuration));
					invalidate();
				}
			});

			break;
		case MotionEvent.ACTION_MOVE:
			float current_move_rad = speedControl.computeRad(event.getX(),
					event.getY());
			// The offset is measured from the press position and added to the angle held then, so
			// dragging keeps the image at the same angle under the finger.
			float Δrad = current_move_rad - speedControl.getDown_rad();
			speedControl.setΔrad(degree + Δrad);
			postInvalidate();
			break;

		}
		return true;
	}

}

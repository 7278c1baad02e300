/*
 * Fills the bottom part of the view in one colour by percent; setPercent may be called off the UI
 * thread.
 */
package com.allavio.smartlife.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.allavio.smartlife.xth.R;

/**
 * 检测页面的水位控件: 按百分比从底部填充
 */
public class MySinkingView extends View {
	/**
	 * Volatile so a write from a background thread is visible to onDraw on the UI thread.
	 */
	private volatile int percent = 0;
	private Paint paint = new Paint();

	@SuppressWarnings("deprecation")
	public MySinkingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(getResources().getColor(R.color.blue_me));
	}

	/**
	 * 可在后台线程调用
	 */
	public void setPercent(int percent) {
		this.percent = percent;
		postInvalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The top edge is height*(100-percent)/100, so height 200 and percent 30 give 140 and the
		// bottom 60 px are filled.
		canvas.drawRect(0, getHeight() * (100 - percent) / 100f, getWidth(), getHeight(), paint);
	}
}

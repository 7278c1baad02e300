/*
 * Draws a line chart of a pink series and an optional blue series from points the caller adds in
 * pixel coordinates, redrawing after each add. onDraw joins consecutive points with segments and
 * dots, and writes a month label under each pink point, numbered from 01. The blue series is read
 * at the same indices as the pink one, and it is recorded and drawn only after setMBlueOnDraw.
 * Touch drags the whole view sideways within the window width held by StartActivity.
 */
package com.allavio.smartlife.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.allavio.smartlife.activities.StartActivity;
import com.allavio.smartlife.xth.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 自定义折线图
 */
public class LineView extends View {

    // x轴的横坐标方向
    private final static String X_KEY = "Xpos";
    // y轴的纵坐标方向
    private final static String Y_KEY = "Ypos";

    /**
     * Once set by setMBlueOnDraw it stays true; setTwoLinePoint checks it at add time, so blue
     * points passed before it is set are dropped.
     */
    private boolean mBlueOnDraw = false;

    /**
     * Each point is a map holding X_KEY and Y_KEY, and list order is drawing order; the pink
     * list's size sets how many indices onDraw visits for both series.
     */
    private List<Map<String, Integer>> mRedListPoint = new ArrayList<Map<String, Integer>>();
    private List<Map<String, Integer>> mBlueListPoint = new ArrayList<Map<String, Integer>>();

    Paint mBluePaint = new Paint();
    Paint mRedPaint = new Paint();
    Paint mGrayPaint = new Paint();

    /**
     * All three constructors set the same paint colours from resources with anti-aliasing, so a
     * view built in code or from XML draws alike; the gray paint is used for the month labels.
     */
    @SuppressWarnings("deprecation")
    public LineView(Context context) {
        super(context);
        mRedPaint.setColor(getResources().getColor(R.color.pink_me));
        mRedPaint.setAntiAlias(true);
        mBluePaint.setColor(getResources().getColor(R.color.blue_me));
        mBluePaint.setAntiAlias(true);
        mGrayPaint.setColor(getResources().getColor(R.color.gray_me));
        mGrayPaint.setAntiAlias(true);

    }

    @SuppressWarnings("deprecation")
    public LineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRedPaint.setColor(getResources().getColor(R.color.pink_me));
        mRedPaint.setAntiAlias(true);
        mBluePaint.setColor(getResources().getColor(R.color.blue_me));
        mBluePaint.setAntiAlias(true);
        mGrayPaint.setColor(getResources().getColor(R.color.gray_me));
        mGrayPaint.setAntiAlias(true);
    }

    @SuppressWarnings("deprecation")
    public LineView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mRedPaint.setColor(getResources().getColor(R.color.pink_me));
        mRedPaint.setAntiAlias(true);
        mBluePaint.setColor(getResources().getColor(R.color.blue_me));
        mBluePaint.setAntiAlias(true);
        mGrayPaint.setColor(getResources().getColor(R.color.gray_me));
        mGrayPaint.setAntiAlias(true);
    }

    /**
     * Call this before adding points with setTwoLinePoint; nothing here resets the flag.
     */
    public void setMBlueOnDraw() {
        mBlueOnDraw = true;
    }

    /**
     * 重写onDraw绘图事件
     */
    @Override
    @SuppressLint("DrawAllocation")
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 开始画线条
        for (int i = 0; i < mRedListPoint.size(); i++) {
            // Work starts at index 1 because each pass draws the segment from point i-1 to point
            // i, so zero or one pink point draws nothing. With three points, passes 1 and 2 draw
            // two segments, dots at points 0 and 1 and labels 01 and 02, and the last pass also
            // adds the dot at point 2 and label 03.
            if (i > 0) {
                // Blue points are read at index i of the blue list, so whenever this flag is set
                // that list must hold at least as many points as the pink one.
                if (mBlueOnDraw) {

                    // 画线条
                    canvas.drawLine(mBlueListPoint.get(i - 1).get(X_KEY) + 10, mBlueListPoint.get(i - 1).get(Y_KEY),
                            mBlueListPoint.get(i).get(X_KEY) + 10, mBlueListPoint.get(i).get(Y_KEY), mBluePaint);
                    // PaintFlagsDrawFilter(0, ...) clears no flags and adds anti-aliasing and
                    // bitmap filtering to every paint used by later draws on this canvas.
                    canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
                    // 画蓝色的点
                    canvas.drawCircle(mBlueListPoint.get(i - 1).get(X_KEY) + 10, mBlueListPoint.get(i - 1).get(Y_KEY), 5,
                            mBluePaint);

                    // The final point has no following segment to draw its dot, so it is drawn
                    // here.
                    if (i == mBlueListPoint.size() - 1) {
                        canvas.drawCircle(mBlueListPoint.get(i).get(X_KEY) + 10, mBlueListPoint.get(i).get(Y_KEY), 5,
                                mBluePaint);
                    }
                }

                // 画线条
                canvas.drawLine(mRedListPoint.get(i - 1).get(X_KEY) + 10, mRedListPoint.get(i - 1).get(Y_KEY),
                        mRedListPoint.get(i).get(X_KEY) + 10, mRedListPoint.get(i).get(Y_KEY), mRedPaint);
                canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
                // 画粉红色的点
                canvas.drawCircle(mRedListPoint.get(i - 1).get(X_KEY) + 10, mRedListPoint.get(i - 1).get(Y_KEY), 5,
                        mRedPaint);

                // 画下面的月份
                canvas.drawText(String.format("%02d月", i), mRedListPoint.get(i - 1).get(X_KEY), getBottom() - 2,
                        mGrayPaint);

                // The last pink point gets its own dot and a label numbered one past i.
                if (i == mRedListPoint.size() - 1) {
                    canvas.drawCircle(mRedListPoint.get(i).get(X_KEY) + 10, mRedListPoint.get(i).get(Y_KEY), 5,
                            mRedPaint);
                    // Dots and segments sit 10 px right of each stored x, while labels start at
                    // the stored x (2 px in for the last), so each label begins left of its dot.
                    canvas.drawText(String.format("%02d月", i + 1), mRedListPoint.get(i).get(X_KEY) + 2, getBottom() - 2,
                            mGrayPaint);
                }
            }
        }

    }

    /**
     * 设置红色折线的点
     */
    public void setRedLinePoint(int curX, int curY) {
        // Adds one pink point only, and each single add schedules a redraw.
        Map<String, Integer> temp = new HashMap<String, Integer>();
        temp.put(X_KEY, curX);
        temp.put(Y_KEY, curY);
        mRedListPoint.add(temp);
        invalidate(); // 刷新绘制

    }

    /**
     * 设置两个点
     */
    public void setTwoLinePoint(int redLineCurX, int redLineCurY, int blueLineCurX, int blueLineCurY) {

        // Pink and blue points are appended together so both lists stay index-aligned for onDraw,
        // provided the blue flag was set before the first call.
        Map<String, Integer> temp = new HashMap<String, Integer>();
        temp.put(X_KEY, redLineCurX);
        temp.put(Y_KEY, redLineCurY);
        mRedListPoint.add(temp);

        if (mBlueOnDraw) {
            Map<String, Integer> temp2 = new HashMap<String, Integer>();
            temp2.put(X_KEY, blueLineCurX);
            temp2.put(Y_KEY, blueLineCurY);
            mBlueListPoint.add(temp2);
        }

        invalidate(); // 刷新绘制

    }

    /**
     * This holds the raw screen x of the previous touch event, so each move shifts the view only
     * by the distance since the last event.
     */
    private int startx;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true for every event keeps the move stream coming after the press; other
        // actions are consumed with no effect.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startx = (int) event.getRawX();
                break;
            case MotionEvent.ACTION_MOVE:
                int movex = (int) event.getRawX();
                int dx = movex - startx;// 如果滑动 这个就会经常变化
                int l = getLeft();
                int r = getRight();
                int t = getTop();
                int b = getBottom();
                System.out.println("位置右" + r + "---" + "位置左" + l);
                // While the right edge is at least 10 px inside StartActivity.windowWidth, only
                // rightward moves apply. Otherwise, while the left edge is at least 10 px in, only
                // leftward moves apply, and in between both directions apply. With windowWidth
                // 1080 and r = 1060, dx = -20 is ignored and dx = 15 moves r to 1075.
                if (r <= StartActivity.windowWidth - 10) {
                    System.out.println("进来了" + dx);
                    // 只能向右移动
                    if (dx > 0) {
                        // layout shifts the bounds by dx and keeps the width and height.
                        layout(l + dx, t, r + dx, b);
                    }
                } else if (l >= 10) {
                    // 只能向左移动
                    if (dx < 0) {
                        layout(l + dx, t, r + dx, b);
                    }
                } else {
                    layout(l + dx, t, r + dx, b);

                }
                startx = (int) event.getRawX();
                break;
        }
        return true;
    }

}

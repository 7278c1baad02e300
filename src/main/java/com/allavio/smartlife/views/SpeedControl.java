package com.allavio.smartlife.views;

import android.util.Log;

/**
 * 根据触摸点计算旋转角度与角速度
 */
public class SpeedControl {
	private float Δrad;// 现在点与按下点对应的弧度间的差
	private float down_rad;// 按下时对应的弧度
	private float x0;
	private float y0;
	private float current_move_rad;// 现在滑动的弧度
	private float speed;//角速度

	public SpeedControl(float x0, float y0) {
		this.x0 = x0;
		this.y0 = y0;
	}

	/**
	 * 计算指定点相于圆点的弧度
	 */
	public float computeRad(float current_x, float current_y) {

		float Δx = current_x - x0;
		float Δy = current_y - y0;
		// A point straight above or below the centre gives Δx = 0 and an infinite ratio; atan then
		// returns π/2, so the result is still finite.
		float tanθ = Math.abs(Δy / Δx);// 去掉负数
		double θ = 0;// 弧度值
		// Δx equal to zero falls into the left branch, so the straight-up and straight-down cases
		// use the second and third quadrant formulas.
		if (Δx > 0) {
			if (Δy >= 0) { // 第一象限
				θ = Math.atan(tanθ); // 数学上需要的是弧度值 不是角度值
			} else { // 第四象限
				θ = 2 * Math.PI - Math.atan(tanθ);
			}
		} else {
			if (Δy >= 0) { // 第二象限
				θ = Math.PI - Math.atan(tanθ);
			} else { // 第三象限
				θ = Math.PI + Math.atan(tanθ);
			}
		}
		// The result is in degrees, 0 to 360, as Matrix.preRotate takes it.
		return (float) (θ * 180 / Math.PI);
	}

	public float getDown_rad() {
		return down_rad;
	}

	public void setDown_rad(float down_rad) {
		this.down_rad = down_rad;
	}

	public float getCurrent_move_rad() {
		return current_move_rad;
	}

	public void setCurrent_move_rad(float current_move_rad) {
		this.current_move_rad = current_move_rad;
	}

	public float getΔrad() {
		return Δrad;
	}

	public void setΔrad(float δrad) {
		Δrad = δrad;
	}

	public float getSpeed() {
		return speed;
	}

	public void setSpeed(float δrad, long duration) {
		// Degrees per second; the sign keeps the fling's direction. A duration of 0 gives
		// infinity.
		δrad = δrad*1000;
		Log.e("", "δrad===" + δrad + "---duration==" + duration + " speed ==" +
				δrad/duration);
		speed = δrad / duration;
	}
}

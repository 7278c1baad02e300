/*
 * Holds a duration split into hour, minute and second parts plus an operation count, all kept as
 * Strings with no parsing or range checks, and a toString for logging.
 */
package com.allavio.smartlife.bean;

public class Timer {
	private String countSecond;// 秒
	private String countMinute;// 分
	private String countHour;// 小时
	private String operCountSum;// 操作次数

	public String getCountSecond() {
		return countSecond;
	}

	public void setCountSecond(String countSecond) {
		this.countSecond = countSecond;
	}

	public String getCountMinute() {
		return countMinute;
	}

	public void setCountMinute(String countMinute) {
		this.countMinute = countMinute;
	}

	public String getCountHour() {
		return countHour;
	}

	public void setCountHour(String countHour) {
		this.countHour = countHour;
	}

	public String getOperCountSum() {
		return operCountSum;
	}

	public void setOperCountSum(String operCountSum) {
		this.operCountSum = operCountSum;
	}

	@Override
	public String toString() {
		return "Timer [countSecond=" + countSecond + ", countMinute="
				+ countMinute + ", countHour=" + countHour + ", operCountSum="
				+ operCountSum + "]";
	}

	/**
	 * All four fields stay null, and toString then prints "null" for each of them.
	 */
	public Timer() {
		super();
	}

	/**
	 * Arguments run from seconds to hours, then the count, so new Timer("5", "2", "1", "3") means
	 * 1 h 2 min 5 s with 3 operations.
	 */
	public Timer(String countSecond, String countMinute, String countHour,
			String operCountSum) {
		super();
		this.countSecond = countSecond;
		this.countMinute = countMinute;
		this.countHour = countHour;
		this.operCountSum = operCountSum;
	}
}

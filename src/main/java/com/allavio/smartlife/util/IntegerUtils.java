/*
 * Folds bytes into an int with the first byte highest; past four bytes, the earlier ones shift
 * out.
 */
package com.allavio.smartlife.util;

/**
 * 整数工具类
 */
public class IntegerUtils {

	/**
	 * 把字节数组按无符号大端序转为一个整数
	 */
	public static int bytesToInt(byte[] bytes) {
		int value = 0;
		for (byte b : bytes) {
			value = (value << 8) | (b & 0xFF);
		}
		return value;
	}
}

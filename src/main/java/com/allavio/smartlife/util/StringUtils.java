/*
 * Turns hex text into a string with one ISO-8859-1 char per digit pair.
 */
package com.allavio.smartlife.util;

/**
 * 字符串工具类
 */
public class StringUtils {

	/**
	 * 把十六进制文本(两位一个字节)转为这些字节组成的字符串, 如 "76" 转为 "v"
	 */
	public static String toStringHex(String hex) {
		// Integer division drops an odd trailing digit, and a non-hex pair makes parseInt throw
		// NumberFormatException.
		byte[] bytes = new byte[hex.length() / 2];
		for (int i = 0; i < bytes.length; i++) {
			bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
		}
		return new String(bytes, java.nio.charset.StandardCharsets.ISO_8859_1);
	}
}

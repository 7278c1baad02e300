/*
 * Holds one Chinese message asking the user to press again to exit.
 */
package com.allavio.smartlife.constants;

public interface ToastConstants {
	String exitApp = "再按一次退出程序";
}

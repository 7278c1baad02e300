/*
 * Application subclass holding one static process-wide int flag that starts at 0.
 */
package com.allavio.smartlife.bluetooth;

import android.app.Application;

public class MyAppcation extends Application {
	public static int executeHanlder=0;// Handler执行标记,默认为0
	
}
